/*
 * Declares typed handles for the views of the work-wall screen layout, plus one bindable
 * WorkWallActivity variable. A generated subclass looks the views up and passes them to the
 * constructor, which stores each in a final field. The subclass also implements the setter that
 * fills the variable and schedules a rebind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.course.utils.WorkWallActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWorkWallBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout framelayout;
    @NonNull
    public final ImageView ivBackPressed;
    @NonNull
    public final RelativeLayout layoutToolbar;
    @NonNull
    public final RelativeLayout layoutToolbarTransparent;
    /**
     * Protected so only the subclass writes it, through setWorkWallActivity; it stays null until
     * that setter runs.
     */
    @Bindable
    protected WorkWallActivity workWallActivity;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleWhite;
    @NonNull
    public final DWebView webView;
    @NonNull
    public final WebProgressBarView webProgress;

    /**
     * The superclass takes the binding component, the root view and a count of observed fields;
     * the remaining arguments are views already found in that root, assigned one to one.
     */
    protected CourseActivityWorkWallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout framelayout, ImageView ivBackPressed, RelativeLayout layoutToolbar, RelativeLayout layoutToolbarTransparent, FrameLayout contentFrame, TextView tvTitle, TextView tvTitleWhite, DWebView webView, WebProgressBarView webProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.framelayout = framelayout;
        this.ivBackPressed = ivBackPressed;
        this.layoutToolbar = layoutToolbar;
        this.layoutToolbarTransparent = layoutToolbarTransparent;
        this.contentFrame = contentFrame;
        this.tvTitle = tvTitle;
        this.tvTitleWhite = tvTitleWhite;
        this.webView = webView;
        this.webProgress = webProgress;
    }

    public abstract void setWorkWallActivity(@Nullable WorkWallActivity workWallActivity);
}
