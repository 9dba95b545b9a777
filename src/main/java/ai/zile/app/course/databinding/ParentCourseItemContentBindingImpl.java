/*
 * Binds one lesson row. It copies a lesson's name, course name, subtitle and icon URL into the
 * row's views, shows or hides two lock images based on the lesson's lock state, and forwards taps
 * on the whole row to an item presenter. The setters record which input changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and redraws only the views tied to the changed bits. The lesson and presenter fields
 * are shared between the setters and onClick, which reads them when the tap arrives.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParentCourseItemContentBindingImpl extends ParentCourseItemContentBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id alone go into slots 7 to 11 of the bindings array, and slots 0 to 6
        // are filled from tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.star1, 8);
        sViewsWithIds.put(R.id.star2, 9);
        sViewsWithIds.put(R.id.star3, 10);
        sViewsWithIds.put(R.id.view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mImageView;
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mCallback;

    public ParentCourseItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 12 slots, which covers the highest
        // index, 11, used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ParentCourseItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // These calls clear the tags that mapBindings matched on the tagged views; the id-only
        // views in slots 7 to 11 are left as they are.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.courseNameView.setTag(null);
        this.lockView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (android.widget.ImageView) bindings[3];
        this.mImageView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        // Marks everything dirty so the first pass also attaches the click listener, which happens
        // only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x5 test and the 0x4 test in executeBindings, so a
                // full invalidation redraws the lesson views and also reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set only by setAdapter, even though
            // executeBindings will then draw nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable named item carries the lesson; for ids other than item and adapter
        // the caller gets false.
        if (BR.item == variableId) {
            setLesson((ai.zile.app.course.bean.OompLesson) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLesson(@Nullable ai.zile.app.course.bean.OompLesson Lesson) {
        // Bit 0x1 marks the lesson; together with invalidateAll's 0x4 it forms the 0x5 mask that
        // gates every lesson-driven view.
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemPresenter Adapter) {
        // Bit 0x2 is set, but executeBindings tests only 0x5 and 0x4, so a new presenter redraws
        // nothing; for example, dirty bits of 0x2 fail both tests. The new presenter is used by
        // onClick on the next tap.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter that runs during the
            // redraw sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lessonLockState = 0;
        ai.zile.app.course.bean.OompLesson lesson = this.mLesson;
        ai.zile.app.base.adapter.ItemPresenter adapter = this.mAdapter;
        java.lang.String lessonSubName = null;
        int stateImgViewVISIBLEGONE = 0;
        java.lang.String lessonCourseName = null;
        boolean stateImgViewVISIBLEGONELessonLockState0 = false;
        java.lang.String ZLBindingUtilsLessonGetIconUrl = null;
        java.lang.String lessonName = null;

        // With a null lesson every string stays null and lockState stays 0, so the texts are empty
        // and both lock images are hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (lesson != null) {
                    // read Lesson.subName
                    lessonSubName = lesson.getSubName();
                    // read Lesson.courseName
                    lessonCourseName = lesson.getCourseName();
                    // read Lesson.lockState
                    lessonLockState = lesson.getLockState();
                    // read Lesson.iconUrl
                    ZLBindingUtilsLessonGetIconUrl = lesson.getIconUrl();
                    // read Lesson.name
                    lessonName = lesson.getName();
                }


                // read Lesson.lockState == 0
                stateImgViewVISIBLEGONELessonLockState0 = (lessonLockState) == (0);
            // The 0x10 and 0x8 bits record, in this local copy only, which branch the lock test
            // took; mDirtyFlags is not changed.
            if((dirtyFlags & 0x5L) != 0) {
                // A lock state of 0 hides lockView and mImageView (GONE); any other value, for
                // example 2 or -1, shows both.
                if(stateImgViewVISIBLEGONELessonLockState0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Lesson.lockState == 0 ? android.view.View.GONE : android.view.View.VISIBLE
                stateImgViewVISIBLEGONE = ((stateImgViewVISIBLEGONELessonLockState0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, lessonName);
            // The placeholder drawable is passed to loadImage together with the icon URL, which is
            // null when there is no lesson.
            ai.zile.app.base.binding.BindingAdapters.loadImage(this.imageView, ZLBindingUtilsLessonGetIconUrl, getDrawableFromResource(this.imageView,  R.drawable.course_img_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameView, lessonCourseName);
            this.lockView.setVisibility(stateImgViewVISIBLEGONE);
            this.mImageView.setVisibility(stateImgViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, lessonSubName);
        }
        // Only a full invalidation attaches the listener; mCallback is final, so one attachment
        // per full pass is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.mRootLayout, this.mCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ai.zile.app.course.bean.OompLesson lesson = this.mLesson;
        // The fields are copied to locals once, so a setter running meanwhile cannot swap them
        // between the null check and the call.
        ai.zile.app.base.adapter.ItemPresenter adapter = this.mAdapter;
        // adapter != null
        boolean adapteritemClickListenerJavaLangObjectNull = false;
        ai.zile.app.base.adapter.ItemPresenter adapteritemClickListener = adapter;



        // Only the presenter is null-checked; the lesson is passed as it is and may be null.
        // sourceId is not consulted, since this binding creates just one listener.
        adapteritemClickListenerJavaLangObjectNull = (adapteritemClickListener) != (null);
        if (adapteritemClickListenerJavaLangObjectNull) {

            adapteritemClickListener.onItemClick(callbackArg_0, lesson);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes a local field count of 0), so a
        // field change never causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
