/*
 * Declares the views and variables of a selectable content row: cover image, title, type and
 * description views, plus a nullable ItemPresenter and an Object schedule that a subclass stores
 * through the abstract setters.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemScheduleSelectContentBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final TextView tvTitle;
    public final TextView tvType;
    public final TextView tvDescription;

    @Nullable
    protected ItemPresenter mAdapter;
    /**
     * Object-typed, so the row does not limit what kind of item it holds.
     */
    @Nullable
    protected Object mSchedule;

    /**
     * The four views are stored in final fields in parameter order; localFieldCount is only
     * forwarded.
     */
    protected ScheduleItemScheduleSelectContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivCover, TextView tvTitle, TextView tvType, TextView tvDescription) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvDescription = tvDescription;
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable Object schedule);
}
