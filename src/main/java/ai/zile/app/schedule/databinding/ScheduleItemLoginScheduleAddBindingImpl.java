/*
 * Binds the single-button row that takes the adapter and the new-schedule entry. The constructor
 * maps the root layout and the button, then wraps this object in a click listener with source id
 * 1. invalidateAll marks the binding dirty so executeBindings attaches that listener. The adapter
 * and schedule setters only store the value and request a rebind. onClick reads both fields at tap
 * time and hands the schedule to the adapter's onItemClick.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleItemLoginScheduleAddBindingImpl extends ScheduleItemLoginScheduleAddBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    /**
     * With no included layouts and no id table, mapBindings fills both slots from the layout's own
     * binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    // 回调处理器
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mboundView0Cas;
    // 脏数据标识
    private long mDirtyFlags = -1L;

    public ScheduleItemLoginScheduleAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: slot 0 is the root LinearLayout and slot 1 is the button passed to
        // the superclass as tvAdd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScheduleItemLoginScheduleAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
        );
        this.tvAdd.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // 监听Click事件
        mboundView0Cas = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        // Sets bit 0x4, which is the only bit that makes the first executeBindings attach the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so pending adapter or schedule bits are replaced;
            // executeBindings ignores those bits anyway.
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
        // Unknown ids return false so the caller can tell this binding has no such variable.
        if (ai.zile.app.schedule.BR.adapter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemPresenter) variable);
        } else if (ai.zile.app.schedule.BR.schedule == variableId) {
            setSchedule((ai.zile.app.schedule.bean.AddSchedule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemPresenter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            // Bit 0x1 only marks the binding dirty; the new adapter takes effect because onClick
            // reads the field on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.schedule.BR.adapter);
        super.requestRebind();
    }

    public void setSchedule(@Nullable ai.zile.app.schedule.bean.AddSchedule Schedule) {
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
            // Reads and clears the flags under the lock so a setter running at the same time
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemPresenter Adapter = adapter;
        // 数据实体
        ai.zile.app.schedule.bean.AddSchedule Schedule = schedule;
        // Only a full invalidate does work here; setting the adapter or schedule (0x1, 0x2)
        // changes nothing on screen.
        if ((dirtyFlags & 0x4L) != 0) {
            // 给控件绑定Click回调
            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.tvAdd, mboundView0Cas);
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
        // Copies the fields to locals so a setter on another thread cannot null the adapter
        // between the check and the call.
        ai.zile.app.base.adapter.ItemPresenter Adapter = adapter;
        ai.zile.app.schedule.bean.AddSchedule Schedule = schedule;
        // localize variables for thread safety
        boolean adapterJavaLangObjectNull = false;
        adapterJavaLangObjectNull = (Adapter != null);
        // 这里回调Adapter中的点击事件
        if (adapterJavaLangObjectNull) {
            // The schedule may still be null here; for example, a tap before setSchedule calls
            // onItemClick(button, null).
            Adapter.onItemClick(callbackArg, Schedule);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed field by field, so no field change ever triggers a rebind.
        return false;
    }
}
