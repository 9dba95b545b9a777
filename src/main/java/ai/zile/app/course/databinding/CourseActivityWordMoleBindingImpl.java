/*
 * Wires the three mole images to one callback and turns each tap into a zero-based mole index for
 * the activity. The constructor makes three listeners numbered 1 to 3. Each binding pass attaches
 * them to ivMole1 to ivMole3, and each listener reports its number back to onClick.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** A tap on mole n (slots 1 to 3) is moleActivity.onMoleClick(n - 1). */
public class CourseActivityWordMoleBindingImpl extends CourseActivityWordMoleBinding
        implements ViewClickListener.Callback {
    /**
     * Only the two texts are listed by id, at slots 4 and 5; slots 1 to 3 for the moles are not in
     * this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvProgress, 4);
        sViewsWithIds.put(R.id.tvWord, 5);
    }

    /**
     * Index i holds listener number i + 1 and is attached to the mole image in slot i + 1.
     */
    private final ViewClickListener[] mCallbacks = new ViewClickListener[3];

    public CourseActivityWordMoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CourseActivityWordMoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        setRootTag(root);
        for (int i = 0; i < mCallbacks.length; i++) {
            mCallbacks[i] = new ViewClickListener(this, i + 1);
        }
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.moleActivity == variableId) {
            setMoleActivity((WordMoleActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMoleActivity(@Nullable WordMoleActivity moleActivity) {
        this.mMoleActivity = moleActivity;
        // Tells property observers of the binding that moleActivity changed, then schedules a pass
        // that re-attaches the listeners.
        notifyPropertyChanged(BR.moleActivity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(ivMole1, mCallbacks[0]);
        BindingAdapters.setOnClick(ivMole2, mCallbacks[1]);
        BindingAdapters.setOnClick(ivMole3, mCallbacks[2]);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Example: a tap on ivMole3 comes from mCallbacks[2], number 3, so onMoleClick(2) is
        // called. With no activity set, the tap is dropped.
        if (mMoleActivity != null) {
            mMoleActivity.onMoleClick(sourceId - 1);
        }
    }
}
