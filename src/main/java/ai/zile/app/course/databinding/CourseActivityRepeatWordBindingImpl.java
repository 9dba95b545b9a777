/*
 * Concrete repeat-word binding that maps the viewPager id to slot 1 and passes that view to the
 * base class. Both variable setters only store their value, with no rebind requested, and
 * executeBindings is empty, so the binding writes nothing to the views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordViewModel;
import ai.zile.app.course.view.SingleViewPager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Nothing is bound: the screen fills the pager itself. */
public class CourseActivityRepeatWordBindingImpl extends CourseActivityRepeatWordBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public CourseActivityRepeatWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CourseActivityRepeatWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, because no observable is registered.
        super(bindingComponent, root, 0, (SingleViewPager) bindings[1]);
        setRootTag(root);
        // The pending bind this schedules runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the viewModel and activity ids and false otherwise; a value of the
        // wrong type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((RepeatWordViewModel) variable);
        } else if (BR.activity == variableId) {
            setActivity((RepeatWordActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable RepeatWordViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setActivity(@Nullable RepeatWordActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }
}
