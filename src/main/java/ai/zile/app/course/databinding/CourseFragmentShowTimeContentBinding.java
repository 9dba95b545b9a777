/*
 * Holds six views of a show-time content page: a content container, left and right images, an
 * index label, a mic view and a replay view. A subclass finds each view and passes it to the
 * constructor, which stores them in final fields for direct use by the page.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseFragmentShowTimeContentBinding extends ViewDataBinding {
    @NonNull
    public final View layoutContent;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final View ivMic;
    @NonNull
    public final View btnReplay;

    /**
     * Arguments must come in field order. Only the two images and the index label are typed; the
     * other three are plain View, so any view type fits them.
     */
    protected CourseFragmentShowTimeContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View layoutContent, ImageView ivLeft, ImageView ivRight, TextView tvIndex, View ivMic, View btnReplay) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContent = layoutContent;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvIndex = tvIndex;
        this.ivMic = ivMic;
        this.btnReplay = btnReplay;
    }
}
