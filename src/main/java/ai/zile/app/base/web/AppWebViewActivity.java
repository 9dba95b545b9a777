/*
 * Shows one web page in a DWebView. initView reads the url extra, sets up the toolbar and both web
 * clients, and initData then loads the page. The WebViewClient tracks currentUrl, shows the
 * progress bar, flushes DWebView's queued handler calls once a page finishes, shows the
 * network-error view on failure, and lets WebRequestInterceptor answer requests. The
 * WebChromeClient drives the progress bar and copies the page title. loadUrl and the error view's
 * tap share isReload, so a retry reloads the current page.
 */
package ai.zile.app.base.web;

import ai.zile.app.base.R;
import ai.zile.app.base.databinding.BaseActivityWebViewBinding;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.base.web.interceptor.WebRequestInterceptor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The app's web page: the page of extra "url", with WebJsBridge as the page's bridge and the page's title in the
 * toolbar. Extras: "toolbarbackbtnimgid" the back icon, "mIsFixed" a page of its own without toolbar,
 * "toolbardarkmode" dark status bar text, "TOOLBARTEXTCOLOR" the title's colour.
 */
@Route(path = "/base/web/webview")
public class AppWebViewActivity extends BaseNoModelActivity<BaseActivityWebViewBinding> {
    /**
     * url is the extra as read; currentUrl follows each page the web view starts.
     */
    protected String url;
    protected String currentUrl;
    /** The next loadUrl reloads the page instead of loading it anew. */
    protected boolean isReload;
    protected DWebView jsBridge;
    protected WebJsBridge webDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_web_view;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        // jsBridge must be set here, before initWebView and initData use it.
        jsBridge = binding.webView;
        initTitleBar();
        initWebView();
    }

    /** Also reads the url again, which a subclass may have put in the intent before. */
    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        loadUrl(url);
    }

    /**
     * Subclasses may return their own WebJsBridge; it is added under the empty namespace, so the
     * page calls its methods without a prefix.
     */
    protected WebJsBridge createWebClient() {
        return new WebJsBridge(this);
    }

    public void initTitleBar() {
        // A fixed page skips the toolbar and leaves the status bar unstyled.
        if (getIntent().getBooleanExtra("mIsFixed", false)) {
            return;
        }
        initToolbar();
        Toolbar toolbar = findViewById(R.id.toolbar);
        int backIcon = getIntent().getIntExtra("toolbarbackbtnimgid", 0);
        if (backIcon != 0) {
            toolbar.setNavigationIcon(backIcon);
        }
        // hasExtra is checked because any int, 0 included, is a valid colour.
        if (getIntent().hasExtra("TOOLBARTEXTCOLOR")) {
            toolbar.setTitleTextColor(getIntent().getIntExtra("TOOLBARTEXTCOLOR", 0));
        }
        // Dark status-bar text unless the extra says otherwise.
        ImmersionBar.with(this).statusBarDarkFont(getIntent().getBooleanExtra("toolbardarkmode", true)).init();
    }

    protected void initWebView() {
        webDelegate = createWebClient();
        jsBridge.addBridge(webDelegate, null);
        jsBridge.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                binding.webProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Marks the page ready in DWebView, which runs the callHandler calls queued while
                // it loaded.
                jsBridge.dispatchStartupQueue();
            }

            /** The page could not be loaded: the net-error page, whose tap loads it again. */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showNetworkError();
                // Each error replaces the listener, so a tap retries with the latest failing url.
                findViewById(R.id.errorView).setOnClickListener(v -> {
                    showContent();
                    // With isReload set, loadUrl reloads the current page rather than loading
                    // failingUrl.
                    isReload = true;
                    loadUrl(failingUrl);
                });
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response = WebRequestInterceptor.getInstance().intercept(url);
                // A null from the interceptor lets the WebView fetch the resource itself.
                return response != null ? response : super.shouldInterceptRequest(view, url);
            }
        });
        jsBridge.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    binding.webProgress.setNormalProgress(newProgress);
                } else {
                    // At 100 the bar fills, then hides 200 ms later.
                    binding.webProgress.finishProgress(200, () -> binding.webProgress.setVisibility(View.GONE));
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
                Toolbar toolbar = findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setTitle(title);
                }
            }
        });
    }

    protected void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentUrl = url;
        // isReload is one-shot: it is cleared before use, so the next loadUrl loads normally.
        if (isReload) {
            isReload = false;
            jsBridge.reload();
        } else {
            jsBridge.loadUrl(url);
        }
    }

    /** The page closes itself (WebJsBridge's openPlayer). */
    public void closePage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first and leaves the activity only at its start.
        if (jsBridge != null && jsBridge.canGoBack()) {
            jsBridge.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (jsBridge != null) {
            // The WebView is destroyed before the activity's own teardown.
            jsBridge.destroy();
        }
        super.onDestroy();
    }
}
