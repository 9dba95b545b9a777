/*
 * Tracks network connectivity through one shared receiver instance and tells registered listeners
 * when the state changes. register stores the current state and subscribes the instance to
 * connectivity broadcasts. Each broadcast reads the new state and, if it differs from the stored
 * one, stores it and notifies every listener: onNetworkLost when there is no network,
 * onStateChanged otherwise. Listeners belong to the single instance, so they persist across
 * register and unregister calls.
 */
package ai.zile.app.course.lesson.sections.howto.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播监听类
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * Static so register can seed it before any broadcast arrives; it is the baseline compared in
     * updateNetworkState.
     */
    private static NetworkState currentState;
    private List<NetStateListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            updateNetworkState(NetworkUtils.getNetworkState(context));
        }
    }

    public static void register(Context context) {
        currentState = NetworkUtils.getNetworkState(context);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(InstanceHolder.INSTANCE, filter);
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(InstanceHolder.INSTANCE);
    }

    public static void addListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }

        // A listener added twice is kept once, so it is notified once per change.
        if (!InstanceHolder.INSTANCE.listeners.contains(listener)) {
            InstanceHolder.INSTANCE.listeners.add(listener);
        }
    }

    public static void removeListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }

        if (InstanceHolder.INSTANCE.listeners == null) {
            return;
        }

        InstanceHolder.INSTANCE.listeners.remove(listener);
    }

    private void updateNetworkState(NetworkState state) {
        // Same-state broadcasts are dropped; two broadcasts in a row that both report NETWORK_NO
        // notify listeners only once.
        if (currentState == state) {
            return;
        } else {
            currentState = state;
        }

        if (state == NetworkState.NETWORK_NO) {
            for(NetStateListener listener : listeners) {
                listener.onNetworkLost();
            }
        } else {
            for(NetStateListener listener : listeners) {
                listener.onStateChanged(currentState);
            }
        }
    }

    /**
     * Holder class delays creating the single instance until first use, and class initialisation
     * creates it exactly once.
     */
    private static class InstanceHolder {
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }
}
