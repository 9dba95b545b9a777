/*
 * Keeps VideoActivity's setup, back handling and release, and swaps in a portrait layout and the
 * player from that layout's binding.
 */
package ai.zile.app.course.base;

import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseBaseVideoPortraitActivityBinding;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;

/** VideoActivity held upright. */
@Route(path = "/course/base/video/portrait")
public class VideoPortraintActivity extends VideoActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.course_base_video_portrait_activity;
    }

    /**
     * This must match getLayoutId; the cast fails if binding comes from another layout.
     */
    @Override
    protected JzvdStd getPlayer() {
        return ((CourseBaseVideoPortraitActivityBinding) binding).player;
    }
}
