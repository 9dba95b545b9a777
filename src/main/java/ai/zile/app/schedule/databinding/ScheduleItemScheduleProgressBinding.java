/*
 * Declares the views and variables of a schedule progress row: five public final view handles,
 * plus a nullable ItemPresenter and schedule value set through abstract setters that a subclass
 * implements.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemScheduleProgressBinding extends ViewDataBinding {
    public final TextView tvDay;
    public final TextView tvContentName;
    public final TextView tvAlbumName;
    public final ImageView ivCompleted;
    public final ImageView ivCurrent;

    @Nullable
    protected ItemPresenter mAdapter;
    /**
     * Typed as Object, so any item type can be set as the schedule; this class never reads its
     * fields.
     */
    @Nullable
    protected Object mSchedule;

    protected ScheduleItemScheduleProgressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvDay, TextView tvContentName, TextView tvAlbumName, ImageView ivCompleted, ImageView ivCurrent) {
        super(bindingComponent, root, localFieldCount);
        this.tvDay = tvDay;
        this.tvContentName = tvContentName;
        this.tvAlbumName = tvAlbumName;
        this.ivCompleted = ivCompleted;
        this.ivCurrent = ivCurrent;
    }

    /**
     * Abstract: the concrete subclass decides how storing a new adapter leads to a rebind.
     */
    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable Object schedule);
}
