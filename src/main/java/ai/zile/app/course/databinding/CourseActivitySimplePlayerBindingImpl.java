/*
 * Concrete simple player binding that maps the videoView and ivClose ids to slots 1 and 2 and
 * hands those views to the base class.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** No variables: the player drives its views itself. */
public class CourseActivitySimplePlayerBindingImpl extends CourseActivitySimplePlayerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    public CourseActivitySimplePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CourseActivitySimplePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, because no observable field is registered.
        super(bindingComponent, root, 0, (VideoView) bindings[1], (ImageView) bindings[2]);
        setRootTag(root);
        // Schedules a first bind, which runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller the variable was not set.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
