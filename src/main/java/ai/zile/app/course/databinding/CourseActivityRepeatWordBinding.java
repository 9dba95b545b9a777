/*
 * Abstract binding for the repeat-word layout, exposing its single pager view and two bindable
 * variables, a view model and the activity, whose setters the subclass implements.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordViewModel;
import ai.zile.app.course.view.SingleViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityRepeatWordBinding extends ViewDataBinding {
    /**
     * The only view this binding exposes; it is typed as the course package's own pager class.
     */
    @NonNull
    public final SingleViewPager viewPager;
    @Bindable
    protected RepeatWordViewModel mViewModel;
    @Bindable
    protected RepeatWordActivity mActivity;

    protected CourseActivityRepeatWordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            SingleViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable RepeatWordViewModel viewModel);

    public abstract void setActivity(@Nullable RepeatWordActivity activity);
}
