/*
 * A web screen that installs ScheduleWebDelegate as its bridge and reacts to its callbacks.
 * onResult returns the given Intent with RESULT_OK and closes, onReload sets isReload and loads
 * url again, and onRefresh reruns initData. When the screen pauses, the page is asked to stop
 * audio through the "stopAudio" handler.
 */
package ai.zile.app.schedule.web;

import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/schedule/web/webview")
public class ScheduleWebViewActivity extends BaseWebViewActivity {

    @Override
    protected WebJsBridge createWebClient() {
        return newWebDelegate();
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        loadUrl(url);

        ((ScheduleWebDelegate) webDelegate).setCallback(new ScheduleWebDelegate.WebDelegateCallback() {

            @Override
            public void onResult(Intent intent) {
                ScheduleWebViewActivity.this.setResult(RESULT_OK, intent);
                ScheduleWebViewActivity.this.finish();
            }

            @Override
            public void onReload() {
                isReload = true;
                loadUrl(url);
            }

            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Lets a subclass supply its own ScheduleWebDelegate subtype, which createWebClient returns.
     */
    protected ScheduleWebDelegate newWebDelegate() {
        return new ScheduleWebDelegate(this);
    }

    /**
     * Left empty, so no title bar is set up by this screen.
     */
    @Override
    public void initTitleBar() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        jsBridge.callHandler("stopAudio", new Object[0]);
    }
}
