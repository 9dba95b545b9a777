package ai.zile.app.course.base;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.lesson.LessonManager;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

/**
 * A lesson screen. Before the screen is built it reads the lesson's place from the extras of the same names
 * (courseId, lessonId, levelIndex, sectionIndex, sectionId, levelType, ...; a missing int is 0) and the level's bean
 * of type B from the Parcelable extra "courseBean"; a screen that brings a sectionId becomes the lesson's current
 * section.
 */
public abstract class BaseCourseActivity<B, VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseActivity<VM, DB> {
    protected int courseId, lessonId, levelIndex, sectionIndex, sectionId, sectionType;
    protected int unitIndex, unitId, classId, lessonType, reportType, sourceType, recordId;
    /** The screen's own position: the page, card round or question shown. */
    protected int currentIndex, currentPage;
    protected LevelType levelType;
    /** null when the intent brings no bean. */
    protected B levelBean;
    protected FragmentManager fragmentManager;

    @SuppressWarnings("unchecked")
    @Override
    protected void preInit() {
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseId", 0);
        lessonId = intent.getIntExtra("lessonId", 0);
        levelIndex = intent.getIntExtra("levelIndex", 0);
        sectionIndex = intent.getIntExtra("sectionIndex", 0);
        sectionId = intent.getIntExtra("sectionId", 0);
        sectionType = intent.getIntExtra("sectionType", 0);
        unitIndex = intent.getIntExtra("unitIndex", 0);
        unitId = intent.getIntExtra("unitId", 0);
        classId = intent.getIntExtra("classId", 0);
        lessonType = intent.getIntExtra("lessonType", 0);
        reportType = intent.getIntExtra("reportType", 0);
        sourceType = intent.getIntExtra("sourceType", 0);
        recordId = intent.getIntExtra("recordId", 0);
        levelType = (LevelType) intent.getSerializableExtra("levelType");
        levelBean = (B) intent.getParcelableExtra("courseBean");
        fragmentManager = getSupportFragmentManager();
        if (intent.hasExtra("sectionId")) {
            LessonManager.getInstance().setSectionId(sectionId);
        }
    }
}
