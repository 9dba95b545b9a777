/*
 * Holds a word repeat page's index label, word image and word text as final fields, plus a
 * bindable reference to the fragment that shows them. A subclass passes the three views in and
 * implements setFragment to store that reference.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseFragmentWordRepeatDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final ImageView ivWord;
    @NonNull
    public final TextView tvWord;
    /**
     * Set through setFragment, or through setVariable with BR.fragment; null until then.
     */
    @Bindable
    protected RepeatWordDetailFragment mFragment;

    protected CourseFragmentWordRepeatDetailBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView tvIndex, ImageView ivWord, TextView tvWord) {
        super(bindingComponent, root, localFieldCount);
        this.tvIndex = tvIndex;
        this.ivWord = ivWord;
        this.tvWord = tvWord;
    }

    /**
     * Null is accepted and clears the stored fragment.
     */
    public abstract void setFragment(@Nullable RepeatWordDetailFragment fragment);
}
