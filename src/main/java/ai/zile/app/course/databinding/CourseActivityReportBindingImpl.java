/*
 * Concrete report binding that maps fourteen view slots, watches seven view model fields and
 * dispatches two click callbacks to whichever activity variable is set. Setting the view model
 * notifies and requests a rebind. executeBindings re-registers the LiveData and observable fields
 * at indexes 0 to 6, copies their values into the text views and the placeholder image, and then
 * re-attaches both listeners. setVariable routes the activity id to one of the two overloaded
 * setters by the runtime class of the value.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.report.ReportActivity;
import ai.zile.app.course.lesson.sections.report.ReportViewModel;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows the view model's name, stars and totals, and its QR bitmap in placeholderView. btnPrimary runs the
 * screen's primary action (commit or open the work), slot 6 its WeChat share.
 */
public class CourseActivityReportBindingImpl extends CourseActivityReportBinding
        implements ViewClickListener.Callback {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 to 13 are id-mapped and passed to the base class; slots 1 to 6 are the bound
        // views, which mapBindings finds by binding tag.
        sViewsWithIds.put(R.id.ivCover, 7);
        sViewsWithIds.put(R.id.ivAvatar, 8);
        sViewsWithIds.put(R.id.tvDanceLabel, 9);
        sViewsWithIds.put(R.id.tvDanceCount, 10);
        sViewsWithIds.put(R.id.placeholderView, 11);
        sViewsWithIds.put(R.id.tipView, 12);
        sViewsWithIds.put(R.id.btnPrimary, 13);
    }

    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final View mboundView6;
    private final ViewClickListener mCallback1;
    private final ViewClickListener mCallback2;

    public CourseActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private CourseActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 7 matches the registration indexes 0 to 6 used in executeBindings.
        super(bindingComponent, root, 7, (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (View) bindings[6];
        setRootTag(root);
        // Source id 1 is attached to btnPrimary and 2 to mboundView6; onClick treats any id other
        // than 1 as the second view.
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The instanceof check selects the setter at runtime. Any other value for the activity id,
        // including null, goes to the report.word overload, and a non-null value of another class
        // throws ClassCastException there. Passing null therefore clears mActivity but leaves
        // mOldActivity unchanged.
        if (BR.activity == variableId && variable instanceof ReportActivity) {
            setActivity((ReportActivity) variable);
        } else if (BR.activity == variableId) {
            setActivity((ai.zile.app.course.lesson.sections.report.word.ReportActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.lesson.sections.report.word.ReportActivity activity) {
        // Only stores the value; no rebind is needed because the activity is read at click time.
        this.mActivity = activity;
    }

    @Override
    public void setActivity(@Nullable ReportActivity activity) {
        this.mOldActivity = activity;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ReportViewModel vm = mViewModel;
        // With a null view model this block is skipped: no field is registered or written, and
        // only the listeners below are attached.
        if (vm != null) {
            // LiveData fields go through updateLiveDataRegistration and the observable fields at 3
            // to 5 through updateRegistration; a change to any registered field schedules another
            // executeBindings.
            updateLiveDataRegistration(0, vm.lessonCount);
            updateLiveDataRegistration(1, vm.speakCount);
            updateLiveDataRegistration(2, vm.lessonSpeakCount);
            updateRegistration(3, vm.babyName);
            updateRegistration(4, vm.stars);
            updateRegistration(5, vm.coinCount);
            updateLiveDataRegistration(6, vm.shareQrBitmap);
            TextViewBindingAdapter.setText(mboundView1, vm.babyName.get());
            // stars holds an Integer, so it is turned into text here: for example 3 shows as "3",
            // and null clears the text rather than showing "null".
            Integer stars = vm.stars.get();
            TextViewBindingAdapter.setText(mboundView2, stars == null ? null : String.valueOf(stars));
            TextViewBindingAdapter.setText(mboundView3, vm.lessonCount.getValue());
            TextViewBindingAdapter.setText(mboundView4, vm.speakCount.getValue());
            // The third count goes to the id-mapped tvDanceCount rather than to a tag-found view.
            TextViewBindingAdapter.setText(tvDanceCount, vm.lessonSpeakCount.getValue());
            TextViewBindingAdapter.setText(mboundView5, vm.coinCount.get());
            Bitmap qr = vm.shareQrBitmap.getValue();
            // A null bitmap leaves whatever image placeholderView already shows.
            if (qr != null) {
                placeholderView.setImageBitmap(qr);
            }
        }
        // Attached on every bind, even with no view model, so clicks reach the activity once one
        // is set.
        BindingAdapters.setOnClick(btnPrimary, mCallback1);
        BindingAdapters.setOnClick(mboundView6, mCallback2);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // mActivity wins when both are set; if neither is set, the click is dropped.
        if (mActivity != null) {
            if (sourceId == 1) {
                mActivity.onPrimaryButtonClick();
            } else {
                mActivity.shareReport();
            }
        } else if (mOldActivity != null) {
            if (sourceId == 1) {
                // For the older screen, id 1 runs onSubmitClicked and any other id runs
                // shareToWeChat.
                mOldActivity.onSubmitClicked();
            } else {
                mOldActivity.shareToWeChat();
            }
        }
    }
}
