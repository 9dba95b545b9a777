/*
 * Finds the player by id and passes it to the base class. setVariable refuses every id and
 * executeBindings is empty, so nothing is bound.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cn.jzvd.JzvdStd;

/** A page-filling video player, held upright. */
public class CourseBaseVideoPortraitActivityBindingImpl extends CourseBaseVideoPortraitActivityBinding {
    /**
     * The player takes slot 1 of a two-slot array; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.player, 1);
    }

    public CourseBaseVideoPortraitActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CourseBaseVideoPortraitActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (JzvdStd) bindings[1]);
        // Tags the root so the binding can be found from it, then schedules one pass that does
        // nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
