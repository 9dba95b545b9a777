/*
 * Looks up the card list and two texts by id, hands them to the base class, and accepts the view
 * model and the activity through setVariable. Both setters only store their value and schedule no
 * rebind. executeBindings is empty, so neither value ever reaches a view through this class.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardViewModel;
import ai.zile.app.course.lesson.sections.game.flip.view.FlipCardRecyclerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Nothing is bound: the screen fills its views itself. */
public class CourseActivityWordFlipCardBindingImpl extends CourseActivityWordFlipCardBinding {
    /**
     * Slots 1 to 3 of the array that mapBindings fills; slot 0 is the root, giving the size 4 used
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvCards, 1);
        sViewsWithIds.put(R.id.tvProgress, 2);
        sViewsWithIds.put(R.id.tvStarCount, 3);
    }

    public CourseActivityWordFlipCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CourseActivityWordFlipCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlipCardRecyclerView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for either known id and false for any other, without casting the value in
        // that case.
        if (BR.viewModel == variableId) {
            setViewModel((WordFlipCardViewModel) variable);
        } else if (BR.activity == variableId) {
            setActivity((WordFlipCardActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable WordFlipCardViewModel viewModel) {
        // No rebind is requested; with no bindings to refresh, the value only needs to be held.
        this.mViewModel = viewModel;
    }

    @Override
    public void setActivity(@Nullable WordFlipCardActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }
}
