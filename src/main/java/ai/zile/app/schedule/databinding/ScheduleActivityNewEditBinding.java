/*
 * Declares the binding for the NewEdit screen: a RecyclerView and a title fixed at construction,
 * and a bindable click listener that the Impl puts on the back arrow.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleActivityNewEditBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    /**
     * Because it is bindable, setting it through setClickListener notifies observers of this
     * property as well as requesting a rebind.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected ScheduleActivityNewEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
