/*
 * Builds the custom schedule fragment binding. The constructor collects the recycler, empty view
 * and add button into slots 1 to 3 of a four-slot array, and attaches an add-button listener that
 * calls onAddScheduleClick on the presenter when one is set. Presenter and view model can be set;
 * either one requests a rebind, but executeBindings updates nothing.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.custom.CustomScheduleFragment;
import ai.zile.app.schedule.custom.CustomScheduleViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleCustomFragmentBindingImpl extends ScheduleCustomFragmentBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.emptyView, 2);
        viewIdMap.put(R.id.btnAdd, 3);
    }

    public ScheduleCustomFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the highest slot (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ScheduleCustomFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]);
        setRootTag(root);
        // The listener reads mPresenter at click time, so clicks before setPresenter are ignored
        // and a replaced presenter receives later clicks without reattaching.
        btnAdd.setOnClickListener(v -> {
            if (mPresenter != null) mPresenter.onAddScheduleClick();
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks presenter first, then viewModel; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((CustomScheduleFragment) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((CustomScheduleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable CustomScheduleFragment presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CustomScheduleViewModel viewModel) {
        // The view model is stored and a rebind is requested, but nothing in this class reads
        // mViewModel.
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}
