/*
 * Declares the add-button row of a schedule list: one Button, plus two nullable fields for the
 * item presenter and the AddSchedule value. No setters or abstract methods are declared here, so
 * subclasses decide how those fields get filled.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.bean.AddSchedule;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemLoginScheduleAddBinding extends ViewDataBinding {
    public final Button tvAdd;

    @Nullable
    protected ItemPresenter adapter;
    @Nullable
    protected AddSchedule schedule;

    protected ScheduleItemLoginScheduleAddBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button tvAdd) {
        super(bindingComponent, root, localFieldCount);
        this.tvAdd = tvAdd;
    }
}
