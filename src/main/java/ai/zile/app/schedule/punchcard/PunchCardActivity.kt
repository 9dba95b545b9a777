/*
 * Builds one day's check-in screen and keeps its edits. It loads the day's sign-in detail through
 * the view model and flattens it into one ObservableArrayList of section heads, history rows,
 * NotInfoBean placeholders and editable rows, which PunchCardAdapter shows. Each section is found
 * by scanning for its head bean, so the heads must stay in the order audio, video, reading,
 * family, trip. Edits return through onActivityResult from the editor route, the video clipper,
 * the album and the camera, and finished uploads add reading params. An MD5 taken after loading
 * lets back-press detect unsaved changes, and submit, publish and saveDraft send every section to
 * the view model.
 */
package ai.zile.app.schedule.punchcard

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.bean.EditItemBean
import ai.zile.app.base.dialog.ConfirmDialog
import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.retrofit.BaseApiClient
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.AlbumUtils
import ai.zile.app.base.utils.BitmapBytesUtils
import ai.zile.app.base.utils.CameraHelper
import ai.zile.app.base.utils.DeviceUtils
import ai.zile.app.base.utils.FilePathUtil
import ai.zile.app.base.utils.MatisseImageLoader
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import ai.zile.app.schedule.R
import ai.zile.app.schedule.bean.NotInfoBean
import ai.zile.app.schedule.bean.PunchCardAudioHeadBean
import ai.zile.app.schedule.bean.PunchCardFamilyHeadBean
import ai.zile.app.schedule.bean.PunchCardReadBean
import ai.zile.app.schedule.bean.PunchCardReadHeadBean
import ai.zile.app.schedule.bean.PunchCardShareBean
import ai.zile.app.schedule.bean.PunchCardStateBean
import ai.zile.app.schedule.bean.PunchCardTripHeadBean
import ai.zile.app.schedule.bean.PunchCardVideoBean
import ai.zile.app.schedule.bean.PunchCardVideoHeadBean
import ai.zile.app.schedule.bean.ReadingParamsBean
import ai.zile.app.schedule.bean.SignInDetailBean
import ai.zile.app.schedule.databinding.ScheduleFragmentPunchcardBinding
import ai.zile.app.schedule.punchcard.dialog.PicAndVideoSelectDialogFragment
import ai.zile.app.schedule.punchcard.dialog.PunchFinishActivityDialogFragment
import ai.zile.app.schedule.punchcard.dialog.PunchShareDialog
import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.uber.autodispose.AutoDispose
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.math.abs
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Reached through an ARouter path. As ItemPresenter it receives row clicks from the adapter in
 * onItemClick. As ItemDecorator it supplies the decorator hook, which does nothing here.
 */
