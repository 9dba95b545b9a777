/*
 * Fills the show-time content holder. Seven slots are mapped: slot 0 is the root and slots 1 to 6
 * are the ids in the static table. Each slot is cast to the type the parent expects. No variables
 * are accepted and no bindings run.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CourseFragmentShowTimeContentBindingImpl extends CourseFragmentShowTimeContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.tv_index, 4);
        sViewsWithIds.put(R.id.iv_mic, 5);
        sViewsWithIds.put(R.id.btn_replay, 6);
    }

    public CourseFragmentShowTimeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one more than the highest slot in the table. A smaller size would leave an id
        // with no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CourseFragmentShowTimeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (View) bindings[5], (View) bindings[6]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that every variable id is unknown to this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
