package ai.zile.app.course.lesson.sections.game.flip.finish;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.databinding.CourseActivityGameResultBinding;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The end of a game: as many stars lit as the extra starTotalCount (the game's average); the title submits the level
 * with them and leaves, the exit text and the back icon leave without submitting.
 */
@Route(path = "/course/game/result")
public class GameResultActivity extends BaseCourseReportActivity<GameResultViewModel, CourseActivityGameResultBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_game_result;
    }

    @Override
    protected void initView() {
        starCount = getIntent().getIntExtra("starTotalCount", 0);
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        ImageView[] stars = {binding.ivStar1, binding.ivStar2, binding.ivStar3};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setVisibility(i < starCount ? View.VISIBLE : View.INVISIBLE);
        }
        reportView = binding.layoutTrophy;
        super.initView();
    }
}
