/*
 * Plays a list of course videos one after another. initData reads the list, the starting index and
 * the source ("HaiNiMan" or any other value) from the launching intent, then calls
 * loadCurrentVideo, which fetches a playable URL through VideoPlayerViewModel and starts the
 * player. The progress listener set in initView drives the rest. For non-HaiNiMan sources it
 * queues a completion record once progress passes 60. Near the end it clears the saved position
 * and either finishes or moves to the next index after three seconds. Queued records are reported
 * one at a time by reportNextRecord, and playback positions are kept in SharedPreferences per
 * section id so a later visit resumes where onDestroy left off.
 */
package ai.zile.app.course.player.video

import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.ProgressListener
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import ai.zile.app.course.R
import ai.zile.app.course.bean.HaiNiManLessonBean
import ai.zile.app.course.bean.OompBaseReport
import ai.zile.app.course.bean.OompSection
import ai.zile.app.course.databinding.ParentCourseVideoPlayerActivityBinding

import android.content.Context
import android.os.Handler

import androidx.lifecycle.Observer

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson

@Route(path = "/course/player/videoplayer")
class VideoPlayerActivity : BaseActivity<VideoPlayerViewModel, ParentCourseVideoPlayerActivityBinding>() {
    /**
     * Set when the last second of the current video is reached, so the end branch runs once per
     * video. Each newly set-up video resets it to false, and while it is true onDestroy skips
     * saving the position.
     */
    var completed: Boolean = false
    var reporting: Boolean = false
    var lessonId = 0
    var sectionId = 0
    /**
     * Index into haiNiManLessons or sectionList, whichever matches from. The progress listener
     * advances it and loadCurrentVideo reads it.
     */
    var currentIndex = 0
    var sectionList: ArrayList<OompSection>? = null
    var haiNiManLessons: ArrayList<HaiNiManLessonBean>? = null

    /**
     * Keeps the "almost finished" toast to a single showing for the whole activity, since nothing
     * sets it back to true.
     */
    var autoPlay = true
    /**
     * Holds the delayed next-video load, so onDestroy can cancel it.
     */
    val handler = Handler()

    /**
     * Pending completion reports keyed "lessonId_sectionId". An entry is removed only after the
     * server accepts it.
     */
    val records = HashMap<String, SectionRecord>()
    /**
     * Keeps every key ever added, even after its record is removed, so each lesson/section pair is
     * queued at most once per activity. For example, ticks at 61, 62 and 63 percent for lesson 3,
     * section 7 all build "3_7", and only the first adds a record.
     */
    private val recordKeys = ArrayList<String>()

    var videoName = ""
    var from = ""

    class SectionRecord {
        var lessonId: Int = 0
        var sectionId: Int = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.parent_course_video_player_activity
    }

    /**
     * Runs on every progress tick past 60. The key check turns repeats into no-ops, and each new
     * record starts a report at once.
     */
    fun addSectionRecord(lessonId: Int, sectionId: Int) {
        val key = lessonId.toString() + "_" + sectionId.toString()
        if (recordKeys.contains(key)) {
            return
        }
        recordKeys.add(key)
        // 新增一个record
        val record = SectionRecord()
        record.lessonId = lessonId
        record.sectionId = sectionId
        records[key] = record
        reportNextRecord()
    }

    /**
     * Sends at most one report per call, because the loop returns after the first key. The
     * observer then removes that key on success and calls this again, so the queue drains one
     * request at a time. On failure the key stays and is sent again with the next new record.
     * When from is "HaiNiMan", nothing is sent.
     */
    fun reportNextRecord() {
        // records is a HashMap, so the record sent first is whichever key its iteration yields,
        // not the one added first.
        for (key in records.keys) {
            reporting = true
            // 汇报该record
            if (from != "HaiNiMan") {
                val record = records[key]
                val report = OompBaseReport()
                report.score = 5
                val json = Gson().toJson(report)
                val reqParam = HashMap<String, Any?>()
                reqParam["sectionId"] = record?.sectionId
                reqParam["eventType"] = "section_complete"
                reqParam["reportJson"] = json
                // Each call gets its own LiveData, observed with this activity as the lifecycle
                // owner.
                val data = viewModel.reportSection(reqParam.toMap())
                data?.observe(this@VideoPlayerActivity, Observer { success ->
                    reporting = false
                    // 成功的话，从records中删去，并发起下一个
                    if (success) {
                        records.remove(key)
                        reportNextRecord()
                    }
                    // 发送事件
                    EventBus.getInstance().post(26, sectionId)
                })
            }
            return
        }
    }

