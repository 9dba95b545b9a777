/*
 * Abstract binding for the bilingual schedule screen. It holds the list, the title bar and the
 * apply button, plus the activity that apply clicks are sent to. The activity starts null and
 * changes only through setActivity, which subclasses implement.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.bilingual.BilingualScheduleActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleBilingualScheduleBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View titleBar;
    public final View btnApply;

    @Nullable
    protected BilingualScheduleActivity mActivity;

    protected ScheduleBilingualScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View titleBar, View btnApply) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.btnApply = btnApply;
    }

    public abstract void setActivity(@Nullable BilingualScheduleActivity activity);
}
