/*
 * Takes the root slot as the swipe layout, finds the pager by id and passes both to the base
 * class. setVariable refuses every id and executeBindings does nothing.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.word.mould.view.SwipeLayout;
import ai.zile.app.course.view.SingleViewPager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** No variables: the screen fills the pager itself. */
public class CourseActivityWordMouldBindingImpl extends CourseActivityWordMouldBinding {
    /**
     * Only the pager has an id entry. The swipe layout is read from slot 0, the root's slot, and
     * the size 2 covers both.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public CourseActivityWordMouldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CourseActivityWordMouldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwipeLayout) bindings[0], (SingleViewPager) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