@Route(path = "/schedule/fragment/punchcard")
class PunchCardActivity : BaseActivity<PunchCardViewModel, ScheduleFragmentPunchcardBinding>(),
    ItemPresenter<Any>,
    ItemDecorator {
    /**
     * Filled from the required "No" extra in initView. It is shown in binding.No and written into
     * the share title.
     */
    private var no: String = ""
    /**
     * Fingerprint of the editable content. It is taken at the end of loadData, or restored from
     * the saved bundle, and onBackPressed compares it with a fresh getUserFormMd5 to decide
     * whether to prompt before closing.
     */
    var oldUserMd5: String = ""
    /**
     * Sets up the status bar through initImmersionBar every time the base class asks for the
     * layout id, before the layout is inflated.
     */
    override fun getLayoutId(): Int {
        initImmersionBar()
        return R.layout.schedule_fragment_punchcard
    }

    /**
     * Raw strings from the server, replaced only when the loaded value is non-null, so they stay
     * "" otherwise. They go back unchanged to publishSignIn and saveDraft, and showShareDialog may
     * use one of them as the share brief.
     */
    var familyFunParams = ""
    var fieldTripParams = ""
    /**
     * Stays -1 until the detail loads or is restored. It is passed to the editor route, to every
     * getUploadUrl call and into the share links.
     */
    var checkId = -1
    /**
     * Server status of the day's entry. On a confirmed back-press, "PUBLISHED" leads to publish(),
     * and any other value, including null, leads to saveDraft.
     */
    var status: String? = null
    /**
     * Created once on first use in showShareDialog and reused after that.
     */
    var shareDialog: PunchShareDialog? = null
    /**
     * A new dialog is built on every showPicDialog call. Each button handler dismisses it and
     * clears this field before acting.
     */
    private var picDialog: PicAndVideoSelectDialogFragment? = null
    /**
     * Created lazily in showPicDialog. onActivityResult reads its cropFile for the camera result.
     */
    private var mCameraUtil: CameraHelper? = null
    private var adapter: PunchCardAdapter? = null
    /**
     * The single list behind the RecyclerView; the adapter gets this same instance. Section
     * boundaries are the positions of the head beans, so every edit helper rescans it instead of
     * caching indexes.
     */
    val items: ObservableArrayList<Any> = ObservableArrayList()
    /**
     * Fills items from the server only while the list is empty, so a second call after a restore
     * does nothing. The observer appends sections in a fixed order, and every helper below depends
     * on that order.
     */
    fun loadData() {
        super.initData()
        if (items.size > 0) return
        Log.e(tag, "loadData: ${items.size}")
        viewModel.getSignInDetail(this@PunchCardActivity, date).observe(this@PunchCardActivity) { punchCardBean ->
            val data = punchCardBean.data
            status = data.status
            signInDetail = data
            // The date must split on "-" into at least three parts, or the indexing throws. The
            // second and third parts become the month and day text.
            val l = date.split("-")
            dateText = "${l[1]}月${l[2]}日"
            // An empty dayNo puts the date with a check-in suffix into dateInfo2 and leaves the
            // toolbar title blank. Otherwise dateInfo gets the date and the title is "Day" plus
            // dayNo; for example, dayNo "12" gives "Day12".
            dayTitle = if (data.dayNo.isNullOrEmpty()) {
                binding.dateInfo2.text = "$dateText 打卡"
                ""
            } else {
                binding.dateInfo.text = dateText
                "Day${data.dayNo}"
            }
            binding.collapsingToolbarLayout.title = dayTitle
            checkId = data.checkId
            // Null server values leave these fields at "", so later string code needs no null
            // checks.
            if (data.familyFunParams != null) {
                familyFunParams = data.familyFunParams
            }
            if (data.fieldTripParams != null) {
                fieldTripParams = data.fieldTripParams
            }
            if (data.listenParams != null) {
                listenParams = data.listenParams
            }
            if (data.videoParams != null) {
                videoParams = data.videoParams
            }
            // The audio head comes first. Its placeholder is added only when there is neither
            // audio history nor any listen param row.
            items.add(PunchCardAudioHeadBean())
            audioHistoryList = data.audioHistory
            videoHistoryList = data.videoHistory
            if (data.audioHistory.isNullOrEmpty() && data.getlistenParamsArray().isNullOrEmpty()
            ) {
                items.add(NotInfoBean())
            }
            // Position flags for the history rows. The first history gets 0 and later ones get 1.
            // Every task gets 1, except the last task of the last history, which gets 2. For
            // example, two histories with two tasks each give 0, 1, 1, 1, 1, 2.
            data.audioHistory?.forEachIndexed { i, history ->
                if (i == 0) {
                    history.totalDurationstr = formatDuration(history.totalDuration)
                    history.topOrCenterOrBottomPosition = 0
                } else {
                    history.totalDurationstr = formatDuration(history.totalDuration)
                    history.topOrCenterOrBottomPosition = 1
                }
                items.add(history)
                // Inside this loop, i still means the outer history index; i2 is the task index.
                history.tasks?.forEachIndexed { i2, item ->
                    item.topOrCenterOrBottomPosition =
                        if (i == data.audioHistory.size - 1 && i2 == history.tasks.size - 1) 2 else 1
                    items.add(item)
                }
            }
            data.getlistenParamsArray()?.apply {
                items.addAll(this)
            }
            items.add(PunchCardVideoHeadBean())
            if (data.videoHistory.isNullOrEmpty() && data.getvideoPParamsArray().isNullOrEmpty()
            ) {
                items.add(NotInfoBean())
            }
            // Video history is packed into PunchCardVideoBean rows of up to three. index counts
            // from 1, and a new row starts after every third video unless that video was the last.
            // So 7 videos give rows of 3, 3 and 1, and 6 videos give 3 and 3 with no empty
            // trailing row.
            data.videoHistory?.apply {
                if (this.isNotEmpty()) {
                    var videoBean = PunchCardVideoBean()
                    items.add(videoBean)
                    var index = 1
                    this.forEach { video: SignInDetailBean.VideoHistoryBean ->
                        videoBean.list.add(video)
                        if (index % 3 == 0 && index != this.size) {
                            videoBean = PunchCardVideoBean()
                            items.add(videoBean)
                        }
                        index++
                    }
                }
            }
            data.getvideoPParamsArray()?.apply {
                items.addAll(this)
            }
            items.add(PunchCardReadHeadBean())
            // The reading placeholder is added when there is no reading history and readingParams
            // is null or exactly "[]". also returns the string itself, so the elvis branch runs
            // only when readingParams is null.
            if (data.readingHistory.isNullOrEmpty()) {
                data.readingParams?.also { s ->
                    if (s == "[]") {
                        items.add(NotInfoBean())
                    }
                } ?: items.add(NotInfoBean())
            }
            data.readingHistory?.apply {
                if (this.isNotEmpty()) {
                    // Stored so removeReadingParam can tell whether history rows still fill the
                    // reading section once the last param is removed.
                    readingHistorySize = this.size
                    var readBean = PunchCardReadBean()
                    items.add(readBean)
                    var index = 1
                    this.forEach { reading: SignInDetailBean.ReadingHistoryBean ->
                        readBean.list.add(reading)
                        // Uses the same grouping by three as the video rows above, so 4 readings
                        // give rows of 3 and 1.
                        if (index % 3 == 0 && index != this.size) {
                            readBean = PunchCardReadBean()
                            items.add(readBean)
                        }
                        index++
                    }
                }
            }
            // All backslashes are stripped before Gson parses the list. The parsed params go both
            // into readingParamsList and into items, after any reading history rows.
            data.readingParams?.also { s ->
                val json = s.replace("\\", "")
                val objectList: List<ReadingParamsBean.ReadParamsBean> =
                    Gson().fromJson(
                        json,
                        object : TypeToken<List<ReadingParamsBean.ReadParamsBean?>?>() {}.type
                    )
                readingParamsList.addAll(objectList)
                items.addAll(readingParamsList)
            }
            // Family and trip rows come only from the parsed arrays; there is no history for them.
            // Trip is the last section, so its rows run to the end of items.
            items.add(PunchCardFamilyHeadBean())
            if (data.familyFunParamsArray.isNullOrEmpty()) {
                items.add(NotInfoBean())
            }
            data.familyFunParamsArray?.apply {
                items.addAll(this)
            }
            items.add(PunchCardTripHeadBean())
            if (data.fieldTripParamsArray.isNullOrEmpty()) {
                items.add(NotInfoBean())
            }
            data.fieldTripParamsArray?.apply {
                items.addAll(this)
            }
            // Taken after the whole list is built, so the fingerprint matches the content as
            // loaded.
            oldUserMd5 = getUserFormMd5()
        }
    }

    /**
     * Set only in loadData and not among the saved keys, so after recreation it starts at 0 again.
     */
    var readingHistorySize = 0

    /**
     * Reads the required extras "date" and "No" with !!, so starting without them throws. isIssued
     * switches between the share button submit2 and the submit and save pair.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun initView() {
        showEmpty()
        DeviceUtils.track("daka_edit", "view")
        date = intent.getStringExtra("date")!!
        var avatar = intent.getStringExtra("avatar")
        no = intent.getStringExtra("No")!!
        isIssued = intent.getBooleanExtra("isIssued", false)
        binding.setActivity(this)
        binding.setLifecycleOwner(this)
        // The adapter wraps the same items instance, and row clicks and decoration are routed back
        // to this activity.
        binding.RC.layoutManager = LinearLayoutManager(activity)
        adapter = PunchCardAdapter(activity, items)
        adapter!!.setItemPresenter(this)
        adapter!!.setItemDecorator(this)
        binding.RC.adapter = adapter
        binding.RC.addOnChildAttachStateChangeListener(
            PunchCardChildAttachListener()
        )
        // Expanded title is white and collapsed title is black, to match the icon swaps done in
        // the offset listener.
        binding.collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#ffffffff"))
        binding.collapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor("#ff000000"))
        // Tracks scrollState as 1 for expanded, 2 for collapsed and 3 for in between. Drawables
        // are replaced only when a state is entered, not on every offset event.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (i == 0) {//展开状态
                // The expanded styling is reapplied only when the previous state was not already
                // expanded. scrollState starts at 3, so the first expanded event applies it.
                if (scrollState != 1) {
                    if (isIssued) {
                        binding.submit2.setImageDrawable(
                            activity.getDrawable(R.mipmap.punchcard_icon_share_1)
                        )
                    } else {
                        binding.submit.setBackground(
                            activity.getDrawable(R.drawable.schedule_issue_2_bg)
                        )
                        binding.save.setBackground(
                            activity.getDrawable(R.drawable.schedule_issue_2_bg)
                        )
                        binding.save.setTextColor(
                            com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorWhite)
                        )
                    }
                }
                scrollState = 1
            } else {
                if (abs(i) >= binding.appBarLayout.totalScrollRange) {//Collapsed 折叠状态
                    // The collapsed styling is applied only when coming from state 3. A jump
                    // straight from 1 to 2 keeps the expanded styling while scrollState still
                    // becomes 2.
                    if (scrollState != 2 && scrollState != 1) {
                        if (isIssued) {
                            binding.submit2.setImageDrawable(
                                activity.getDrawable(R.mipmap.punchcard_icon_share_2)
                            )
                        } else {
                            binding.submit.setBackground(
                                activity.getDrawable(R.drawable.schedule_issue_1_bg)
                            )
                            binding.save.setBackground(
                                activity.getDrawable(R.drawable.schedule_issue_2_fill_bg)
                            )
                            binding.save.setTextColor(
                                com.blankj.utilcode.util.ColorUtils.getColor(
                                    R.color.schedule_FFB604
                                )
                            )
                        }
                    }
                    scrollState = 2
                } else {//Internediate 中间状
                    scrollState = 3
                }
            }
        })
        // Issued entries show only the share icon. Entries not yet issued show the submit and save
        // buttons instead.
        binding.submit.visibility = if (isIssued) View.GONE else View.VISIBLE
        binding.submit2.visibility = if (isIssued) View.VISIBLE else View.GONE
        binding.save.visibility = if (isIssued) View.GONE else View.VISIBLE
        binding.No.text = no
        // The avatar extra may be null and is passed to Glide as is, with a circle crop.
        Glide.with(activity).load(avatar)
            .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .into(binding.avatar)
    }

    /**
     * Starts at 3 so the first expanded offset counts as a change of state.
     */
    var scrollState = 3
    var date: String = ""
    var isIssued: Boolean = false
    var listenParams = ""
    var videoParams = ""
    var dayTitle = ""
    var dateText = ""
    var audioHistoryList: List<SignInDetailBean.AudioHistoryBean>? = null
    var videoHistoryList: List<SignInDetailBean.VideoHistoryBean>? = null
    /**
     * With a saved bundle, the list and all params are rebuilt from it and no request is made.
     * loadData runs only on a fresh start. The unchecked as-casts assume the keys were written by
     * onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            val savedItems =
                getSerializable(keyItems) as ArrayList<Any>
            // Clears and refills the existing observable list rather than assigning a new one, so
            // the adapter keeps the same list instance.
            items.clear()
            savedItems.forEach { i: Any ->
                items.add(i)
            }
            val readParams =
                getSerializable(keyReading) as ArrayList<ReadingParamsBean.ReadParamsBean>
            readingParamsList.clear()
            readingParamsList.addAll(readParams)
            oldUserMd5 = getString(keyMd5) ?: ""
            Log.e(tag, "onRestoreInstanceState: before:${items.size}")
            listenParams = getString(keyListen) ?: ""
            familyFunParams = getString(keyFamily) ?: ""
            fieldTripParams = getString(keyTrip) ?: ""
            videoParams = getString(keyVideo) ?: ""
            // getInt returns 0 when the key is missing.
            checkId = getInt(keyCheckId)
            // The safe cast leaves signInDetail null if nothing was saved under the key. Then
            // back-press closes without a prompt, and submit reports empty content.
            signInDetail = getSerializable(keyResult) as? SignInDetailBean
        } ?: run {
            loadData()
        }
    }

    private val tag = "PunchCardActivity"
    /**
     * The bundle key for items; it happens to share its text with the log tag.
     */
    private val keyItems = "PunchCardActivity"
    private val keyListen = "listenParamsTag"
    private val keyFamily = "familyFunParamsTag"
    private val keyTrip = "fieldTripParamsTag"
    private val keyReading = "readingParamsTag"
    private val keyVideo = "videoParamsTag"
    private val keyCheckId = "checkIdTag"
    private val keyResult = "resultDataTag"
    private val keyMd5 = "oldUserMd5Tag"
    /**
     * Mirrors the reading param rows in items. New uploads are inserted at index 0, which is where
     * loadCover and showShareDialog read.
     */
    val readingParamsList = arrayListOf<ReadingParamsBean.ReadParamsBean>()
    /**
     * Rebuilt from readingParamsList just before every publish or draft save.
     */
    private var readingParamsJson = "[]"
    var signInDetail: SignInDetailBean? = null

    /**
     * Joins the toString of the four edit-item slices and readingParamsList into one labelled
     * string and hashes it with MD5. Any change to the content or order of those rows changes the
     * hash. listenParams, videoParams and the two raw server strings are not part of it.
     */
    private fun getUserFormMd5(): String {
        var listenItems = listenEditItems().toString()
        val videoItems = videoEditItems().toString()
        val readingItems = readingParamsList.toString()
        val familyItems = familyEditItems().toString()
        val tripItems = tripEditItems().toString()
        var data =
            "listen:$listenItems video:$videoItems reading:$readingItems family:$familyItems field:$tripItems"
        Log.e(tag, "getUserFormMd5: $data")
        val md5 = EncryptUtils.encryptMD5ToString(data)
        Log.e(tag, "getUserFormMd5 666: $md5")
        return md5
    }

    private val emptyHtml: String = "<font color=\"#6F6F6F\">暂无内容,请点击编辑添加...</font>"
    /**
     * Both the video upload and the cover upload pass in the same bean. It is added only when its
     * imageUrl is a non-empty http url, and only once. The new param goes to the front of readingParamsList, and
     * into items just before the family head, which is the end of the reading section.
     */
    private fun addReadingParam(param: ReadingParamsBean.ReadParamsBean) {
        if (TextUtils.isEmpty(param.imageUrl)) {
            return
        }
        // The video and cover uploads share one bean. If the video finishes first, it sets an http
        // imageUrl and adds the bean, and the later cover call then hits contains and returns. If
        // the cover finishes first, imageUrl is still empty, so nothing is added until the video
        // sets it.
        if (!param.imageUrl.startsWith("http", true) || readingParamsList.contains(param)) {
            return
        }
        // The family and trip heads always follow the reading head, so the index after it exists.
        if (items[readingHeadIndex() + 1] is NotInfoBean) {
            items.remove(items[readingHeadIndex() + 1])
        }
        readingParamsList.add(0, param)
        for (i in items) {
            if (i is PunchCardFamilyHeadBean) {
                items.add(items.indexOf(i), param)
                break
            }
        }
        // Runs after the insertion, so readingParamsList[0] in loadCover is the param just added.
        loadCover()
    }

    /**
     * Returns the index of the last PunchCardReadHeadBean found, or 0 when the list has none.
     */
    private fun readingHeadIndex(): Int {
        var readHeadIndex = 0
        items.forEachIndexed { i2, obj ->
            if (obj is PunchCardReadHeadBean) {
                readHeadIndex = i2
            }
        }
        return readHeadIndex
    }

    /**
     * Removes the param from both lists by equality. The placeholder goes back under the reading
     * head only when no params remain and readingHistorySize is 0.
     */
    private fun removeReadingParam(param: ReadingParamsBean.ReadParamsBean) {
        readingParamsList.remove(param)
        items.remove(param)
        if (readingParamsList.size == 0 && readingHistorySize == 0) {
            items.add(readingHeadIndex() + 1, NotInfoBean())
        }
    }

    /**
     * Dispatches on the clicked view id. Each editor route gets the current rows of its section as
     * editData, plus checkId. The request codes 111 family, 222 trip, 333 listening and 444 video
     * are matched again in onActivityResult.
     */
    override fun onItemClick(v: View, item: Any) {
        when (v.id) {
            R.id.cancelIcon -> {
                // The cast assumes only reading param rows carry a cancelIcon.
                val param = item as ReadingParamsBean.ReadParamsBean
                removeReadingParam(param)
            }
            R.id.editor -> {
                ARouter.getInstance().build("/schedule/fragment/editor")
                    .withObject("editData", familyEditItems())
                    .withString("title", "Family Fun")
                    .withInt("checkId", checkId).navigation(
                        this, 111
                    )
            }
            R.id.editor2 -> {
                ARouter.getInstance().build("/schedule/fragment/editor")
                    .withObject("editData", tripEditItems())
                    .withString("title", "Field trip")
                    .withInt("checkId", checkId).navigation(
                        this, 222
                    )
            }
            R.id.camera -> {
                showPicDialog()
            }
            R.id.listen_editor -> {
                ARouter.getInstance().build("/schedule/fragment/editor")
                    .withObject("editData", listenEditItems())
                    .withString("title", "Listening")
                    .withInt("checkId", checkId).navigation(
                        this, 333
                    )
            }
            R.id.video_editor -> {
                ARouter.getInstance().build("/schedule/fragment/editor")
                    .withObject("editData", videoEditItems())
                    .withString("title", "Video")
                    .withInt("checkId", checkId).navigation(
                        this, 444
                    )
            }
        }
    }

    /**
     * Replaces the whole listening slice with the editor result, then repairs the placeholder
     * under the audio head.
     */
    private fun setAudioEditItems(result: ArrayList<EditItemBean>) {
        removeAudioEditItems()
        // the listening items are inserted right before the video head
        var videoHeadPosition = 0
        // Keeps the last video head found; the default 0 is used only if there is none.
        items.forEachIndexed { index, item ->
            if (item is PunchCardVideoHeadBean) {
                videoHeadPosition = index
            }
        }
        items.addAll(videoHeadPosition, result)
        var audioPosition = 1
        items.forEachIndexed { index, item ->
            if (item is PunchCardAudioHeadBean) {
                audioPosition = index
            }
        }
        // The placeholder belongs only when there is no audio history and the new slice is empty.
        // Otherwise a leftover placeholder directly under the head is removed.
        if (this.audioHistoryList.isNullOrEmpty() && listenEditItems().isEmpty()) {
            if (items[audioPosition + 1] !is NotInfoBean) {
                items.add(audioPosition + 1, NotInfoBean())
            }
        } else {
            if (items[audioPosition + 1] is NotInfoBean) {
                items.remove(items[audioPosition + 1])
            }
        }
    }

    /**
     * Takes a snapshot of the slice first, then removes each bean from items by equality.
     */
    private fun removeAudioEditItems() {
        listenEditItems().forEach {
            items.remove(it)
        }
    }

    /**
     * Collects only EditItemBean rows strictly between the audio head and the video head, so
     * history rows and placeholders are never returned.
     */
    private fun listenEditItems(): ArrayList<EditItemBean> {
        var audioPosition = 0
        var videoHead = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardAudioHeadBean) {
                audioPosition = index
            }
            if (item is PunchCardVideoHeadBean) {
                videoHead = index
            }
        }
        val audioItems = arrayListOf<EditItemBean>()
        items.forEachIndexed { index, item ->
            if (index < videoHead && index > audioPosition && item is EditItemBean) {
                audioItems.add(item)
            }
        }
        return audioItems
    }

    /**
     * Replaces the video slice before the reading head, then repairs the placeholder under the
     * video head, using the same steps as the audio setter.
     */
    private fun setVideoEditItems(result: ArrayList<EditItemBean>) {
        removeVideoEditItems()
        // the video items are inserted right before the reading head
        var readHeadPosition = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardReadHeadBean) {
                readHeadPosition = index
            }
        }
        items.addAll(readHeadPosition, result)
        var videoPosition = 1
        items.forEachIndexed { index, item ->
            if (item is PunchCardVideoHeadBean) {
                videoPosition = index
            }
        }
        // Video history or any remaining video edit row keeps the placeholder away.
        if (this.videoHistoryList.isNullOrEmpty() && videoEditItems().isEmpty()) {
            if (items[videoPosition + 1] !is NotInfoBean) {
                items.add(videoPosition + 1, NotInfoBean())
            }
        } else {
            if (items[videoPosition + 1] is NotInfoBean) {
                items.remove(items[videoPosition + 1])
            }
        }
    }

    private fun removeVideoEditItems() {
        videoEditItems().forEach {
            items.remove(it)
        }
    }

    /**
     * Collects the EditItemBean rows strictly between the video head and the reading head.
     */
    private fun videoEditItems(): ArrayList<EditItemBean> {
        var videoPosition = 0
        var reading = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardVideoHeadBean) {
                videoPosition = index
            }
            if (item is PunchCardReadHeadBean) {
                reading = index
            }
        }
        val videoItems = arrayListOf<EditItemBean>()
        items.forEachIndexed { index, item ->
            if (index < reading && index > videoPosition && item is EditItemBean) {
                videoItems.add(item)
            }
        }
        return videoItems
    }

    /**
     * Replaces the family slice before the trip head. Family has no history, so only the new rows
     * decide the placeholder.
     */
    private fun setFamilyEditItems(result: ArrayList<EditItemBean>) {
        removeFamilyEditItems()
        // the family items are inserted right before the field trip head
        var tripHeadPosition = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardTripHeadBean) {
                tripHeadPosition = index
            }
        }
        items.addAll(tripHeadPosition, result)
        var familyPosition = 1
        items.forEachIndexed { index, item ->
            if (item is PunchCardFamilyHeadBean) {
                familyPosition = index
            }
        }
        if (familyEditItems().isEmpty()) {
            if (items[familyPosition + 1] !is NotInfoBean) {
                items.add(familyPosition + 1, NotInfoBean())
            }
        } else {
            if (items[familyPosition + 1] is NotInfoBean) {
                items.remove(items[familyPosition + 1])
            }
        }
    }

    private fun removeFamilyEditItems() {
        familyEditItems().forEach {
            items.remove(it)
        }
    }

    /**
     * Collects the EditItemBean rows strictly between the family head and the trip head.
     */
    private fun familyEditItems(): ArrayList<EditItemBean> {
        var familyPosition = 0
        var tripHead = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardFamilyHeadBean) {
                familyPosition = index
            }
            if (item is PunchCardTripHeadBean) {
                tripHead = index
            }
        }
        val familyItems = arrayListOf<EditItemBean>()
        items.forEachIndexed { index, item ->
            if (index < tripHead && index > familyPosition && item is EditItemBean) {
                familyItems.add(item)
            }
        }
        return familyItems
    }

    /**
     * Trip is the last section, so the new rows are appended at the end of items.
     */
    private fun setTripEditItems(result: ArrayList<EditItemBean>) {
        removeTripEditItems()
        items.addAll(items.size, result)
        var tripPosition = 1
        items.forEachIndexed { index, item ->
            if (item is PunchCardTripHeadBean) {
                tripPosition = index
            }
        }
        if (tripEditItems().isEmpty()) {
            // getOrNull covers the case where the trip head is the last row and nothing follows
            // it.
            if (items.getOrNull(tripPosition + 1) == null || items.getOrNull(tripPosition + 1) !is NotInfoBean) {
                items.add(tripPosition + 1, NotInfoBean())
            }
        } else {
            // The slice is non-empty here, so a row after the head exists.
            if (items[tripPosition + 1] is NotInfoBean) {
                items.remove(items[tripPosition + 1])
            }
        }
    }

    private fun removeTripEditItems() {
        tripEditItems().forEach {
            items.remove(it)
        }
    }

    /**
     * The slice runs from just after the trip head to the end of the list.
     */
    private fun tripEditItems(): ArrayList<EditItemBean> {
        val tripPosition = items.size
        var tripHead = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardTripHeadBean) {
                tripHead = index
            }
        }
        val tripItems = arrayListOf<EditItemBean>()
        items.forEachIndexed { index, item ->
            if (index < tripPosition && index > tripHead && item is EditItemBean) {
                tripItems.add(item)
            }
        }
        return tripItems
    }

    /**
     * Lets the user pick exactly one video. The result comes back as request 300, which
     * onActivityResult forwards to the clip screen.
     */
    fun openMatisse() {
        Matisse.from(this@PunchCardActivity)
            .choose(
                MimeType.ofVideo()
            )
            .countable(false)
            .maxSelectable(1)
            .showSingleMediaType(
                true
            )
            .gridExpectedSize(
                resources.getDimensionPixelSize(
                    R.dimen.grid_expected_size
                )
            )
            .restrictOrientation(
                -1
            )
            .thumbnailScale(
                0.85f
            )
            .imageEngine(
                MatisseImageLoader()
            )
            .forResult(300)
    }

    /**
     * Before signInDetail loads there is nothing to send, so the content counts as empty. Needs its
     * three history lists non-null; otherwise this throws.
     */
    private fun isEmptyContent(): Boolean {
        val signInDetail = signInDetail ?: return true
        // Counts as empty only when all three history lists, readingParamsList and all four edit
        // slices are empty. listenParams, videoParams and the family and trip strings are not
        // checked.
        if (signInDetail.audioHistory.isEmpty() &&
            signInDetail.videoHistory.isEmpty() &&
            signInDetail.readingHistory.isEmpty() &&
            readingParamsList.isEmpty() &&
            listenEditItems().isEmpty() &&
            videoEditItems().isEmpty() &&
            familyEditItems().isEmpty() &&
            tripEditItems().isEmpty()
        ) {
            return true
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun submit(share: Boolean) {
        Log.e(tag, "submitBtn: ")
        if (isEmptyContent()) {
            ToastUtils2.show("当前内容为空，请编辑后再提交喔～")
            return
        }
        DeviceUtils.track("data_done", "share")
        if (!isIssued) {
            EventBus.getInstance().post(
                31,
                Gson().toJson(PunchCardStateBean().also {
                    it.setPunch(true)
                    it.setDate(date)
                })
            )
        }
        val typeToken =
            object : TypeToken<ArrayList<ReadingParamsBean.ReadParamsBean?>?>() {}.type
        // Gson is built with HTML escaping off, so characters such as '=', '&' and '<' in urls
        // stay literal in the JSON instead of becoming unicode escapes.
        readingParamsJson = GsonBuilder().disableHtmlEscaping().create()
            .toJson(readingParamsList, typeToken)
        viewModel.publishSignIn(
            this@PunchCardActivity,
            date,
            readingParamsJson,
            familyFunParams,
            fieldTripParams,
            listenParams,
            videoParams,
            listenEditItems(),
            videoEditItems(),
            familyEditItems(),
            tripEditItems()
        ).observe(
            this@PunchCardActivity
        ) { returnData ->
            if (returnData) {
                // checkId is also used to build both web links on the share bean.
                viewModel.getShareInfo(this@PunchCardActivity, checkId).observe(this@PunchCardActivity) {
                    if (share) {
                        // The app icon is set as the default share bitmap. loadShareImage may
                        // replace it once a cover image loads.
                        val drawable =
                            ContextCompat.getDrawable(activity, R.mipmap.icon) as BitmapDrawable
                        it.data.setBitmap(drawable.bitmap)
                        it.data.setShowLocalUlr(BaseApiClient.baseH5Url + "/checkInSuccess?checkId=" + checkId)
                        it.data.setLink(BaseApiClient.baseH5Url + "/checkIn?checkId=" + checkId)
                        showShareDialog(it.data)
                        Log.e(tag, "submitBtn: url:${it.data.showLocalUlr}")
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun publish(finish: Boolean = true) {
        DeviceUtils.track("data_done", "share")
        if (!isIssued) {
            EventBus.getInstance().post(
                31,
                Gson().toJson(PunchCardStateBean().also {
                    it.setPunch(true)
                    it.setDate(date)
                })
            )
        }
        val typeToken =
            object : TypeToken<ArrayList<ReadingParamsBean.ReadParamsBean?>?>() {}.type
        readingParamsJson = GsonBuilder().disableHtmlEscaping().create()
            .toJson(readingParamsList, typeToken)
        viewModel.publishSignIn(
            this@PunchCardActivity,
            date,
            readingParamsJson,
            familyFunParams,
            fieldTripParams,
            listenParams,
            videoParams,
            listenEditItems(),
            videoEditItems(),
            familyEditItems(),
            tripEditItems()
        ).observe(
            this@PunchCardActivity
        ) { returnData ->
            if (returnData && finish) {
                finish()
            }
        }
    }

    /**
     * Looks only at the newest reading param. Urls ending in mp4 are skipped, and so is any bean
     * that already has a width or height. The clipper result sets both to at least 1, so only
     * album and camera images are measured here.
     */
    private fun loadCover() {
        val bean = readingParamsList[0]
        if (bean.imageUrl.endsWith("mp4", true)) {
            return
        }
        if (bean.imageWidth == 0 && bean.imageHeight == 0) {
            // The image is loaded with a circle crop into a ReadingParamsImageTarget, which is
            // given the bean itself.
            Glide.with(activity).load(bean.imageUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        com.bumptech.glide.load.resource.bitmap.CircleCrop()
                    )
                ).into(ReadingParamsImageTarget(bean))
        }
    }

    /**
     * The dialog is reused, and dismissing it always closes the activity. When it is not already
     * showing, this fills in the title, brief and image before showing it.
     */
    fun showShareDialog(it: PunchCardShareBean) {
        if (shareDialog == null) {
            shareDialog = PunchShareDialog.newInstance(activity!!)
        }
        shareDialog!!.setOnDismissListener {
            activity.finish()
        }
        if (!shareDialog!!.isShowing) {
            // Example: a server title of "Day 12" gives the digits "12", placed after the fixed
            // prefix with no and before dateText.
            it.setTitle("星光启蒙计划${no} 打卡Day" + extractDigits(it.getTitle()) + " " + dateText)

            // Brief priority: the first audio history's first task name, then the first video
            // name, then the family text, then the trip text. The last two keep only characters in
            // the range U+4E00 to U+9FA5.
            if (signInDetail?.audioHistory != null && signInDetail!!.audioHistory.size != 0) {
                val audioBean = signInDetail!!.audioHistory[0]
                // Assumes the first audio history has at least one task; an empty task list would
                // throw here.
                it.setBrief((audioBean.tasks[0].avName))
            } else if (signInDetail?.videoHistory != null && signInDetail!!.videoHistory.size != 0) {
                val videoBean = signInDetail!!.videoHistory[0]
                it.setBrief(videoBean.avName)
            } else if (familyFunParams.isNotEmpty()) {
                it.setBrief(familyFunParams.replace("[^\\u4e00-\\u9fa5]".toRegex(), ""))
            } else if (fieldTripParams.isNotEmpty()) {
                it.setBrief(fieldTripParams.replace("[^\\u4e00-\\u9fa5]".toRegex(), ""))
            }

            // Image priority: the newest reading param's shareImg, then the first reading history
            // cover, then the first video cover. With none of these, the dialog is shown right
            // away with the current data.
            if (readingParamsList.isNotEmpty()) {
                loadShareImage(it, readingParamsList[0].shareImg)
            } else if (signInDetail?.readingHistory != null && signInDetail!!.readingHistory.isNotEmpty()) {
                val readingHistoryBean = signInDetail!!.readingHistory[0]
                loadShareImage(it, readingHistoryBean.cover_img)
            } else if (signInDetail?.videoHistory != null && signInDetail!!.videoHistory.isNotEmpty()) {
                val videoHistoryBean = signInDetail!!.videoHistory[0]
                loadShareImage(it, videoHistoryBean.avCoverImg)
            } else {
                shareDialog!!.setShareData(it)
                shareDialog!!.show()
            }
        }
    }

    /**
     * Shows the dialog at once with the current data. When Glide delivers the image, the data is
     * set again so the dialog refreshes. A GIF keeps whatever bitmap the bean already had.
     */
    private fun loadShareImage(it: PunchCardShareBean, url: String) {
        Log.e(tag, "loadShareImage: $url")
        Glide.with(activity).load(url).into(
            object :
                SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (resource !is GifDrawable) {
                        // Turns the drawable into bytes and decodes them back, so the share bean
                        // gets its own new Bitmap rather than the one Glide holds.
                        val rawBitmap = (resource as BitmapDrawable).bitmap
                        val bytes = BitmapBytesUtils.bitmapToBytes(rawBitmap)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                        it.setBitmap(bitmap)
                    }
                    shareDialog!!.setShareData(it)
                }
            }
        )
        shareDialog!!.setShareData(it)
        shareDialog!!.show()
    }

    /**
     * Joins every run of digits in order. For example, "Day12 of 30" gives "1230", and a string
     * with no digits gives "".
     */
    fun extractDigits(oldString: String): String {
        val regex = "\\d+" // 正则表达式，\d 表示数字
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(oldString)
        val sb = StringBuffer()
        while (matcher.find()) { // 依次循环进行获取
            sb.append(matcher.group()) // 获取一个子字符串
        }
        return sb.toString()
    }

    /**
     * Takes a count of seconds. For example, 59 gives "59秒", 125 gives "2分5秒", and 3725 gives
     * "1小时2分5秒". Negative values fall into the first branch unchanged.
     */
    fun formatDuration(duration: Int): String {
        var durationStr: String

        when {
            duration < 60 -> durationStr = "${duration}秒"
            duration in 60..3599 -> {
                val minutes = duration / 60
                val seconds = duration % 60
                durationStr = "${minutes}分${seconds}秒"
            }
            else -> {
                val hours = duration / 3600
                val minutes = (duration % 3600) / 60
                val seconds = (duration % 3600) % 60
                durationStr = "${hours}小时${minutes}分${seconds}秒"
            }
        }
        return durationStr
    }

    /**
     * The first button asks for storage permission before opening the album. The second button
     * opens the video picker.
     */
    fun showPicDialog() {
        if (mCameraUtil == null) {
            mCameraUtil = CameraHelper(this)
        }
        picDialog = PicAndVideoSelectDialogFragment(
            View.OnClickListener {
                picDialog!!.dismiss()
                picDialog = null
                // The permission request is bound to the activity's scope through AutoDispose, so
                // its subscription ends with the lifecycle. Granting opens the album only if one
                // exists; refusing shows a dialog that offers the settings screen.
                rxPermissions.request(
                    *mutableListOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                        .toTypedArray()
                ).`as`(
                    AutoDispose.autoDisposable(
                        scopeProvider
                    )
                ).subscribe { granted ->
                    if (granted) {
                        if (AlbumUtils.hasAlbum()) {
                            mCameraUtil!!.openAlbum()
                        } else {
                            ToastUtils2.show("您的相册不存在")
                        }
                    } else {
                        ConfirmDialog.show(
                            activity,
                            "去设置",
                            "取消",
                            resources.getString(
                                R.string.base_permission_picture_title
                            ),
                            resources.getString(R.string.base_permission_picture),
                            PermissionDeniedCallback()
                        )
                    }
                }
            }, View.OnClickListener {
            picDialog!!.dismiss()
            picDialog = null
            openMatisse()
        }, false
        )
        picDialog!!.show(supportFragmentManager, "PicSelectDialogFragment")
    }

    override fun initImmersionBar() {
        // Turns off the library's keyboard handling and asks for dark status bar text.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).init()
    }


    /**
     * Only RESULT_OK results are handled. Every editor result carries an ArrayList<EditItemBean>
     * under "userEditdata", which replaces that section's rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            Log.e(tag, "requestCode: $requestCode")
            if (requestCode == 111 && data != null) {
                val result = data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                setFamilyEditItems(result)
            } else if (requestCode == 222 && data != null) {
                val result = data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                setTripEditItems(result)
            } else if (requestCode == CameraHelper.REQUEST_ALBUM && data != null) {
                // 202 carries a picked album image and keeps its source file (deleteFile false).
                // 201 reads cropFile, so mCameraUtil must already exist.
                val selectPath: String = FilePathUtil.getPath(this, data.data)
                val file = File(selectPath)
                compressAndUpload(file, false)
            } else if (requestCode == CameraHelper.REQUEST_CAMERA) {
                val file = mCameraUtil!!.cropFile
                compressAndUpload(file, true)
            } else if (requestCode == 333 && data != null) {
                val result = data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                setAudioEditItems(result)
            } else if (requestCode == 444 && data != null) {
                val result = data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                setVideoEditItems(result)
            } else if (requestCode == 300 && data != null) {
                // Only the first selection is used, which matches maxSelectable(1). The picked
                // file goes to the clip screen, whose result returns as 301.
                val mSelected = Matisse.obtainResult(data)
                Log.e("Matisse", "mSelected: >>>>>>" + mSelected[0].toString())
                val filePath = FilePathUtil.getPath(this, mSelected[0])
                val file = File(filePath)
                ARouter.getInstance()
                    .build("/schedule/activity/clip_video")
                    .withString("videoFile", file.absolutePath)
                    .navigation(this, 301)
            } else if (requestCode == 301 && data != null) {
                // The trimmed video and its thumbnail are both required extras. Width and height
                // default to 1, and both uploads fill the same bean, so addReadingParam adds it
                // once.
                val videoPath = data.getStringExtra("trimVideo")!!
                val coverPath = data.getStringExtra("thumbImg")!!
                val width = data.getIntExtra("width", 1)
                val height = data.getIntExtra("height", 1)
                Log.e(tag, "onActivityResult: width:$width height:$height")
                var bean = ReadingParamsBean.ReadParamsBean()
                bean.setImageHeight(height)
                bean.setImageWidth(width)
                uploadVideo(videoPath, bean)
                uploadImage(coverPath, bean)
            }
        }
    }

    /**
     * checkEmpty controls both the empty-content refusal and the success toast. The back-press
     * dialog passes false, so it saves silently even when the content is empty.
     */
    private fun saveDraft(checkEmpty: Boolean = true, finish: Boolean = true) {
        if (isEmptyContent() && checkEmpty) {
            ToastUtils2.show("当前内容为空，请编辑后再提交喔～")
            return
        }
        val typeToken =
            object : TypeToken<ArrayList<ReadingParamsBean.ReadParamsBean?>?>() {}.type
        // Serialized the same way as in submit, so drafts and published entries send the same JSON
        // form.
        readingParamsJson = GsonBuilder().disableHtmlEscaping().create()
            .toJson(readingParamsList, typeToken)
        viewModel.saveDraft(
            this@PunchCardActivity,
            date,
            readingParamsJson,
            familyFunParams,
            fieldTripParams,
            listenParams,
            videoParams,
            listenEditItems(),
            videoEditItems(),
            familyEditItems(),
            tripEditItems()
        ).observe(
            this@PunchCardActivity
        ) { returnData ->
            if (returnData) {
                if (checkEmpty)
                    ToastUtils.showShort("草稿保存成功")
                if (finish) {
                    finish()
                }
            }
        }
    }

    /**
     * Saves with the empty check and a toast, then closes on success.
     */
    fun onSaveDraftClick() {
        saveDraft(true, true)
    }

    override fun onBackPressed() {
        // When the video player handles the back press itself, nothing else happens.
        if (Jzvd.backPress()) {
            return
        }
        // Before the detail loads, or with an unchanged fingerprint, there is nothing new to keep,
        // so the screen closes without a prompt.
        if (signInDetail == null || oldUserMd5 == getUserFormMd5()) {
            finish()
        } else {
            // The first button closes without saving. The second button publishes a published
            // entry again, or saves a draft for any other status.
            PunchFinishActivityDialogFragment(
                View.OnClickListener {
                    finish()
                }, View.OnClickListener {
                    when (status) {
                        "SAVED" -> {
                            saveDraft(false, true)
                        }
                        "PUBLISHED" -> {
                            publish()
                        }
                        else -> {
                            saveDraft(false, true)
                        }
                    }
                }).show(supportFragmentManager, "punchFinishActivityDialogFragment")
        }
    }

    override fun onPause() {
        // Stops every video player when the screen leaves the foreground.
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * A missing file returns silently. The flow asks for an "mp4" upload url, then uploads with
     * the returned headers. The local trimmed file is deleted on any response, success or not; a
     * failure does nothing.
     */
    private fun uploadVideo(videoPath: String, bean: ReadingParamsBean.ReadParamsBean) {
        val videoPathFile = File(videoPath)
        if (!videoPathFile.exists()) {
            return
        }
        viewModel.getUploadUrl(this, checkId, "mp4")
            .observe(this) {
                viewModel.uploadFile(
                    it.data.uploadUrl,
                    it.data.headers.xossmetaauthor,
                    it.data.headers.contentType,
                    videoPathFile.absolutePath,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                        }

                        override fun onResponse(call: Call, response: Response) {
                            videoPathFile.delete()
                            if (response.isSuccessful()) {
                                // The bean update and list change run on the UI thread. Here it is
                                // the upload-url result captured by the observer, and its fileUrl
                                // becomes the bean's imageUrl.
                                runOnUiThread {
                                    bean.setImageUrl(it.data.fileUrl)
                                    addReadingParam(bean)
                                }
                            }
                        }
                    }
                )
            }
    }

    /**
     * Uploads the cover as "jpeg" and stores its url as the poster. The addReadingParam call that
     * follows adds nothing unless the video has already set imageUrl.
     */
    private fun uploadImage(imagePath: String, bean: ReadingParamsBean.ReadParamsBean) {
        val imagePathFile = File(imagePath)
        if (!imagePathFile.exists()) {
            return
        }
        viewModel.getUploadUrl(this@PunchCardActivity, checkId, "jpeg")
            .observe(this@PunchCardActivity) {
                viewModel.uploadFile(
                    it.data.uploadUrl,
                    it.data.headers.xossmetaauthor,
                    it.data.headers.contentType,
                    imagePathFile.absolutePath,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                        }

                        override fun onResponse(call: Call, response: Response) {
                            imagePathFile.delete()
                            if (response.isSuccessful()) {
                                runOnUiThread {
                                    bean.setPoster(it.data.fileUrl)
                                    addReadingParam(bean)
                                }
                            }
                        }
                    }
                )
            }
    }


    /**
     * Compresses the photo into the app's external files folder with Luban, which leaves files
     * under 200 KB as they are. It then uploads the result as "jpeg" and adds a new bean holding
     * only imageUrl. That bean has zero size, so loadCover measures it.
     */
    private fun compressAndUpload(
        photoFile: File,
        deleteFile: Boolean
    ) {
        val folderPath =
            Environment.getExternalStorageDirectory().toString() + "/Android/data/ai.zile.app/files/"
        val folder = File(folderPath)
        if (!folder.exists()) {
            if (folder.mkdir()) {
                Log.e("Ok", "ok")
            }
        }
        Luban.with(this@PunchCardActivity)
            .load(photoFile)
            .ignoreBy(200)
            .setTargetDir(folderPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File?) {
                    viewModel.getUploadUrl(this@PunchCardActivity, checkId, "jpeg")
                        .observe(this@PunchCardActivity) {
                            viewModel.uploadFile(
                                it.data.uploadUrl,
                                it.data.headers.xossmetaauthor,
                                it.data.headers.contentType,
                                file!!.absolutePath,
                                object : Callback {
                                    override fun onFailure(call: Call, e: IOException) {
                                        // For camera shots the uploaded file is deleted on failure
                                        // as well as on response. Album files are kept.
                                        if (deleteFile)
                                            file.delete()
                                        ToastUtils2.show(e.message.toString())
                                    }

                                    override fun onResponse(call: Call, response: Response) {
                                        if (deleteFile)
                                            file.delete()
                                        if (response.isSuccessful()) {
                                            runOnUiThread {
                                                val bean = ReadingParamsBean.ReadParamsBean()
                                                bean.setImageUrl(it.data.fileUrl)
                                                addReadingParam(bean)
                                            }
                                        } else {
                                            ToastUtils2.show(response.message())
                                        }
                                    }
                                })
                        }
                }

                // A compression error deletes the original camera file and shows nothing to the
                // user.
                override fun onError(e: Throwable) {
                    if (deleteFile)
                        photoFile.delete()
                }
            }).launch()
    }

    /**
     * Writes the keys that onCreate reads back. Every row in items must be serializable, or saving
     * the bundle fails. status, date, readingHistorySize and the history lists are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(keyItems, items as java.io.Serializable)
        outState.putString(keyMd5, oldUserMd5)
        outState.putSerializable(keyReading, readingParamsList as java.io.Serializable)
        outState.putString(keyListen, listenParams)
        outState.putString(keyFamily, familyFunParams)
        outState.putString(keyTrip, fieldTripParams)
        outState.putString(keyVideo, videoParams)
        outState.putInt(keyCheckId, checkId)
        outState.putSerializable(keyResult, signInDetail as java.io.Serializable?)
        super.onSaveInstanceState(outState)
        Log.e(tag, "onSaveInstanceState: ${items.size}")
    }

    /**
     * Applies no per-row decoration.
     */
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, spanSize: Int, last: Int) {

    }
}
