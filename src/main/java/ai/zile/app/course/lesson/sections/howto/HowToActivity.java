/*
 * Plays one lesson video card and then hands off to its report. initView resolves and loads the
 * video; the video's completion leads to openReport. openReport takes the last frame through
 * lastFrame, caches it in CourseCacheManager under a tag and routes to the report with that tag.
 * For a streamed path the screen listens for network changes from initView until onDestroy,
 * pausing when the network is lost and restarting only while resumed.
 */
package ai.zile.app.course.lesson.sections.howto;

import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.base.CourseCacheManager;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.databinding.CourseActivityHowtoBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.howto.util.NetStateChangeReceiver;
import ai.zile.app.course.lesson.sections.howto.util.NetStateListener;
import ai.zile.app.course.lesson.sections.howto.util.NetworkState;
import ai.zile.app.course.lesson.sections.howto.util.NetworkUtils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayOutputStream;

/**
 * A video card: plays the level's video (extra "url", a lesson resource) and, at its end, opens the card's report
 * with the last picture as its cover. A card reached through the system opening (which hands on "configBean")
 * gets the system report. A video that is not cached streams: it stops while the network is gone and goes on when
 * it is back.
 */
@Route(path = "/course/lesson/video")
public class HowToActivity extends BaseCourseActivity<BaseLevelBean, BaseViewModel, CourseActivityHowtoBinding>
        implements NetStateListener {
    /**
     * Resolved path or URL of the video; lastFrame reads it again to build the cover.
     */
    private String videoPath;
    /**
     * True only for a path containing "://"; it decides both the receiver registration and the
     * network check in onResume.
     */
    private boolean streaming;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_howto;
    }

    @Override
    protected void initView() {
        videoPath = ResourceUrlResolver.getInstance().resolve(courseId, lessonId, getIntent().getStringExtra("url"));
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        // An empty path ends the screen before any listener or receiver is set, so streaming stays
        // false and onDestroy has nothing to remove.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils2.show(getString(R.string.course_lesson_video_failed));
            finish();
            return;
        }
        binding.videoView.setOnCompletionListener(mp -> openReport());
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils2.show(getString(R.string.course_lesson_video_failed));
            finish();
            // Returning true marks the error as handled, so the completion listener, and with it
            // the report, does not follow the failure.
            return true;
        });
        binding.videoView.setVideoPath(videoPath);
        streaming = videoPath.contains("://");
        if (streaming) {
            // Registration and listener are paired with their removal in onDestroy, which checks
            // the same flag.
            NetStateChangeReceiver.register(this);
            NetStateChangeReceiver.addListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (streaming) {
            NetStateChangeReceiver.removeListener(this);
            NetStateChangeReceiver.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkLost() {
        // Pausing keeps the playback position, so a later start goes on from here.
        binding.videoView.pause();
        ToastUtils2.show(getString(R.string.base_network_error));
    }

    @Override
    public void onStateChanged(NetworkState state) {
        // Only a resumed screen restarts the video; a change heard in the background is left to
        // onResume.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            binding.videoView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A local file always starts; a stream with no connection waits, leaving the start to
        // onStateChanged.
        if (!streaming || NetworkUtils.getNetworkState(this) != NetworkState.NETWORK_NO) {
            binding.videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    private void openReport() {
        // The tag differs per lesson, level and section: lesson 7, level 2, section 0 gives
        // "howto_cover_7_2_0". It is passed to the report as coverBitmapTag.
        String coverTag = "howto_cover_" + lessonId + "_" + levelIndex + "_" + sectionIndex;
        byte[] cover = lastFrame();
        // Without a frame nothing is cached, yet the tag is still passed on.
        if (cover != null) {
            CourseCacheManager.getInstance().put(coverTag, cover);
        }
        // Only the presence of the "configBean" extra matters: any value under that key selects
        // the system report route.
        ARouter.getInstance()
                .build(getIntent().hasExtra("configBean") ? "/courselesson/video/report/sys" : "/courselesson/video/report")
                .withString("coverBitmapTag", coverTag)
                .withString("title", getIntent().getStringExtra("title"))
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withInt("sectionIndex", sectionIndex)
                .withInt("sectionId", sectionId)
                .withSerializable("levelType", levelType)
                .navigation(this);
        // Finishing after navigation leaves the report in place of the video screen.
        finish();
    }

    /** The video's last picture as PNG, or null when it cannot be read. */
    private byte[] lastFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Takes a local path or a URL string alike; a failure here throws and ends in the
            // catch below.
            retriever.setDataSource(videoPath);
            // The duration is in milliseconds but the frame time is in microseconds, so 65000 ms
            // becomes 65000000 µs; the long literal keeps the product in long arithmetic.
            Bitmap frame = retriever.getFrameAtTime(binding.videoView.getDuration() * 1000L);
            if (frame == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release runs on every path, and its own failure is swallowed so it cannot replace
            // the returned result.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
