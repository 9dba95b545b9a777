/*
 * Binds every row the same way: the item and the adapter's presenter go into the row's binding,
 * and then the decorator is called with the row's position and type.
 */
package ai.zile.app.course.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.course.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

abstract class HaiNiManCourseBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>)
    : MultiTypeAdapter<T>(context, list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come from MultiTypeAdapter.onCreateViewHolder, so the cast matches the views it
        // inflated.
        bindItemViewHolder(holder as BindingViewHolder<*>, position)
    }

    open fun bindItemViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getList()[position]
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        // Applies the bindings now so the row shows this item before the decorator runs.
        holder.binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
