/*
 * Shows a web page in a bridged WebView inside an activity, with a progress bar, a title taken
 * from the page and a toolbar styled from intent extras. initData reads the extras and configures
 * the WebView through initWebView. It then calls loadUrlWithOptions, which stores the display
 * flags and lets loadUrl either load or reload the address and choose a toolbar. The isNewPage
 * flag is set before a load, either from initData or from the helper's reload callback, and it
 * makes the next onPageFinished clear the back history. Progress callbacks and the helper's
 * page-finish callback both lead to onPageEnd, which completes the progress bar and fades it out.
 * Main-frame load errors switch the view to a bundled error page.
 */
package ai.zile.app.course.utils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.base.web.WebPageHelper;
import ai.zile.app.base.web.interceptor.WebRequestInterceptor;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseActivityWorkWallBinding;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

public class WorkWallActivity extends BaseNoModelActivity<CourseActivityWorkWallBinding> {
    /**
     * Address last passed to loadUrl; the helper's reload callback loads it again.
     */
    protected String url;
    protected DWebView webView;
    protected WebPageHelper webHelper;
    /**
     * When true, each progress report of 85 or more copies the page title into both title views.
     */
    protected boolean isDisplayTitle = true;
    protected boolean isDisplayToolBar = true;
    /**
     * Resource ids read from the intent; the default 0 leaves the layout's own text color and back
     * image, because loadUrl applies them only when above 0.
     */
    protected int toolBarTextColorId;
    protected int toolBarBackBtnImgId;

    /**
     * Set before a fresh load; the next onPageFinished resets it and clears history, so the first
     * finished page of each load becomes the bottom of the back stack.
     */
    private boolean isNewPage;
    /**
     * Address most recently requested, or the error page address after a failure; the
     * delayed-finish check and onBackPressed read it, while url keeps the requested address.
     */
    private String currentUrl;
    /**
     * Page helper callbacks: a reload request marks a new page and loads url again, and a finish
     * signal hides the progress bar the same way high progress does.
     */
    private WebPageHelper.WebPageListener webPageListener = new WebPageHelper.WebPageListener() {

        @Override
        public void onReload() {
            isNewPage = true;
            loadUrl(url);
        }

        @Override
        public void onPageFinish() {
            onPageEnd();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_work_wall;
    }

    @Override
    protected void initData() {
        binding.setLifecycleOwner(this);
        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2F)
                .init();

        // Set before the first load so that the first finished page clears any history.
        isNewPage = true;
        webView = binding.webView;

        // Must run before loadUrlWithOptions, because it installs the clients that react to that
        // load.
        initWebView();

        url = getIntent().getStringExtra("url");
        isDisplayTitle = getIntent().getBooleanExtra("isDisplayTitle", true);
        isDisplayToolBar = getIntent().getBooleanExtra("isDisplayToolBar", true);
        toolBarTextColorId = getIntent().getIntExtra("toolBarTextColorId", 0);
        toolBarBackBtnImgId = getIntent().getIntExtra("toolBarBackBtnImgId", 0);
        // The setters only store the ids; they take effect inside loadUrl, which runs after them.
        setToolBarTextColorId(toolBarTextColorId);
        setToolBarBackBtnImgId(toolBarBackBtnImgId);
        loadUrlWithOptions(url, isDisplayTitle, isDisplayToolBar);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }

        // Subclasses can override createWebPageHelper. If it returns null, webHelper stays unset
        // and no bridge object is added.
        if (createWebPageHelper() != null) {
            webHelper = createWebPageHelper();
            webHelper.setWebPageListener(webPageListener);
            // A confirmed delete is passed back to the page through the bridge handler
            // confirmDeleted.
            webHelper.setDeleteConfirmCallback(() -> onConfirmDeleted());
            webView.addBridge(webHelper, null);
        }

        // Fixes text scaling at 100 percent, so the system font size does not change page text.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the view loads every link itself and reports it as handled; from
                // O on, returning false lets the WebView load it normally.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.log("droid-baseWebView", "onPageStarted:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Asks the page to stop audio on every finished load, including in-page
                // navigations.
                webView.callHandler("stopAudio", new Object[0]);
                LogUtils.log("droid-baseWebView", "onPageFinished:" + url + " isNewPage:" + isNewPage);
                webView.dispatchStartupQueue();

