/*
 * Holds the time-range screen's four text views and picker container, each set once by the
 * constructor, and the nullable SettingTimeActivity whose methods the subclass calls when those
 * views are tapped; setPresenter is left to the subclass.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.indulge.timesetting.SettingTimeActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivitySettingTimeBinding extends ViewDataBinding {
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView btnDelete;
    public final android.widget.TextView btnConfirm;
    public final android.widget.FrameLayout pickerContainer;

    @Nullable
    protected SettingTimeActivity mPresenter;

    /**
     * Arguments are positional and four of them share the TextView type, so a swapped pair still
     * compiles but wires the wrong view.
     */
    protected DeviceActivitySettingTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvStartTime, android.widget.TextView tvEndTime, android.widget.TextView btnDelete, android.widget.TextView btnConfirm, android.widget.FrameLayout pickerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.btnDelete = btnDelete;
        this.btnConfirm = btnConfirm;
        this.pickerContainer = pickerContainer;
    }

    public abstract void setPresenter(@Nullable SettingTimeActivity presenter);
}
