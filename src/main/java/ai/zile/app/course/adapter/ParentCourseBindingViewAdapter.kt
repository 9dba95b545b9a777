/*
 * Binds each row of a MultiTypeAdapter. The row's item goes onto its binding with the item
 * presenter shared by all rows, and the binding is flushed at once. After that the optional
 * decorator gets the holder with its position and view type.
 */
package ai.zile.app.course.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.course.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

/** Parent-course rows take the item under BR.item and the click presenter under BR.adapter. */
abstract class ParentCourseBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>)
    : MultiTypeAdapter<T>(context, list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder this adapter creates is a BindingViewHolder; any other
        // holder throws ClassCastException here.
        val binding = (holder as BindingViewHolder<*>).binding
        binding.setVariable(BR.item, getList()[position])
        binding.setVariable(BR.adapter, itemPresenter)
        // This applies the variables now rather than later, so the views already show this
        // position's item when the decorator below runs.
        binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
