/*
 * Abstract binding for the screen that proposes a first schedule: holds the list, the title bar,
 * the title view, and the LoginScheduleActivity that is set as the layout's variable.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.login.LoginScheduleActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleLoginScheduleBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Both title fields are typed as plain View, so a caller has to cast them before using any
     * specific widget methods.
     */
    public final View titleBar;
    public final View titleView;

    @Nullable
    protected LoginScheduleActivity mActivity;

    protected ScheduleLoginScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View titleBar, View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleView = titleView;
    }

    public abstract void setActivity(@Nullable LoginScheduleActivity activity);
}
