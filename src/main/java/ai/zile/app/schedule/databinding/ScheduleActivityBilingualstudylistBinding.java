/*
 * Declares the binding for the bilingual study list screen: its RecyclerView and title view, fixed
 * at construction, and a nullable BilingualStudyListActivity variable.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.bilingual.list.BilingualStudyListActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleActivityBilingualstudylistBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * Set through setActivity; nothing in the Impl reads it, since its executeBindings is empty.
     */
    @Nullable
    protected BilingualStudyListActivity mActivity;

    protected ScheduleActivityBilingualstudylistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivity(@Nullable BilingualStudyListActivity activity);
}
