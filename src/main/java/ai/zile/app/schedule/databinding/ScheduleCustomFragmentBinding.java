/*
 * Abstract binding for the custom schedule fragment. It holds a list, an empty-state view and an
 * add button, plus two variables: the fragment acting as presenter and a view model. Both
 * variables start null and change only through the abstract setters.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.custom.CustomScheduleFragment;
import ai.zile.app.schedule.custom.CustomScheduleViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleCustomFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View btnAdd;

    @Nullable
    protected CustomScheduleFragment mPresenter;
    @Nullable
    protected CustomScheduleViewModel mViewModel;

    protected ScheduleCustomFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View emptyView, View btnAdd) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.btnAdd = btnAdd;
    }

    public abstract void setPresenter(@Nullable CustomScheduleFragment presenter);

    public abstract void setViewModel(@Nullable CustomScheduleViewModel viewModel);
}
