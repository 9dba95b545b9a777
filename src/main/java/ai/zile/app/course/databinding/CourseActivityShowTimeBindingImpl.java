/*
 * Concrete show-time binding that maps one view, attaches a click listener to it at construction
 * and calls the activity's onBackPressed when it is clicked. The setters only store their values
 * and executeBindings is empty, so no view content is bound.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The back image leaves the section. */
public class CourseActivityShowTimeBindingImpl extends CourseActivityShowTimeBinding implements ViewClickListener.Callback {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view_back, 1);
    }

    public CourseActivityShowTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array and only slot 1, the image_view_back view, is used;
        // localFieldCount is 0 because nothing is watched.
        super(bindingComponent, root, 0, (ImageView) mapBindings(bindingComponent, root, 2, null, sViewsWithIds)[1]);
        // Uses the base field that super has already assigned, so it must come after the super
        // call; the listener is set once, not on each bind.
        imageViewBack.setOnClickListener(new ViewClickListener(this, 1));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the viewModel and activity ids; a value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ShowTimeViewModel) variable);
        } else if (BR.activity == variableId) {
            setActivity((ShowTimeActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ShowTimeViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setActivity(@Nullable ShowTimeActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void onClick(int sourceId, View view) {
        // Every source id leads to the same action, since only one listener exists.
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }
}
