/*
 * Declares a footer row that has no named views but carries a presenter and a Footer value; the
 * subclass implements the setters and passes both values on when the row is tapped.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.bean.Footer;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemLoginScheduleFooterBinding extends ViewDataBinding {
    @Nullable
    protected ItemPresenter mAdapter;
    @Nullable
    protected Footer mSchedule;

    protected ScheduleItemLoginScheduleFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable Footer schedule);
}
