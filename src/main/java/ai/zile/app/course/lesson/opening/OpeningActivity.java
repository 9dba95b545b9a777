package ai.zile.app.course.lesson.opening;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseActivityOpeningBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The plain opening of a section: its picture for a moment, then the route in the extra "path" with the other
 * extras as they came. Back from the section does not come here again.
 */
@Route(path = "/course/opening/")
public class OpeningActivity extends BaseNoModelActivity<CourseActivityOpeningBinding> {
    private static final long SHOW_MS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_opening;
    }

    @Override
    protected void initView() {
        handler.postDelayed(this::openSection, SHOW_MS);
    }

    private void openSection() {
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            Bundle extras = new Bundle(getIntent().getExtras());
            extras.remove("path");
            ARouter.getInstance().build(path).with(extras).navigation(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
