/*
 * Binds the lesson-list screen. It holds the root layout, a clickable container, the title, the
 * swipe-refresh layout and the list, and it routes taps on the container to the activity's
 * onBackPressed. A full invalidation attaches the listener. Setting the activity only flags a
 * change, because the activity is read only when a tap arrives.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParentCourseLessonActivityBindingImpl extends ParentCourseLessonActivityBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id; slot 0 is the root and slot 1 is the tagged container.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mCallback;

    public ParentCourseLessonActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slot indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParentCourseLessonActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit, and it is the only bit executeBindings
                // acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than activity return false, so the caller can tell that this binding did not
        // take the variable.
        if (BR.activity == variableId) {
            setActivity((ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new activity triggers a rebind pass that
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity activity = mActivity;

        // The listener is attached only after invalidateAll; because mCallback is final, one
        // attachment is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.container, this.mCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity activity = mActivity;
        // activity != null
        boolean mActivitybackBtnJavaLangObjectNull = false;



        // With no activity set the tap is ignored; sourceId is not checked because only one
        // listener exists.
        mActivitybackBtnJavaLangObjectNull = (activity) != (null);
        if (mActivitybackBtnJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
