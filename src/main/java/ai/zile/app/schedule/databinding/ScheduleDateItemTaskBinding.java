/*
 * Abstract binding for one date row in a list: a date text view, an ItemPresenter that receives
 * row clicks, and a String that is shown as the date and passed along with each click.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleDateItemTaskBinding extends ViewDataBinding {
    public final TextView tvDate;

    @Nullable
    protected ItemPresenter mAdapter;
    @Nullable
    protected String mSchedule;

    protected ScheduleDateItemTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvDate) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable String schedule);
}
