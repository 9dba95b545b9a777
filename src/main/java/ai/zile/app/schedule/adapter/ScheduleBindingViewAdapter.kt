/*
 * Binds each RecyclerView row through data binding: onBindViewHolder hands the holder to bindItem,
 * which sets the row's variables, flushes them and then lets any item decorator adjust the row.
 */
package ai.zile.app.schedule.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.schedule.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

/**
 * @Describe此adapter用于databinding
 */
abstract class ScheduleBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) : MultiTypeAdapter<T>(context, list) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for any holder that is not a BindingViewHolder, so
        // subclasses must create only that holder type.
        val bindingViewHolder = holder as BindingViewHolder<*>
        bindItem(bindingViewHolder, position)
    }

    open fun bindItem(holder: BindingViewHolder<*>, position: Int) {
        val item = getList()[position]
        // The same item goes into both item and schedule, and the presenter into both presenter
        // and adapter, so row layouts can use either name.
        holder.getBinding().setVariable(BR.item, item)
        holder.getBinding().setVariable(BR.presenter, getItemPresenter())
        holder.getBinding().setVariable(BR.schedule, item)
        holder.getBinding().setVariable(BR.adapter, getItemPresenter())
        // Applies the variables now rather than on the next frame, so the row is filled before the
        // decorator runs.
        holder.getBinding().executePendingBindings()
        val itemDecorator = getItemDecorator()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