                // Example: initData sets the flag, the first page finishes, history is cleared and
                // the flag drops. Later navigations then keep their history until a reload sets
                // the flag again.
                if (isNewPage) {
                    isNewPage = false;
                    clearWebViewHistory();
                }

                // Only logs the history entries; nothing here changes navigation.
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if (webBackForwardList != null) {
                    LogUtils.log("droid-baseWebView", "history webSize:" + webBackForwardList.getSize());
                    for (int i = 0; i < webBackForwardList.getSize(); i++) {
                        LogUtils.log("droid-baseWebView", i + ":" + webBackForwardList.getItemAtIndex(i).getUrl());
                    }
                }
            }

            /**
             * 页面加载失败异常处理
             * @param view
             * @param errorCode
             * @param description
             * @param failingUrl
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.log("droid-baseWebView", "onReceivedError(old version): errorCode:" + errorCode + " desc:" + description);
                // Returning here on M and later leaves the error page to the request-based
                // overload, so a single failure loads it once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //6.0以上==>onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
                    return;
                }
                loadErrorPage();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.log("droid-baseWebView", "onReceivedError(new version): errorCode:" + error.getErrorCode() + " desc:" + error.getDescription());
                // Only main-frame failures replace the page; a failed image or script inside a
                // working page is only logged.
                if (request.isForMainFrame()) {
                    loadErrorPage();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The shared interceptor may answer a request with its own response; a null result
                // falls through to the normal load.
                WebResourceResponse webResourceResponse = WebRequestInterceptor.getInstance().intercept(url);
                if (webResourceResponse != null){
                    return webResourceResponse;
                }
                return super.shouldInterceptRequest(view, url);
            }
        });

        //webview当前加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Shows the bar again on any progress report, because the fade-out leaves it GONE
                // after each page.
                if (View.GONE == (binding.webProgress.getVisibility())) {
                    binding.webProgress.setVisibility(View.VISIBLE);
                }

                //进度在达到85%前，保持匀速增长
                if (newProgress < 85) {
                    binding.webProgress.setNormalProgress(newProgress);
                } else {
                    // The title is skipped when null or when it contains the given marker text, so
                    // those pages keep the current title.
                    if (isDisplayTitle && view.getTitle() != null && !view.getTitle().contains("webapp.example")) {     //动态修改标题
                        binding.tvTitle.setText(view.getTitle());
                        binding.tvTitleWhite.setText(view.getTitle());
                    }
                    // For addresses containing BaseApiClient.baseH5Url, finishing waits 5 seconds
                    // on a timer bound through AutoDispose to this activity's scope; other
                    // addresses finish at once. This branch can run for several reports, such as
                    // 85 and then 100.
                    if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains(BaseApiClient.baseH5Url)) {
                        Flowable.timer(5, TimeUnit.SECONDS)
                                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                                .observeOn(RxSchedulers.INSTANCE.getUi())
                                .as(AutoDispose.autoDisposable(getScopeProvider()))
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        onPageEnd();
                                    }
                                });
                    } else {
                        onPageEnd();
                    }
                }
            }
        });
    }

    /**
     * Sends confirmDeleted to the page with no arguments.
     */
    private void onConfirmDeleted() {
        webView.callHandler("confirmDeleted", new Object[0]);
    }

    /**
     * Does nothing when the base class field activity is null. Otherwise it emits one value that
     * is delivered on the UI scheduler to scheduleHideProgress, and errors go to handleError,
     * which has an empty body.
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    private void onPageEnd() {
        LogUtils.log("droid-baseWebView", "onPageEnd");
        if (activity == null) {
            return;
        }

        Flowable.just("")
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(s -> scheduleHideProgress(s),
                        e -> handleError(e));
    }

    private static void handleError(Throwable error) throws Exception {
    }

    /**
     * Completes the bar's progress with 0 as its first argument, and when that completes it fades
     * the bar out if it is still visible.
     */
    private void scheduleHideProgress(String s) throws Exception {
        binding.webProgress.finishProgress(0, () -> hideProgressIfVisible());
    }

    /**
     * The visibility check stops the fade from restarting when several finish signals arrive for
     * one page.
     */
    private void hideProgressIfVisible() {
        if ((binding.webProgress.getVisibility() == View.VISIBLE)) {
            hideProgressWithAnimation();
        }
    }

    /**
     * The flags are stored first because loadUrl reads isDisplayToolBar to choose which toolbar to
     * show.
     */
    protected void loadUrlWithOptions(String url, boolean isDisplayTitle, boolean isDisplayToolBar) {
        this.isDisplayTitle = isDisplayTitle;
        this.isDisplayToolBar = isDisplayToolBar;
        loadUrl(url);
    }

    public void setToolBarTextColorId(int toolBarTextColorId) {
        this.toolBarTextColorId = toolBarTextColorId;
    }

    public void setToolBarBackBtnImgId(int toolBarBackBtnImgId) {
        this.toolBarBackBtnImgId = toolBarBackBtnImgId;
    }

    /**
     * Updates url and currentUrl, then compares the address with the last back/forward entry. A
     * different address is loaded; an equal one is reloaded, so requesting the same page again
     * adds no duplicate entry.
     */
    protected void loadUrl(String url) {
        this.url = url;
        this.currentUrl = url;
        LogUtils.log("droid-baseWebView", "loadUrl:" + url);
        //获取webview 列表最后一个url
        String historyUrl = getCurrentHistoryUrl();
        LogUtils.log("droid-baseWebView", "current webview url:" + historyUrl);
        if (!TextUtils.equals(historyUrl, url)) {  //load
            LogUtils.log("droid-baseWebView", "load");
            webView.loadUrl(url);
        } else {    //reload
            LogUtils.log("droid-baseWebView", "reload");
            webView.reload();
        }

        // Exactly one toolbar layout ends up visible: the plain one when isDisplayToolBar is true,
        // the transparent one otherwise.
        if (!isDisplayToolBar) {
            binding.layoutToolbar.setVisibility(View.GONE);
            binding.layoutToolbarTransparent.setVisibility(View.VISIBLE);
        } else {
            binding.layoutToolbar.setVisibility(View.VISIBLE);
            binding.layoutToolbarTransparent.setVisibility(View.GONE);
        }

        if (toolBarTextColorId > 0) {
            binding.tvTitleWhite.setTextColor(ContextCompat.getColor(this, toolBarTextColorId));
        }

        if (toolBarBackBtnImgId > 0) {
            binding.ivBackPressed.setImageResource(toolBarBackBtnImgId);
        }
    }

    @Override
    protected void initViewObservable() {
    }

    /**
     * Overridable hook; the default builds the helper with the application context rather than the
     * activity.
     */
    protected WebPageHelper createWebPageHelper() {
        return new WebPageHelper(getApplicationContext());
    }

    /**
     * 页面加载错误处理
     */
    private void loadErrorPage() {
        // The error address is also recorded in currentUrl, so the 5-second delay is skipped and
        // onBackPressed falls through to the activity.
        webView.loadUrl("file:///android_asset/web/netError.html");
        currentUrl = "file:///android_asset/web/netError.html";
    }

    /**
     * 隐藏加载进度
     */
    private void hideProgressWithAnimation() {
        // Hides the bar only while activity is non-null. The bar is set GONE when the fade ends
        // rather than when it starts, so the fade remains visible.
        if (activity != null) {
            AnimationSet animationSet = createFadeAnimation(activity);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.webProgress.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.webProgress.startAnimation(animationSet);
        }
    }

    /**
     * Builds a set holding one alpha fade from opaque to transparent over 1000 ms.
     */
    private AnimationSet createFadeAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        set.addAnimation(alphaAnimation);
        return set;
    }

    /**
     * Returns the URL of the last entry in the back/forward list, or null when the list is null or
     * empty or the item is null. A null result never equals a non-null url, so loadUrl then loads.
     */
    private String getCurrentHistoryUrl() {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList != null && webBackForwardList.getSize() > 0) {
            WebHistoryItem item = webBackForwardList.getItemAtIndex(webBackForwardList.getSize() - 1);
            if (item != null) {
                return item.getUrl();
            }
        }
        return null;
    }

    private void clearWebViewHistory() {
        LogUtils.log("droid-baseWebView", "clearWebViewHistory");
        if (webView != null) {
            webView.clearHistory();
        }
    }

    /**
     * For web addresses with history, Back steps back inside the WebView. On the first page, or on
     * any address starting with "file" such as the error page, the activity handles Back itself.
     */
    @Override
    public void onBackPressed() {
        // local页面不使用h5的back方法
        if (!currentUrl.startsWith("file") && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
