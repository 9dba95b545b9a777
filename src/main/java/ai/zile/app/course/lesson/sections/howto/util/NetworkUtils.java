/*
 * Maps the active connection to a NetworkState: a missing manager, no active network or an
 * unconnected one give NETWORK_NO. Otherwise Wi-Fi and mobile get their own values, and any other
 * type gives NETWORK_OTHER.
 */
package ai.zile.app.course.lesson.sections.howto.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting counts as none.
        if (info == null || !info.isConnected()) {
            return NetworkState.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkState.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkState.NETWORK_MOBILE;
            default:
                return NetworkState.NETWORK_OTHER;
        }
    }
}
