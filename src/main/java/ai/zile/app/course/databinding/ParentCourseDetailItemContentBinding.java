/*
 * Base binding for one section row. It exposes the last-play tag view and declares two bindable
 * variables, the OompSection shown and the ItemPresenter that receives taps. Each variable has an
 * abstract setter for the subclass.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ParentCourseDetailItemContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView idLastPlayTag;
    // variables
    @Bindable
    protected ai.zile.app.course.bean.OompSection mItem;
    @Bindable
    protected ai.zile.app.base.adapter.ItemPresenter mAdapter;
    protected ParentCourseDetailItemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView idLastPlayTag
        ) {
        super(bindingComponent, root, localFieldCount);
        this.idLastPlayTag = idLastPlayTag;
    }

    public abstract void setItem(@Nullable ai.zile.app.course.bean.OompSection item);

    /**
     * The implementation only stores the adapter, because click handling reads it at tap time.
     */
    public abstract void setAdapter(@Nullable ai.zile.app.base.adapter.ItemPresenter adapter);
}
