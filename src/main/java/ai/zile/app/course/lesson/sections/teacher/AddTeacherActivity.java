package ai.zile.app.course.lesson.sections.teacher;

import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.lesson.LessonManager;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

/**
 * The lesson step that asks to add the teacher: the teacher's code from the extra "image"; "done" completes the
 * level and goes on.
 */
@Route(path = "/course/lesson/teacher")
public class AddTeacherActivity extends BaseCourseActivity<BaseLevelBean, BaseViewModel, ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_add_teacher;
    }

    @Override
    protected void initView() {
        Glide.with(this).load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.iv_teacher_code));
        findViewById(R.id.tv_teacher_done).setOnClickListener(v -> {
            LessonManager.getInstance().completeLevel(courseId, lessonId, levelIndex);
            finish();
        });
    }
}
