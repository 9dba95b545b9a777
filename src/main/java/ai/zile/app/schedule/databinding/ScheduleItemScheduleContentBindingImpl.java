package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a schedule content row. Taps on cardView and imageViewSwitch both go to the
 * adapter's onItemClick with the current bean.
 */
public class ScheduleItemScheduleContentBindingImpl extends ScheduleItemScheduleContentBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 are views that only have ids. Slots 1 and 2 (cardView and imageViewSwitch)
        // are untagged bound views.
        sViewsWithIds.put(R.id.textViewStartAt, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.view12, 5);
        sViewsWithIds.put(R.id.guideLine1, 6);
        sViewsWithIds.put(R.id.textViewName, 7);
        sViewsWithIds.put(R.id.item_is_close, 8);
        sViewsWithIds.put(R.id.imageViewScheduleCourseType, 9);
        sViewsWithIds.put(R.id.textViewScheduleTitle, 10);
    }


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    // 回调处理器
    @Nullable
    private final ai.zile.app.base.binding.BindingListener cardViewSwitchAndroidxDatabindingAdapterOnCheckedChangeListener;
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mboundView0Cas;
    // 脏数据标识
    private long mDirtyFlags = -1L;

    public ScheduleItemScheduleContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScheduleItemScheduleContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order. Slot
        // numbers are not in sequence here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                );
        this.cardView.setTag(null);
        this.imageViewSwitch.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // 监听Click事件
        cardViewSwitchAndroidxDatabindingAdapterOnCheckedChangeListener = new ai.zile.app.binding.callback.ViewClickListener(this, 2);
        mboundView0Cas = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the "rebind all" bit. It is the only bit that makes executeBindings attach
            // the listeners.
            mDirtyFlags = 0x4L;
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
        if (ai.zile.app.schedule.BR.adapter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemPresenter) variable);
        } else if (ai.zile.app.schedule.BR.schedule == variableId) {
            setSchedule((ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemPresenter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.schedule.BR.adapter);
        super.requestRebind();
    }

    public void setSchedule(@Nullable ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean Schedule) {
        this.schedule = Schedule;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ai.zile.app.schedule.BR.schedule);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter racing this pass sets its bit again rather
            // than being lost.
            mDirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemPresenter Adapter = adapter;
        // 数据实体
        ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean Schedule = schedule;
        if ((dirtyFlags & 0x4L) != 0) {
            // 给控件绑定Click回调
            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.cardView, mboundView0Cas);
            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.imageViewSwitch, cardViewSwitchAndroidxDatabindingAdapterOnCheckedChangeListener);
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
        // Both cases make the same call. The receiver can only tell the card from the switch by
        // the View passed as callbackArg.
        switch (sourceId) {
            case 2: {
                ai.zile.app.base.adapter.ItemPresenter Adapter = adapter;
                // Bean对象
                ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean Schedule = schedule;
                boolean adapterJavaLangObjectNull = false;
                // 对象判空操作
                adapterJavaLangObjectNull = (Adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    // 调用onItemClick(View v, Object bean)方法
                    Adapter.onItemClick(callbackArg, Schedule);
                }
                break;
            }
            case 1: {
                ai.zile.app.base.adapter.ItemPresenter Adapter = adapter;
                // Bean对象
                ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean Schedule = schedule;
                boolean adapterJavaLangObjectNull = false;
                // 对象判空操作
                adapterJavaLangObjectNull = (Adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    // 调用onItemClick(View v, Object bean)方法
                    Adapter.onItemClick(callbackArg, Schedule);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
