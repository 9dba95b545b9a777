package ai.zile.app.schedule.web;

import ai.zile.app.base.web.WebJsBridge;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The schedule pages' bridge: besides the app's calls, a page hands back what the user picked
 * (result), asks to be loaded again (reload) or to load the screen's data again (refresh).
 */
public class ScheduleWebDelegate extends WebJsBridge {
    private WebDelegateCallback callback;

    public ScheduleWebDelegate(Context context) {
        super(context);
    }

    public void setCallback(WebDelegateCallback callback) {
        this.callback = callback;
    }

    /** The pick as JSON (an album, or a content list), returned to the caller as the extra "data". */
    @JavascriptInterface
    public String result(Object param) {
        Intent intent = new Intent().putExtra("data", param == null ? null : param.toString());
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onResult(intent);
            }
        });
        return null;
    }

    @JavascriptInterface
    public String reload(Object param) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onReload();
            }
        });
        return null;
    }

    @Override
    @JavascriptInterface
    public String refresh(Object param) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onRefresh();
            }
        });
        return null;
    }

    public interface WebDelegateCallback {
        void onResult(Intent intent);

        void onReload();

        void onRefresh();
    }
}
