/*
 * Shows the user's favorite songs or stories in a RecyclerView whose backing list holds one header
 * object at index 0 followed by FavoriteListBean.ListBean rows, which is why most loops start at 1
 * and a size of 1 means the list is empty. loadData fills the list from the view model and gives
 * it to TouchHelper, whose listener writes drag reorders back into the list. An EventBus message
 * with code 30 switches edit mode; leaving edit mode clears the checks and sends the new order
 * through sortFavorites. The adapter calls decorator to bind each row and onItemClick for clicks,
 * and each row's number text doubles as that row's index in items.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import ai.zile.app.user.R
import ai.zile.app.user.bean.DislikeListBean
import ai.zile.app.user.bean.FavoriteBean
import ai.zile.app.user.bean.FavoriteItemHeadBean
import ai.zile.app.user.bean.FavoriteListBean
import ai.zile.app.schedule.bean.LoginSchedule
import ai.zile.app.user.bean.ResortBean
import ai.zile.app.player.bean.ScheduleControlEntity3
import ai.zile.app.user.databinding.UserFavoriteFragmentLayoutBinding
import ai.zile.app.user.databinding.UserFavoriteItemBinding
import ai.zile.app.user.databinding.UserFavoriteItemHeadBinding
import ai.zile.app.user.dialog.ItemDialog
import ai.zile.app.user.favorite.touchhelper.TouchHelper
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 我收藏的故事和歌曲
 */
