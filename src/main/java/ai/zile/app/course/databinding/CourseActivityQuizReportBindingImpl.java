/*
 * Concrete quiz report binding that maps the layout into five slots, watches the view model's
 * stars field and forwards clicks to the activity. Setting a view model notifies and requests a
 * rebind, after which executeBindings re-registers stars, writes its text and attaches the shared
 * click listener. Setting the activity only stores it, so it is read at click time.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Slot 1 shows viewModel.stars; slot 2 pushes the report through activity.submitReport(). */
public class CourseActivityQuizReportBindingImpl extends CourseActivityQuizReportBinding
        implements ViewClickListener.Callback {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are the id-mapped image views; slots 1 and 2 are not listed here, so
        // mapBindings fills them from the views' binding tags.
        sViewsWithIds.put(R.id.coverImage, 3);
        sViewsWithIds.put(R.id.photoImage, 4);
    }

    private final TextView mboundView1;
    private final View mboundView2;
    private final ViewClickListener mCallback1;

    public CourseActivityQuizReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CourseActivityQuizReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives room for the single watched observable, registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (ImageView) bindings[4]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (View) bindings[2];
        setRootTag(root);
        // One listener with source id 1 is kept for the life of the binding and re-attached on
        // every bind; onClick ignores the id because only one view is clickable.
        mCallback1 = new ViewClickListener(this, 1);
        // Marks everything dirty so the first pending bind runs executeBindings even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known variable ids; the cast throws ClassCastException if
        // a value of the wrong type is passed.
        if (BR.activity == variableId) {
            setActivity((QuizReportActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((QuizReportViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable QuizReportActivity activity) {
        // No rebind is requested, because the activity is only read when a click arrives.
        this.mActivity = activity;
    }

    @Override
    public void setViewModel(@Nullable QuizReportViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Index 0 is re-registered on each bind, so a new view model's stars field replaces the
        // old one as the watched observable; with no view model the registration is cleared and
        // the text is set to null.
        updateRegistration(0, mViewModel != null ? mViewModel.stars : null);
        TextViewBindingAdapter.setText(mboundView1, mViewModel != null ? mViewModel.stars.get() : null);
        BindingAdapters.setOnClick(mboundView2, mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A click that arrives before the activity is set is dropped.
        if (mActivity != null) {
            mActivity.submitReport();
        }
    }
}
