/*
 * Wires the two tappable views of the image preview screen to the preview activity. The
 * constructor maps four slots, keeps the image and text views privately, and creates one click
 * listener per view with source ids 1 and 2, both calling back into onClick here. invalidateAll
 * sets the full-invalidate bit, which is the only case where executeBindings attaches those
 * listeners. setActivity just stores the activity; onClick reads it at tap time, so an activity
 * set after the first bind still receives clicks. onClick picks the action by source id and does
 * nothing while no activity is set.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the image preview screen. Tapping the image (slot 1) goes back, and tapping the text
 * (slot 2) calls replacePicture on the activity.
 */
public class SchedulePreImgBindingImpl extends SchedulePreImgBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only preImg is found by id; the other views come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preImg, 3);
    }


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    // 回调处理器
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mboundView1AndroidViewViewOnClickListener;
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mboundView2AndroidViewViewOnClickListener;
    // Binding 数据依赖，需要显示执行绑定操作
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // 脏数据标识
    private long mDirtyFlags = -1L;

    public SchedulePreImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the root ConstraintLayout, 1 the tappable image, 2 the tappable text, 3
        // preImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SchedulePreImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only preImg becomes a public field of the superclass; slots 1 and 2 stay private to this
        // binding.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
        );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping keeps the tag values out of the views once they
        // are bound.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // 监听Click事件
        mboundView1AndroidViewViewOnClickListener = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        // The second argument is the source id that onClick switches on, so 1 and 2 must match the
        // cases there.
        mboundView2AndroidViewViewOnClickListener = new ai.zile.app.binding.callback.ViewClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate; 0x1 marks a new activity. Assigning rather than OR-ing
            // drops any pending 0x1 bit, which executeBindings never reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only the activity variable is accepted; every other id returns false.
            if (ai.zile.app.schedule.BR.activity == variableId) {
                setActivity((ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 never triggers work in executeBindings; the activity is picked up by onClick
            // on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.schedule.BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock, so a concurrent setter's bit survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity Activity = activity;
        // Listeners are attached only on a full invalidate; after that they stay on the views and
        // later rebinds skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // 给控件绑定Click回调
            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.mboundView1, mboundView1AndroidViewViewOnClickListener);
            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.mboundView2, mboundView2AndroidViewViewOnClickListener);
        }
    }

    /**
     * 处理逻辑事件
     *
     * @param sourceId 事件标识
     * @param callbackArg 事件参数 ui事件默认为控件本身
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Source id 1 is the image and 2 is the text; any other id is ignored.
        switch (sourceId) {
            case 1: {
                // Read once into a local so the null check and the call use the same reference.
                ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity Activity = activity;
                boolean activityJavaLangObjectNull = false;
                // 对象判空操作
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    // 返回上一页
                    Activity.onBackPressed();
                }
                break;
            }
            case 2: {
                ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity Activity = activity;
                boolean activityJavaLangObjectNull = false;
                // 对象判空操作
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Runs only when an activity is set; with none, a tap on the text does
                    // nothing.
                    Activity.replacePicture();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The activity is not observed field by field, so field changes never cause a rebind.
        return false;
    }
}
