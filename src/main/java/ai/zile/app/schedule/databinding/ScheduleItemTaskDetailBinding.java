/*
 * Declares a task detail row with index, play, completion and name views, plus nullable
 * ItemPresenter and TaskInfo variables, which a subclass stores through the abstract setters and
 * uses for clicks and text.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.bean.TaskDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskDetailBinding extends ViewDataBinding {
    public final TextView indexText;
    public final ImageView palyIcon;
    public final View completedIcon;
    public final TextView tvName;

    @Nullable
    protected ItemPresenter mAdapter;
    @Nullable
    protected TaskDetail.TaskInfo mSchedule;

    /**
     * Views are stored in final fields in parameter order, so each handle is fixed for the life of
     * the binding; localFieldCount is only forwarded.
     */
    protected ScheduleItemTaskDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView indexText, ImageView palyIcon, View completedIcon, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.indexText = indexText;
        this.palyIcon = palyIcon;
        this.completedIcon = completedIcon;
        this.tvName = tvName;
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable TaskDetail.TaskInfo schedule);
}
