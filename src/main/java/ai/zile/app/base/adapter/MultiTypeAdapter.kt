/*
 * Keeps a per-position cache of view types alongside an observable list, and maps each view type
 * to a layout for inflation. The constructor fills the cache from the list's current items through
 * getViewType. It then registers a callback so that inserts, removals and changes in the list
 * update the cache and fire the matching RecyclerView notification. getItemViewType reads the
 * cache, and onCreateViewHolder turns that type into a layout through the registered map, so
 * subclasses must register every type they return before views are created.
 */
package ai.zile.app.base.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

/**
 * @describe 多类型 Adapter
 */
abstract class MultiTypeAdapter<T>(
        context: android.content.Context,
        list: ObservableArrayList<T>) : BindingViewAdapter<T>(context, list) {
    /**
     * 集合对应不同的 ViewType
     */
    protected var mCollectionViewType: MutableList<Int> = ArrayList()
    /**
     * item type  和 layoutRes Id的映射
     */
    private val mItemTypeToLayoutMap = ArrayMap<Int, Int>()

    /**
     * getViewType runs here during construction, before any subclass initializer, and a null item
     * throws on the not-null assertion.
     */
    init {
        list.forEachIndexed { index, _ ->
            mCollectionViewType.add(index, getViewType(list[index]!!))
        }
        list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {

            override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                println("9999:onItemRangeMoved")
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                println("9999:onItemRangeRemoved")
                // Removes from the highest index down so the lower indices stay valid: for
                // positionStart 2 and itemCount 3 it removes 4, then 3, then 2.
                for (i in positionStart + itemCount - 1 downTo positionStart) {
                    if (mCollectionViewType.size == 0) {
                        return
                    }
                    mCollectionViewType.removeAt(i)
                }
                // An emptied list gets a full refresh instead of a range removal.
                if (sender == null || sender.isEmpty()) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }
            }

            override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
                println("9999:onItemRangeChanged")
                // Recomputes the type for each changed position, since the new item there may map
                // to a different layout.
                for (i in positionStart until positionStart + itemCount) {
                    mCollectionViewType[i] = getViewType(sender[i]!!)
                }
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                println("9999:onItemRangeInserted")
                if (sender != null) {
                    // Inserting in ascending order keeps the new types together: two items at 1
                    // turn the cache [a, b, c] into [a, x, y, b, c].
                    for (i in positionStart until positionStart + itemCount) {
                        mCollectionViewType.add(i, getViewType(sender[i]!!))
                    }
                    notifyItemRangeInserted(positionStart, itemCount)
                }
            }

            override fun onChanged(sender: ObservableList<T>) {
                println("9999:onChanged")
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, getLayoutRes(viewType), parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Registering a view type again replaces its earlier layout.
     */
    fun addViewTypeToLayoutMap(viewType: Int?, layoutRes: Int?) {
        mItemTypeToLayoutMap.put(viewType, layoutRes)
    }

    /**
     * Positions beyond the cache fall back to type 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= mCollectionViewType.size) {
            return 0
        }
        return mCollectionViewType[position]
    }

    /**
     * @param viewType 每个 item 的类型
     * @return 布局Id
     */
    @LayoutRes
    protected fun getLayoutRes(viewType: Int): Int =
            mItemTypeToLayoutMap.get(viewType) ?: throw Resources.NotFoundException("$viewType has not registered");

    /**
     * @param item 集合中每个 item 的类型
     * @return 对应不同类型的 ViewType
     */
    abstract fun getViewType(item: Any): Int
}
