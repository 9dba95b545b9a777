/*
 * Shows a web page inside the app's bridged WebView and registers a LoginJsApi object so the
 * page's scripts can call into native code. The base activity inflates the layout from
 * getLayoutId, and initView then sets up the WebView and loads the privacy section of the page.
 */
package ai.zile.app.login.web;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.DeviceUtils;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginWebViewActivityBinding;

public class LoginWebViewActivity extends BaseNoModelActivity<LoginWebViewActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.login_web_view_activity;
    }

    @Override
    protected void initView() {
        // Static call, so it affects every WebView in the process: on only in a debuggable build.
        DWebView.setWebContentsDebuggingEnabled(DeviceUtils.isDevMode());
        // The bridge is registered before loadUrl so that it is already in place when the page
        // first runs its scripts.
        binding.webView.addBridge(new LoginJsApi(), null);
        LogUtils.info(LoginWebViewActivity.class, "https://static.kids-app.example/lottie-app-web/index.html#privacy");
        binding.webView.loadUrl("https://static.kids-app.example/lottie-app-web/index.html#privacy");
    }
}
