/*
 * Builds the word repeat binding from an inflated root and routes one variable, the fragment, to
 * its setter. Slots 1 to 3 come from the static id table. After the casts, the binding is attached
 * to the root and invalidated.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Nothing is bound: the page fills its views itself. */
public class CourseFragmentWordRepeatDetailBindingImpl extends CourseFragmentWordRepeatDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvIndex, 1);
        sViewsWithIds.put(R.id.ivWord, 2);
        sViewsWithIds.put(R.id.tvWord, 3);
    }

    public CourseFragmentWordRepeatDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root at 0 plus tvIndex, ivWord and tvWord at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CourseFragmentWordRepeatDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The two TextViews are told apart only by slot number: 1 for the index and 3 for the
        // word.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A value of the wrong type under BR.fragment throws
        // ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((RepeatWordDetailFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable RepeatWordDetailFragment fragment) {
        // Stored only; no rebind is requested.
        this.mFragment = fragment;
    }

    @Override
    protected void executeBindings() {
    }
}
