/*
 * Binds the listen-and-choose layout to its activity. One text follows the activity's starCount
 * field, and one view's click calls onSectionDone. Setting the activity stores it and requests a
 * rebind. executeBindings then registers starCount so that its changes trigger later rebinds, and
 * clicks pass through a ViewClickListener back into onClick.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.game.choose.ListenChooseActivity;
import ai.zile.app.course.lesson.sections.game.choose.view.ListenChooseView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Slot 1 shows activity.starCount; slot 2 ends the game through activity.onSectionDone(). */
public class CourseActivityListenChooseBindingImpl extends CourseActivityListenChooseBinding
        implements ViewClickListener.Callback {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids fill slots 3 to 5. Slots 1 and 2 hold the two expression views, which the
        // constructor takes from the bindings array.
        sViewsWithIds.put(R.id.listenChooseView, 3);
        sViewsWithIds.put(R.id.ivSpeaker, 4);
        sViewsWithIds.put(R.id.tvProgress, 5);
    }

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    private final ViewClickListener mCallback1;

    public CourseActivityListenChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 6 covers slots 0 to 5, the highest slot used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CourseActivityListenChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable values this binding watches: starCount, registered at
        // index 0.
        super(bindingComponent, root, 1, (ListenChooseView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[5]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (View) bindings[2];
        setRootTag(root);
        // Created once and reused by every bind pass.
        mCallback1 = new ViewClickListener(this, 1);
        // Marks everything dirty, so the first bind pass sets the text and the click listener even
        // before an activity is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((ListenChooseActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ListenChooseActivity activity) {
        this.mActivity = activity;
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ObservableField<String> starCount = mActivity != null ? mActivity.starCount : null;
        // With no activity, starCount is null, which clears registration 0, so an earlier
        // starCount no longer causes rebinds.
        updateRegistration(0, starCount);
        // A null field or a null value both leave the text empty.
        TextViewBindingAdapter.setText(mboundView1, starCount != null ? starCount.get() : null);
        BindingAdapters.setOnClick(mboundView2, mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (mActivity != null) {
            mActivity.onSectionDone();
        }
    }
}
