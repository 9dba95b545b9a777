/*
 * Plays one course video. initData reads the title, lesson id and video id from the intent, asks
 * the view model for the resource and gives its previewUrl to the player. initViews registers a
 * progress listener that shows a toast near the end, closes the screen at 99 percent or more, and
 * reports study progress once playback passes 60 percent. The isTips and isReport flags stop the
 * toast and the report from repeating on every progress tick.
 */
package ai.zile.app.course.player

import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import ai.zile.app.course.R
import ai.zile.app.course.databinding.ParentCourseVideoPlayerActivityBinding
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 视频播放
 */
@Route(path = "/course/player/videoplayer")
class VideoPlayerActivity : BaseActivity<VideoPlayerViewModel, ParentCourseVideoPlayerActivityBinding>() {

    var videoTitle: String = ""
    var lessonId: Int = 0
    var videoId: Int = 0
    var isReport: Boolean = false
    var isTips: Boolean = true

    override fun getLayoutId(): Int = R.layout.parent_course_video_player_activity

    override fun initViews() {
        binding.setActivity(this)
        hideLoading()

        //设置进度监听
        binding.videoPlayer.setProgress(object : Player.ProgressListener {
            override fun onProgress(progress: Int) {
                // The branches are checked in order, so a tick of 98 with isTips still true shows
                // the toast and sends no report on that tick.
                if (progress == 98 && isTips) {//播放到98%提醒
                    isTips = false
                    ToastUtils2.show("$videoTitle" + "即将放完咯~")
                } else if (progress >= 99) {//播放完成，关闭当前页面
                    finish()
                    ToastUtils2.show("$videoTitle" + "播放完成咯~")
                } else if (progress > 60 && !isReport) {//播放超过60%，则上报用户学习进度
                    // This is set before the request so that ticks arriving while the request is
                    // pending send no duplicate.
                    isReport = true
                    viewModel.reportStudyProgress(lessonId, videoId)?.observe(this@VideoPlayerActivity, Observer {
                        // isReport takes the result, so a failed report (false) lets the next tick
                        // above 60 try again.
                        isReport = it
                        // Event 25 is posted with videoId after every result, whether it is true
                        // or false.
                        EventBus.getInstance().post(25, videoId)
                    })
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        videoTitle = intent.getStringExtra("title")
        lessonId = intent.getIntExtra("lessonId", 0)
        videoId = intent.getIntExtra("videoID", 0)
        //请求播放地址
        viewModel.loadVideoResource(videoId)?.observe(this, Observer {
            //请求失败时为 null
            it?.data?.let { resource ->
                binding.videoPlayer.setUp(resource.previewUrl, "    $videoTitle", 1)
            }
            hideLoading()
        })
    }

    override fun onPause() {
        super.onPause()
        Jzvd.b()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).init()
    }

}
