/*
 * Creates the how-to binding by looking up the video view and back button in the inflated root.
 * Nothing in the layout is bound, so its bind pass does nothing.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CourseActivityHowtoBindingImpl extends CourseActivityHowtoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 must line up with the casts in the private constructor; swapping them
        // would cast a VideoView to ImageButton and fail while the binding is built.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
    }

    public CourseActivityHowtoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CourseActivityHowtoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed because no expression watches a value.
        super(bindingComponent, root, 0, (VideoView) bindings[1], (ImageButton) bindings[2]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
