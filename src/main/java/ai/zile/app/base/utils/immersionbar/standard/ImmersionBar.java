package ai.zile.app.base.utils.immersionbar.standard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

/**
 * Styles the status and navigation bars of an activity's or a dialog's window: a chain of options,
 * then init(). By default the content is drawn under a transparent status bar.
 */
public class ImmersionBar {
    private final Activity activity;
    private final Window window;
    private boolean darkFont;
    /** Black laid over the status bar colour where the system cannot draw dark icons (before API 23). */
    private float darkAlpha;
    private boolean fullScreen;
    /** null leaves the layout's own setting. */
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private boolean navigationBarEnable = true;
    private BarFlags barFlags = BarFlags.FLAG_SHOW_BAR;
    private int statusBarColorRes;
    private View titleBar;

    private ImmersionBar(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(activity, dialog.getWindow());
    }

    /** Nothing is kept per window, so there is nothing to release. */
    public static void destroy(Activity activity, Dialog dialog) {
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.requireContext());
    }

    private static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkAlpha = alpha;
        return this;
    }

    /** Lays the content out under the navigation bar too. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Keeps the content below the status bar instead of under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Resizes the window for the soft keyboard, so that it does not cover the focused field. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** With false, init leaves the navigation bar alone (fullScreen and hideBar then act on the status bar only). */
    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnable = enable;
        return this;
    }

    public ImmersionBar hideBar(BarFlags flags) {
        barFlags = flags;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    /** A view at the top of the content that is pushed down by the status bar's height. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    private boolean applyFitsSystemWindows() {
        ViewGroup content = window.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root == null) {
            return false;
        }
        root.setFitsSystemWindows(fitsSystemWindows);
        root.requestApplyInsets();
        return true;
    }

    public void init() {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = statusBarColorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, statusBarColorRes);
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            color = ColorUtils.compositeColors(Color.argb(Math.round(darkAlpha * 255), 0, 0, 0), color);
        }
        window.setStatusBarColor(color);
        if (navigationBarEnable && fullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (navigationBarEnable && barFlags == BarFlags.FLAG_HIDE_NAVIGATION_BAR) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(ui);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (fitsSystemWindows != null && !applyFitsSystemWindows()) {
            // called before setContentView: the content is there once onCreate has returned
            window.getDecorView().post(this::applyFitsSystemWindows);
        }
        if (titleBar != null) {
            int height = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                titleBar.setLayoutParams(params);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
