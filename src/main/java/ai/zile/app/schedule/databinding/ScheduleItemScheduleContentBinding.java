/*
 * Declares, for a schedule event row, eight public view handles and two nullable variables, an
 * ItemPresenter and a ScheduleEventListBean, which a concrete subclass stores through the abstract
 * setters. The subclass passes the views to the constructor in parameter order, and each is kept
 * in a final field, so a view cannot be replaced after construction.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** An event row of a day's schedule; its decorator fills the views. The row and its push button hand the event to the adapter. */
public abstract class ScheduleItemScheduleContentBinding extends ViewDataBinding {
    public final View layoutContent;
    public final ImageView ivIcon;
    public final TextView tvTime;
    public final TextView tvName;
    public final TextView tvDescription;
    public final View viewSwitchOn;
    public final View viewSwitchOff;
    public final ImageView ivSendVideo;

    /**
     * Both variables may be null, so code that reads them, such as a click handler, must check
     * before use.
     */
    @Nullable
    protected ItemPresenter mAdapter;
    @Nullable
    protected LoginSchedule.ScheduleEventListBean mSchedule;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the views are only stored here.
     */
    protected ScheduleItemScheduleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View layoutContent, ImageView ivIcon, TextView tvTime, TextView tvName, TextView tvDescription, View viewSwitchOn, View viewSwitchOff, ImageView ivSendVideo) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContent = layoutContent;
        this.ivIcon = ivIcon;
        this.tvTime = tvTime;
        this.tvName = tvName;
        this.tvDescription = tvDescription;
        this.viewSwitchOn = viewSwitchOn;
        this.viewSwitchOff = viewSwitchOff;
        this.ivSendVideo = ivSendVideo;
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable LoginSchedule.ScheduleEventListBean schedule);
}
