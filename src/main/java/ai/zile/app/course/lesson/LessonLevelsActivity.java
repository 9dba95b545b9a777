/*
 * The rows are built in code inside a scroll view, one TextView per level bundle, after
 * LessonManager is told each level's section count. A tap stores the row index in opened before
 * routing. Each matching star report raises that level's score and rebuilds every row.
 */
package ai.zile.app.course.lesson;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.course.bean.RefreshStarBean;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;

/**
 * A lesson's levels (courseId, lessonId), in the order of the extra "levels": each a bundle of the extras its
 * section screen reads (its route in "path", "title", "sectionCount", levelType, courseBean, configBean...). A tap
 * opens the level through the system opening; the stars a report posts (bus code 6) go to the level last opened.
 */
@Route(path = "/course/lesson/levels")
public class LessonLevelsActivity extends BaseNoModelActivity<ViewDataBinding> {
    private int courseId, lessonId;
    private ArrayList<Bundle> levels;
    private int[] stars;
    /**
     * Index of the level last tapped; -1 until a tap, so star reports that arrive before any tap
     * are ignored.
     */
    private int opened = -1;
    private LinearLayout list;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        courseId = getIntent().getIntExtra("courseId", 0);
        lessonId = getIntent().getIntExtra("lessonId", 0);
        levels = getIntent().getParcelableArrayListExtra("levels");
        if (levels == null) {
            levels = new ArrayList<>();
        }
        // Scores start at 0 for every level and are not read from the intent, so a new screen
        // shows ☆☆☆ on each row.
        stars = new int[levels.size()];
        int[] sectionCounts = new int[levels.size()];
        for (int i = 0; i < levels.size(); i++) {
            // A missing count reads as 1, and 0 or less becomes 1, so each level counts at least
            // one section.
            sectionCounts[i] = Math.max(1, levels.get(i).getInt("sectionCount", 1));
        }
        LessonManager.getInstance().setLevels(sectionCounts);

        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        showLevels();

        EventBus.getInstance().toObservable(6, RefreshStarBean.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onStars);
    }

    private void showLevels() {
        list.removeAllViews();
        for (int i = 0; i < levels.size(); i++) {
            int level = i;
            TextView row = new TextView(this);
            row.setTextSize(18);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (56 * getResources().getDisplayMetrics().density));
            String title = levels.get(i).getString("title");
            // onStars keeps stars[i] within 0..3, which substring needs; e.g. 2 gives ★★☆.
            row.setText((i + 1) + ". " + (title == null ? "" : title) + "  " + "★★★".substring(0, stars[i])
                    + "☆☆☆".substring(stars[i]));
            row.setOnClickListener(v -> open(level));
            list.addView(row);
        }
    }

    private void open(int level) {
        opened = level;
        // The route gets a copy of the stored level bundle, and courseId, lessonId and levelIndex
        // are put after it, so they replace any same-named keys from the level.
        ARouter.getInstance().build("/course/course_opening")
                .with(new Bundle(levels.get(level)))
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", level)
                .navigation(this);
    }

    private void onStars(RefreshStarBean bean) {
        // Reports for another course or lesson, or before any level was opened, are ignored.
        if (opened >= 0 && bean.getCourseId() == courseId && bean.getLessonId() == lessonId) {
            // Keeps the best score, capped at 3: with 2 stored, a report of 1 stays 2 and a report
            // of 5 becomes 3.
            stars[opened] = Math.min(3, Math.max(stars[opened], bean.getStars()));
            showLevels();
        }
    }
}
