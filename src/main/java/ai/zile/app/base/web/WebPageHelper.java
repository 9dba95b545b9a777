/*
 * Bridge calls arrive on a background thread of the WebView, so each method posts its work to the
 * main looper. Only there does it read the listener or callback set at that moment.
 */
package ai.zile.app.base.web;

import ai.zile.app.base.dialog.ConfirmDialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/** The work wall page's bridge object: the page asks to reload, tells its end, and asks to confirm a delete. */
public class WebPageHelper {

    public interface WebPageListener {
        void onReload();

        void onPageFinish();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebPageListener webPageListener;
    private Runnable deleteConfirmCallback;

    public WebPageHelper(Context context) {
        this.context = context;
    }

    public void setWebPageListener(WebPageListener webPageListener) {
        this.webPageListener = webPageListener;
    }

    public void setDeleteConfirmCallback(Runnable deleteConfirmCallback) {
        this.deleteConfirmCallback = deleteConfirmCallback;
    }

    /**
     * param is not read; the single Object parameter matches the method(Object) form that
     * DWebView's Gate looks up.
     */
    @JavascriptInterface
    public void refresh(Object param) {
        // If the listener is null when the post runs, the request is dropped.
        mainHandler.post(() -> {
            if (webPageListener != null) {
                webPageListener.onReload();
            }
        });
    }

    @JavascriptInterface
    public void pageLoadEnd(Object param) {
        mainHandler.post(() -> {
            if (webPageListener != null) {
                webPageListener.onPageFinish();
            }
        });
    }

    @JavascriptInterface
    public void showConfirmDialog(Object param) {
        // The page's request only opens the dialog; deleteConfirmCallback runs only when the user
        // confirms, and with a null callback confirming does nothing.
        mainHandler.post(() -> ConfirmDialog.show(context, "确定要删除吗？", null, new ConfirmDialog.ButtonCallback() {
            @Override
            public void onConfirm() {
                if (deleteConfirmCallback != null) {
                    deleteConfirmCallback.run();
                }
            }
        }));
    }
}