@Route(path = "/user/fragment/favorite")
public class FavoriteFragment : BaseFragment<FavoriteViewModel, UserFavoriteFragmentLayoutBinding>(), ItemPresenter<Any>,
    ItemDecorator {

    /**
     * Created in initView; the TouchHelper listener and the click handlers dereference it with !!,
     * so they rely on initView having run first.
     */
    var adapter: FavoriteAdapter? = null
        private set
    /**
     * Set from the "type" argument in loadData; 1 selects songs and any other value stories, and
     * it is mapped to 6 or 7 whenever it is sent on.
     */
    var type = 0
        private set
    /**
     * While true, decorator shows checkboxes instead of row numbers, and RLitem clicks are
     * ignored.
     */
    var editing = false
    /**
     * Tracks only the select-all button; checking rows one by one does not change it.
     */
    private var allSelected = false
    var dialog: ItemDialog? = null
        private set
    /**
     * Shared list behind the adapter, TouchHelper and every handler below; once data is loaded,
     * index 0 holds headBean and the rows follow in display order.
     */
    val items = ObservableArrayList<Any>()
    /**
     * Drag results flow back here: the listener replaces the contents of items with TouchHelper's
     * reordered list and animates the move, so finishEditing later sends the dragged order.
     */
    val touchHelper = TouchHelper(object : TouchHelper.Listener {
        override fun onListChanged(list: ArrayList<Any>) {
            items.clear()
            items.addAll(list)
        }

        override fun onItemMoved(fromPosition: Int, toPosition: Int) {
            adapter!!.notifyItemMoved(fromPosition, toPosition)
        }
    })

    //首次弹出排序提示
    var showSortTip = true

    /**
     * A single header instance, added at index 0 of items by loadData and bound by decorator
     * through the head binding.
     */
    val headBean = FavoriteItemHeadBean()

    override fun onResume() {
        super.onResume()
        // Reattached on every resume so TouchHelper always holds the current activity.
        touchHelper.attachActivity(mActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_favorite_fragment_layout
    }

    override fun initView() {
        binding.fragment = this
        binding.lifecycleOwner = this
        //编辑状态切换：1 进入编辑，其他值结束编辑
        EventBus.getInstance().toObservable(30, Integer::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                //空的状态下不响应
                if (items.size == 1) return@subscribe
                // Any value other than 1 ends editing; when only the header is present, the early
                // return above skips both branches and setEditable.
                if (it.toInt() == 1) {
                    // The tip is shown only on the first entry into editing for each fragment
                    // instance.
                    if (showSortTip) {
                        ToastUtils2.show("\u957f\u6309\u6761\u76ee\u53ef\u4ee5\u81ea\u5b9a\u4e49\u6392\u5e8f")
                        showSortTip = false
                    }
                    editing = true
                    binding.CLEditor.visibility = View.VISIBLE
                    // A full refresh is needed because decorator swaps row numbers for checkboxes
                    // on every row.
                    adapter!!.notifyDataSetChanged()
                } else {
                    finishEditing()
                }
                // Dragging is allowed only while editing, using the flag that either branch has
                // just set.
                touchHelper.setEditable(editing)
            }
        binding.lifecycleOwner = this
        val layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.layoutManager = layoutManager
        adapter = FavoriteAdapter(mActivity, items).apply {
            setItemDecorator(this@FavoriteFragment)
            setItemPresenter(this@FavoriteFragment)
        }
        binding.recyclerView.adapter = adapter
        // ItemTouchHelper wraps touchHelper so that long-press drags on the list reach its
        // callbacks.
        ItemTouchHelper(touchHelper).attachToRecyclerView(binding.recyclerView)
    }

    override fun loadData() {
        super.loadData()
        //type：1 是儿歌，其他是故事
        type = arguments!!.getInt("type")
        headBean.name =
            if (type == 1) "\u6211\u6536\u85cf\u7684\u513f\u6b4c" else "\u6211\u6536\u85cf\u7684\u6545\u4e8b"
        viewModel.fetchFavorites(type)!!.observe(this, Observer {
            if (it != null && it.size > 0) {
                // With 5 favorites, the header total shows 5 and items ends up with 6 entries,
                // header included.
                headBean.total = "\u5171${it.size}\u9996"
                items.add(headBean)
                items.addAll(it)
                // TouchHelper receives the list only when rows exist; in the empty case items
                // holds just the header, which is the size-1 state the other handlers test.
                touchHelper.setList(items)
            } else {
                headBean.total = "\u51710\u9996"
                items.add(headBean)
                ToastUtils2.show(
                    if (type == 1) "\u513f\u6b4c\u6682\u65e0\u6536\u85cf"
                    else "\u6545\u4e8b\u6682\u65e0\u6536\u85cf"
                )
            }
            // Content is shown for both the filled and the empty result.
            showContent()
        })
    }

    /**
     * 全选
     * */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun toggleSelectAll(v: View) {
        // Flips between checking and unchecking every row, swaps the button background and label,
        // then recolors the delete button through updateDeleteButton.
        if (!allSelected) {
            setAllChecked(true)
            allSelected = true
            v.background = mActivity.getDrawable(R.drawable.check_box)
            binding.selectAll.text = "\u53d6\u6d88\u5168\u9009"
        } else {
            setAllChecked(false)
            allSelected = false
            v.background = mActivity.getDrawable(R.drawable.check_box_b)
            binding.selectAll.text = "\u5168\u9009"

        }
        updateDeleteButton()
    }

    private fun setAllChecked(checked: Boolean) {
        //第一个是头，没必要
        for (i in 1 until items.size) {
            val item = items[i] as FavoriteListBean.ListBean
            item.isCheck = checked
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 结束编辑状态，取消所有勾选，并提交新的排序
     */
    fun finishEditing() {
        editing = false
        binding.CLEditor.visibility = View.GONE
        //空的状态下点结束，不处理
        if (items.size == 1) return

        setAllChecked(false)

        // Maps each audioId to its index in items; for example, rows with ids 12 then 7 give
        // {"12":"1","7":"2"}, so positions start at 1 because of the header.
        val resortBean = ResortBean()
        for (i in 1 until items.size) {
            val item = items[i] as FavoriteListBean.ListBean
            resortBean.map[item.audioId.toString()] = i.toString()
        }
        // The map is sent as a JSON body.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            JSONObject(resortBean.map).toString()
        )
        viewModel.sortFavorites(requestBody)
    }

    fun deleteSelected() {
        // Checked rows are collected first and removed in a second loop, so the scan's indices do
        // not shift while rows are being removed.
        val dislikes = ArrayList<Any>()
        for (i in 1 until items.size) {
            val item = items[i] as FavoriteListBean.ListBean
            if (item.isCheck) {
                dislikes.add(items[i])
            }
        }
        val bean = DislikeListBean()
        for (dislike in dislikes) {
            val item = dislike as FavoriteListBean.ListBean
            bean.audioIds.add(item.audioId)
            // Removed by object rather than by index, so the order of removal does not matter.
            items.remove(dislike)
        }
        adapter!!.notifyDataSetChanged()
        // TouchHelper gets the shortened list so later drags work on the current rows.
        touchHelper.setList(items)
        viewModel.removeDislike(bean)
        updateDeleteButton()
    }

    /**
     * Returns at the first checked row with the active color; the second color is used only when
     * no row is checked, including when only the header is left.
     */
    private fun updateDeleteButton() {
        for (i in 1 until items.size) {
            val item = items[i] as FavoriteListBean.ListBean
            if (item.isCheck) {
                binding.deleteButton.setTextColor(Color.parseColor("#FE6060"))
                return
            }
        }
        binding.deleteButton.setTextColor(Color.parseColor("#C6C6C6"))
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun decorator(
        holder: BindingViewHolder<out ViewDataBinding>,
        position: Int,
        viewType: Int
    ) {
        // Header and rows are told apart by the binding type the adapter created.
        if (holder.binding is UserFavoriteItemHeadBinding) {
            val binding = holder.binding as UserFavoriteItemHeadBinding
            if (type == 1) {
                binding.icon.setImageDrawable(mActivity.getDrawable(R.mipmap.icon_song))
            } else {
                binding.icon.setImageDrawable(mActivity.getDrawable(R.mipmap.icon_story))
            }
        } else if (holder.binding is UserFavoriteItemBinding) {
            val binding = holder.binding as UserFavoriteItemBinding
            // The row number is the adapter position, so with the header at 0 the first row shows
            // 1; the click handlers read this text back as the row's index in items.
            binding.tvNumber.text = position.toString()
            if (editing) {
                binding.moreIcon.setImageDrawable(mActivity.getDrawable(R.mipmap.more2))
                binding.tvNumber.visibility = View.INVISIBLE
                binding.check.visibility = View.VISIBLE
                // Checkbox state is taken from the model, so rows rebound after scrolling keep
                // their checks.
                val item = items[position] as FavoriteListBean.ListBean
                binding.check.isChecked = item.isCheck
                if (item.isCheck) {
                    binding.check.background = mActivity.getDrawable(R.drawable.check_box2)
                } else {
                    binding.check.background = mActivity.getDrawable(R.drawable.check_box_b2)
                }
            } else {
                binding.moreIcon.setImageDrawable(mActivity.getDrawable(R.mipmap.more))
                binding.tvNumber.visibility = View.VISIBLE
                binding.check.visibility = View.GONE
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemClick(view: View, item: Any) {
        // Push sends the whole list starting from its first row.
        if (view.id == R.id.push) {
            //空的状态下点推送不处理
            if (items.size == 1) return
            //设备休眠或断网
            if (SpUtils.getDeviceVersion() == -1) {
                ToastUtils2.show("\u8bbe\u5907\u4f11\u7720\u6216\u65ad\u7f51\uff0c\u65e0\u6cd5\u63a8\u9001")
                return
            }
            //设备版本过低
            if (SpUtils.getDeviceVersion() < 311811) {
                ToastUtils2.show("\u8bbe\u5907\u7248\u672c\u8fc7\u4f4e,\u5347\u7ea7\u540e\u518d\u8bd5\u5594~")
                return
            }
            //从第一首开始推送
            viewModel.sendControlEntity(
                mActivity,
                ScheduleControlEntity3(
                    0,
                    if (type == 1) 6 else 7
                )
            )
        } else if (view.id == R.id.addSchedule) {
            //空的状态下点添加不处理
            if (items.size == 1) return

            // The first favorite supplies the title and image shown on the schedule screen.
            val item = items[1] as FavoriteListBean.ListBean
            val taskBean = LoginSchedule.ScheduleEventListBean()
            taskBean.funcType = "audio-album"
            //type字段，6是儿歌，7是故事
            taskBean.type = if (type == 1) 6 else 7
            taskBean.name = if (type == 1) "\u6211\u6536\u85cf\u7684\u513f\u6b4c" else "\u6211\u6536\u85cf\u7684\u6545\u4e8b"
            // The task bean is passed to the schedule screen as a JSON string.
            val json = Gson().toJson(taskBean)
            //进入日程编辑界面
            ARouter.getInstance().build("/schedule/change/schedule")
                .withInt("type", 0)
                .withInt("isSystemSchedule", 1)
                .withString("formTaskDetailActivityTitile", item.audioName)
                .withString("formTaskDetailActivityImageUrl", item.imageUrl)
                .withSerializable("scheduleEventListBeanstr", json)
                .withString("funcType", "audio-album")
                .withBoolean("isLogin", true)
                .withBoolean("isFromFavorite", true)
                .navigation()
        } else if (view.id == R.id.RLitem) {
            if (editing) {
                return
            }
            val numberView: TextView = (view as RelativeLayout).getChildAt(0) as TextView
            // The number text equals the row's position in items; subtracting 1 gives its position
            // in the header-less temp list, so a tap on row "3" starts at temp index 2.
            val index = numberView.text.toString().toInt()
            val bean = FavoriteListBean()
            //第一个是头，点击第一个条目走FavoriteListBean第一个条目
            bean.index = index - 1
            // This local hides the field and is a view over the rows only, without the header.
            val items = items.subList(1, items.size)
            val temp = ArrayList<FavoriteListBean.ListBean>()
            for (t: Any in items) {
                temp.add(t as FavoriteListBean.ListBean)
            }
            bean.favoriteType = if (type == 1) 6 else 7
            bean.list = temp
            //通知播放页继续播放收藏列表
            EventBus.getInstance().post(29, bean)
            mActivity.finish()
        } else if (view.id == R.id.check) {
            val checkBox = view as CheckBox
            val parent = checkBox.parent as RelativeLayout
            val numberView: TextView = parent.getChildAt(0) as TextView
            // The number text is read even in edit mode, because INVISIBLE hides the view but
            // keeps its text.
            val index = numberView.text.toString().toInt()
            val item = items[index] as FavoriteListBean.ListBean
            if (item.isCheck) {
                item.isCheck = false
                checkBox.setBackground(mActivity.getDrawable(R.drawable.check_box_b2))
            } else {
                item.isCheck = true
                checkBox.setBackground(mActivity.getDrawable(R.drawable.check_box2))
            }
            item.isCheck = checkBox.isChecked
            updateDeleteButton()
        } else if (view.id == R.id.palyIcon) {
            val bean = item as FavoriteListBean.ListBean
            val numberView: TextView = (view.parent as RelativeLayout).getChildAt(0) as TextView
            // index is the row's position in items: onRemove uses it directly for removeAt, and
            // onPush subtracts 1 to get its position among rows only.
            bean.index = numberView.text.toString().toInt()
            showItemDialog(bean)
        }
    }

    /**
     * 三个点点击后的弹窗
     * */
    private fun showItemDialog(data: FavoriteListBean.ListBean) {
        hideKeyboard()
        // The dialog is built once and reused; its callbacks work on the item they are given, not
        // on data.
        if (dialog == null) {
            dialog = ItemDialog.create(mActivity!!, object : ItemDialog.Callback {
                override fun onPush(item: FavoriteListBean.ListBean) {
                    //设备休眠或断网
                    if (SpUtils.getDeviceVersion() == -1) {
                        ToastUtils2.show("\u8bbe\u5907\u4f11\u7720\u6216\u65ad\u7f51\uff0c\u65e0\u6cd5\u63a8\u9001")
                        return
                    }
                    //设备版本过低
                    if (SpUtils.getDeviceVersion() < 311811) {
                        ToastUtils2.show("\u8bbe\u5907\u7248\u672c\u8fc7\u4f4e,\u5347\u7ea7\u540e\u518d\u8bd5\u5594~")
                        return
                    }
                    viewModel.sendControlEntity(
                        mActivity,
                        ScheduleControlEntity3(
                            item.index - 1,
                            if (type == 1) 6 else 7
                        )
                    )
                    dialog!!.cancel()
                }

                override fun onRemove(item: FavoriteListBean.ListBean) {
                    val bean = FavoriteBean()
                    bean.albumId = item.albumId
                    bean.audioId = item.audioId
                    // The row leaves `items` only once the server call reports success; the full
                    // refresh then renumbers the rows after it.
                    viewModel.updateFavorite(bean)!!.observe(this@FavoriteFragment, Observer {
                        if (it) {
                            items.removeAt(item.index)
                            adapter!!.notifyDataSetChanged()
                        }
                    })
                    // The dialog is cancelled at once, without waiting for the server result
                    // observed above.
                    dialog!!.cancel()
                }
            })
        }
        // The listener is set again on every call; destroy here pairs with the ImmersionBar init
        // done after show.
        dialog!!.setOnDismissListener {
            //取消状态栏同步
            if (dialog != null) ImmersionBar.destroy(activity!!, dialog!!)
        }
        // If the dialog is already showing, this returns before setTitle and setData, so its
        // current item is kept.
        if (dialog!!.isShowing) return
        dialog!!.show()
        dialog!!.setTitle(data.audioName.toString())
        dialog!!.setData(data)
        //状态栏同步
        ImmersionBar.with(activity!!, dialog!!).statusBarDarkFont(true).init()
    }

    private fun hideKeyboard() {
        // If the service is missing, nothing happens; otherwise the keyboard is hidden using the
        // decor view's window token.
        val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(mActivity.window.decorView.windowToken, 0)
        }
    }
}
