/*
 * Connects the report page to its activity and view model. The constructor maps twelve slots,
 * keeps the unnamed title text view from slot 2, and wraps four views in click listeners tagged
 * with one of three source ids. Setting the view model requests a rebind. executeBindings then
 * watches the model's title LiveData as local field 0 and copies its current value into the title.
 * Taps reach onClick, which looks up the activity at tap time and calls the method that matches
 * the source id.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * The title (slot 2) follows viewModel.title; back (slot 1) leaves, the record button plays the child's
 * recordings, the next image and text go on.
 */
public class CourseFragmentShowTimeReportBindingImpl extends CourseFragmentShowTimeReportBinding
        implements ViewClickListener.Callback {
    /**
     * Source ids carried by each ViewClickListener. onClick sends BACK and PLAY to their own calls
     * and treats any other id as NEXT.
     */
    private static final int BACK = 1, PLAY = 2, NEXT = 3;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at 3 because slots 0 to 2 are the root, the back view and the title. Those
        // three have no entry here and are found by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.relativeBackground, 3);
        sViewsWithIds.put(R.id.imageViewLevelOne, 4);
        sViewsWithIds.put(R.id.imageViewLevelTwo, 5);
        sViewsWithIds.put(R.id.imageViewLevelThree, 6);
        sViewsWithIds.put(R.id.imageViewPrize, 7);
        sViewsWithIds.put(R.id.textViewLevel, 8);
        sViewsWithIds.put(R.id.imageViewPlayRecord, 9);
        sViewsWithIds.put(R.id.textViewNext, 10);
        sViewsWithIds.put(R.id.imageViewNext, 11);
    }

    /**
     * The title view has no id, so it is kept privately rather than as a public field.
     * executeBindings writes into it.
     */
    @NonNull
    private final TextView mboundView2;

    public CourseFragmentShowTimeReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root, back view and title, then the nine ids at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CourseFragmentShowTimeReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0, which executeBindings uses to watch the title
        // LiveData. A count of 0 would leave no index to register.
        super(bindingComponent, root, 1, (View) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9],
                (View) bindings[10], (View) bindings[11]);
        // Slot 2 is kept for executeBindings. Slot 1, the back view, is used only for its BACK
        // listener and gets no field.
        this.mboundView2 = (TextView) bindings[2];
        ((View) bindings[1]).setOnClickListener(new ViewClickListener(this, BACK));
        imageViewPlayRecord.setOnClickListener(new ViewClickListener(this, PLAY));
        textViewNext.setOnClickListener(new ViewClickListener(this, NEXT));
        // Both next views carry NEXT, so a tap on either ends in the same activity call.
        imageViewNext.setOnClickListener(new ViewClickListener(this, NEXT));
        setRootTag(root);
        // Runs after the listeners and root tag are set. With no view model yet, the first pass
        // shows a null title.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((ShowTimeReportActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ShowTimeReportViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable ShowTimeReportActivity activity) {
        // No rebind is requested, because the activity is read only when a tap arrives. It can be
        // set before or after the view model.
        this.mActivity = activity;
    }

    @Override
    public void setViewModel(@Nullable ShowTimeReportViewModel viewModel) {
        this.mViewModel = viewModel;
        // Schedules executeBindings, so the title switches to the new model's LiveData. Passing
        // null leads to an empty title.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With a null model, title stays null. Registering null then drops any earlier LiveData
        // from index 0.
        MutableLiveData<String> title = mViewModel == null ? null : mViewModel.title;
        // Registration makes later changes to the LiveData start a fresh pass, so the title keeps
        // following the model.
        updateLiveDataRegistration(0, title);
        // If title holds "Level 2", the text view shows "Level 2". A null LiveData, or one with no
        // value yet, passes null and leaves the text empty.
        TextViewBindingAdapter.setText(mboundView2, title == null ? null : title.getValue());
    }

    @Override
    public void onClick(int sourceId, View view) {
        // The activity is read at tap time. Taps that come before setActivity, or after it is set
        // to null, are dropped.
        ShowTimeReportActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        if (sourceId == BACK) {
            activity.exitReport();
        } else if (sourceId == PLAY) {
            activity.togglePlayback();
        } else {
            // Any source id other than BACK and PLAY ends here; in this class that is only NEXT,
            // from the two next views.
            activity.submitAndExit();
        }
    }
}
