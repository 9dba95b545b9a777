/*
 * Exposes three mole images and the progress and word texts of the word mole screen. It has one
 * bindable variable, the mole activity, which is set through an abstract setter.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWordMoleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMole1;
    @NonNull
    public final ImageView ivMole2;
    @NonNull
    public final ImageView ivMole3;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvWord;
    /**
     * The subclass forwards mole taps to this object and ignores them while it is null.
     */
    @Bindable
    protected WordMoleActivity mMoleActivity;

    protected CourseActivityWordMoleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivMole1, ImageView ivMole2, ImageView ivMole3, TextView tvProgress, TextView tvWord) {
        super(bindingComponent, root, localFieldCount);
        this.ivMole1 = ivMole1;
        this.ivMole2 = ivMole2;
        this.ivMole3 = ivMole3;
        this.tvProgress = tvProgress;
        this.tvWord = tvWord;
    }

    public abstract void setMoleActivity(@Nullable WordMoleActivity moleActivity);
}