    override fun initView() {
        binding.setActivity(this@VideoPlayerActivity)
        showContent()

        // The when runs at most one branch per tick. A tick at progress 98 that shows the toast
        // skips the end check, and a later tick picks the end check up.
        binding.player.setProgress(object : ProgressListener {
            override fun onProgress(progress: Int, position: Long, duration: Long) {
                // 进度大于60的话，就记录
                if (progress > 60 && from != "HaiNiMan") {
                    addSectionRecord(lessonId, sectionId)
                }
                when {
                    // Matches 98 exactly, so if the ticks jump past 98 the toast never shows.
                    progress == 98 && autoPlay -> {
                        autoPlay = false
                        ToastUtils2.show("${videoName}即将放完咯~")
                    }
                    (duration - position) < 1000 && !completed -> {
                        completed = true
                        // Stores 0 so a finished video starts from the beginning next time.
                        saveProgress(this@VideoPlayerActivity, sectionId.toString(), 0)
                        when (from) {
                            "HaiNiMan" -> {
                                // With 4 lessons, index 3 is the last and finishes the activity,
                                // while indexes 0 to 2 move on to the next lesson.
                                if (haiNiManLessons!!.size - 1 == currentIndex) {
                                    finish()
                                    ToastUtils2.show("全部播放完成咯~")
                                } else {
                                    ToastUtils2.show("三秒后播放下集~")
                                    currentIndex++
                                    handler.postDelayed({
                                        loadCurrentVideo()
                                    }, 3000)
                                }
                            }
                            else -> {
                                if (sectionList!!.size - 1 == currentIndex) {
                                    finish()
                                    ToastUtils2.show("全部播放完成咯~")
                                } else {
                                    ToastUtils2.show("三秒后播放下集~")
                                    currentIndex++
                                    handler.postDelayed({
                                        loadCurrentVideo()
                                    }, 3000)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        from = intent.getStringExtra("from")
        // Only the list matching from is read later, so the other one may be absent.
        haiNiManLessons =
            intent.getParcelableArrayListExtra("haiNiManListBean")
        sectionList = intent.getParcelableArrayListExtra("listBean")
        // Used only to build record keys.
        lessonId = intent.getIntExtra("lessonId", 0)
        currentIndex = intent.getIntExtra("currentIndex", 0)
        loadCurrentVideo()
    }

    /**
     * For HaiNiMan, the item's id loads a section list, and the first section's preview is then
     * requested and played, which takes two chained requests. Otherwise a single request returns a
     * section whose ext.previewUrl is played. Both paths reset completed, seek to the saved
     * position and start.
     */
    private fun loadCurrentVideo() {
        if (from == "HaiNiMan") {
            videoName = haiNiManLessons!![currentIndex].name
            sectionId = haiNiManLessons!![currentIndex].id
            val sectionsData = viewModel.loadSectionList(sectionId)
            if (sectionsData != null) {
                sectionsData.observeForever { sections ->
                    if (sections == null) {
                        showNetworkError()
                        return@observeForever
                    }
                    // An empty list plays nothing and shows no error.
                    if (!sections.data.isEmpty() && !sections.data.isEmpty()) {
                        val previewData = viewModel.loadSectionPreview(sections.data[0].id)
                        if (previewData != null) {
                            previewData.observeForever { preview ->
                                completed = false
                                binding.player.setUp(
                                    preview!!.data.previewUrl,
                                    "    " + videoName,
                                    1
                                )
                                // Set after setUp and before startVideo so playback begins at the
                                // saved position; 0 plays from the start.
                                binding.player.seekToInAdvance = getSavedProgress(
                                    this@VideoPlayerActivity,
                                    sectionId.toString()
                                )
                                binding.player.startVideo()
                                showContent()
                            }
                        }
                    }
                }
            }
        } else {
            videoName = sectionList!![currentIndex].name
            sectionId = sectionList!![currentIndex].id
            val previewData = viewModel.loadPreviewUrl(sectionId)
            if (previewData != null) {
                previewData.observeForever { section ->
                    completed = false
                    binding.player.setUp(
                        section!!.data.ext.previewUrl,
                        "    " + videoName,
                        1
                    )
                    binding.player.seekToInAdvance = getSavedProgress(
                        this@VideoPlayerActivity,
                        sectionId.toString()
                    )
                    binding.player.startVideo()
                    showContent()
                    println("999000 setPlayInfo")
                    // Posted only on the non-HaiNiMan path, each time a video starts.
                    EventBus.getInstance().post(36, sectionId)
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .fitsSystemWindows(false).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The next video of a countdown still running is not loaded into a closed player.
        handler.removeCallbacksAndMessages(null)
        // Once completed is true, the position was already stored as 0, and this keeps it from
        // being overwritten.
        if (!completed) {
            saveProgress(this, sectionId.toString(), binding.player.currentPosition)
        }
        Jzvd.releaseAllVideos()
    }

    /**
     * Positions under 5000 are stored as 0, so leaving within the first five seconds restarts the
     * video. For example, 4200 becomes 0 and 5300 is kept. Nothing is written while
     * Jzvd.SAVE_PROGRESS is false.
     */
    fun saveProgress(context: Context, key: String, progress: Long) {
        if (!Jzvd.SAVE_PROGRESS) return
        var progress = progress
        if (progress < 5000) {
            progress = 0L
        }
        // The file name and the "newVersion:" prefix must match getSavedProgress, or stored
        // positions are never found.
        context.getSharedPreferences("JZVD_PROGRESS1", Context.MODE_PRIVATE).edit()
            .putLong("newVersion:" + key, progress)
            .apply()
    }

    /**
     * Returns 0 when the key was never saved or saving is turned off.
     */
    fun getSavedProgress(context: Context, key: String): Long {
        if (!Jzvd.SAVE_PROGRESS) return 0
        return context.getSharedPreferences("JZVD_PROGRESS1", Context.MODE_PRIVATE)
            .getLong("newVersion:" + key, 0)
    }
}
