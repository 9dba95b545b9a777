/*
 * Binds each row the same way: the row's list item goes to the layout's item variable and the
 * adapter's presenter goes to presenter. The bindings then run at once, and afterwards the
 * optional decorator gets the holder, position and view type.
 */
package ai.zile.app.player.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.example.business_player.BR

/** The player's rows: each gets its item and the presenter, then the decorator. */
abstract class PlayerBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>)
    : MultiTypeAdapter<T>(context, list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        binding.setVariable(BR.item, getList()[position])
        binding.setVariable(BR.presenter, itemPresenter)
        // Running the bindings now means the decorator sees views that are already filled.
        binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
