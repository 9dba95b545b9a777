/*
 * Declares the view fields and the variables of a schedule event row. A subclass finds the nine
 * views, passes them in constructor order, and implements the two setters. Its click handler and
 * binding pass then read the adapter and schedule fields.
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

/** An event row of the custom and first-login schedules: the event's name here, the rest from the screen's decorator. */
public abstract class ScheduleItemLoginScheduleContentBinding extends ViewDataBinding {
    public final View switchOffMask;
    public final ImageView ivEventType;
    public final TextView tvStartAt;
    public final TextView tvTimeLabel;
    public final ImageView ivMediaType;
    public final ImageView ivAlbumCover;
    public final TextView tvMediaType;
    public final TextView tvContentName;
    public final TextView textViewCourseTime;

    /**
     * Receives the row's clicks; while it is null, the subclass drops them.
     */
    @Nullable
    protected ItemPresenter mAdapter;
    /**
     * The event shown by this row; the subclass reads its name on each binding pass.
     */
    @Nullable
    protected LoginSchedule.ScheduleEventListBean mSchedule;

    /**
     * Arguments are assigned by position, so the subclass must pass the views in exactly this
     * order; the fields are final and never change.
     */
    protected ScheduleItemLoginScheduleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View switchOffMask, ImageView ivEventType, TextView tvStartAt, TextView tvTimeLabel, ImageView ivMediaType, ImageView ivAlbumCover, TextView tvMediaType, TextView tvContentName, TextView textViewCourseTime) {
        super(bindingComponent, root, localFieldCount);
        this.switchOffMask = switchOffMask;
        this.ivEventType = ivEventType;
        this.tvStartAt = tvStartAt;
        this.tvTimeLabel = tvTimeLabel;
        this.ivMediaType = ivMediaType;
        this.ivAlbumCover = ivAlbumCover;
        this.tvMediaType = tvMediaType;
        this.tvContentName = tvContentName;
        this.textViewCourseTime = textViewCourseTime;
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable LoginSchedule.ScheduleEventListBean schedule);
}
