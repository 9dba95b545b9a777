/*
 * A dialog pinned to the bottom of the screen that lists audio items, tracks which one is playing,
 * and reports selections and removals to a listener. Items live in an ObservableArrayList that is
 * handed to the adapter, so changes to the list drive the RecyclerView. The dialog serves as the
 * item presenter, which handles clicks, and as the item decorator, which styles rows.
 * referenceList loads items and marks the playing one. onItemClick moves that mark or removes
 * rows. decorator bolds whichever row has its play flag set. Positions sent to the listener refer
 * to the dialog's current list.
 */
package ai.zile.app.player.dialog

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import ai.zile.app.player.bean.AudioListBean
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.business_player.R
import com.example.business_player.databinding.PlayerAudioListDialogBinding
import com.example.business_player.databinding.PlayerAudioListItemBinding

class AudioListDialog : Dialog, ItemPresenter<AudioListBean.ListBean>, ItemDecorator {


    companion object {
        val TAG: String = AudioListDialog::class.java.simpleName

        /**
         * Returns a new dialog wired to the listener; loading items through referenceList and
         * showing the dialog are left to the caller.
         */
        fun showDialog(
            context: Context,
            list: java.util.ArrayList<AudioListBean.ListBean>,
            itemInfoListener: ItemInfoListener
        ): AudioListDialog {
            return AudioListDialog(
                context,
                itemInfoListener
            )
        }
    }


    var bindingView: PlayerAudioListDialogBinding? = null
    var listDialog = ObservableArrayList<AudioListBean.ListBean>()
    var audioListDialogAdapter: AudioListDialogAdapter? = null
    var itemInfo: ItemInfoListener? = null
    /**
     * The one item whose play flag this dialog has set to true; keeping it here lets the flag be
     * cleared when another item takes over.
     */
    var playingItem: AudioListBean.ListBean? = null

    /**
     * item receives isPlay true when the user picks a new item, and false when it reports where
     * the playing item sits after a removal.
     */
    interface ItemInfoListener {
        fun item(position: Int, isPlay: Boolean)
        fun removeItem(position: Int)
    }

    constructor(
        context: Context,
        itemInfo: ItemInfoListener
    ) : super(context, R.style.dialog_animation_bottom) {
        init(context)
        this.itemInfo = itemInfo
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        init(context)
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        listener: DialogInterface.OnCancelListener?
    ) : super(
        context,
        cancelable,
        listener
    ) {
        init(context)
    }

    /**
     * The context is cast to Activity for ImmersionBar, so a non-Activity context throws
     * ClassCastException.
     */
    private fun init(context: Context) {
        bindingView = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.player_audio_list_dialog,
            null,
            false
        )
        bindingView!!.setDialog(this)
        ImmersionBar.with(context as Activity, this).init()
        setContentView(bindingView!!.root)

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val dialogWindow = this.window
        val lp = dialogWindow.attributes

        // A transparent background and zero decor padding let the content span the full width at
        // the bottom.
        dialogWindow.setBackgroundDrawable(ColorDrawable(0))
        dialogWindow.decorView.setPadding(0, 0, 0, 0)

        dialogWindow.attributes = lp.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }

        // The adapter shares the listDialog instance, so later edits to listDialog show up without
        // reassigning the adapter.
        audioListDialogAdapter =
            AudioListDialogAdapter(context, listDialog)
        audioListDialogAdapter!!.setItemDecorator(this)
        audioListDialogAdapter!!.setItemPresenter(this)
        bindingView!!.recyclerView.layoutManager = LinearLayoutManager(context)
        bindingView!!.recyclerView.adapter = audioListDialogAdapter
    }


    /**
     * 加载播放列表
     */
    fun referenceList(list: java.util.ArrayList<AudioListBean.ListBean>, index: Int) {
        // index must be valid for list, or list[index] throws. The old playing item's flag is
        // cleared before it is replaced, so an item missing from the new list does not stay
        // marked. For example, three items with index 1 mark the second item and set the title
        // count to 3.
        listDialog.clear()

        // 更新当前播放项为正在播放
        playingItem?.setPlay(false)
        playingItem = list[index]
        playingItem!!.setPlay(true)

        listDialog.addAll(list)
        bindingView!!.tvTitle.text = "音频列表 (${list.size})"
    }


    override fun onItemClick(v: View, item: AudioListBean.ListBean) {
        // indexOf relies on the item's equality, so the row found is the first equal entry.
        val index = listDialog.indexOf(item)
        if (v.id == R.id.item) {
            if (playingItem != item) {
                listDialog[index].setPlay(true)
                // Setting the element to itself fires the observable list's change event, so the
                // row rebinds and decorator restyles it.
                listDialog[index] = listDialog[index]
                if (playingItem != null) {
                    val beforeIndex = listDialog.indexOf(playingItem)
                    // If the previous item is no longer in the list, its flag is left unchanged.
                    if (beforeIndex > -1) {
                        playingItem!!.setPlay(false)
                        listDialog[beforeIndex] = playingItem!!
                    }
                }
                playingItem = item
                itemInfo!!.item(index, true)
            }
        } else if (v.id == R.id.hide) {
            // 不能删除正在播放
            if (playingItem == item) {
                ToastUtils2.show("正在播放无法删除哦~")
                return
            }

            // The listener gets the same index that was removed here, so its list stays in step
            // with this one.
            listDialog.removeAt(index)
            itemInfo!!.removeItem(index)

            // 获取被删除后某个位置的数据
            if (playingItem != null) {
                val beforeIndex = listDialog.indexOf(playingItem)
                if (beforeIndex > -1) {
                    itemInfo!!.item(beforeIndex, false)
                }
            }

            // 更新音频列表数量
            bindingView!!.tvTitle.text = "音频列表 (${listDialog.size})"
        }
    }

    /**
     * Styling depends only on the play flag of the item at position: bold #00BE73 text when it is
     * set, normal #000000 text otherwise.
     */
    override fun decorator(
        holder: BindingViewHolder<out ViewDataBinding?>,
        position: Int, viewType: Int
    ) {
        val binding = holder.getBinding() as PlayerAudioListItemBinding
        if (listDialog[position].isPlay()) {
            binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvName.setTextColor(
                Color.parseColor(
                    "#00BE73"
                )
            )
        } else {
            binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvName.setTextColor(
                Color.parseColor(
                    "#000000"
                )
            )
        }
    }
}
