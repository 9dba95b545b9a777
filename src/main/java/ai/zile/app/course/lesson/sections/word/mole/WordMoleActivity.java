/*
 * initView reads the level's words and starts round 0. showRound fills three holes and plays the
 * word. onMoleClick, reached through the binding set with setMoleActivity, either hides a wrong
 * mole or moves on. After the last word, openReport passes the word images to the report and
 * closes. The base class's currentIndex holds the round, and clipId holds the latest clip, which a
 * hit or onPause stops.
 */
package ai.zile.app.course.lesson.sections.word.mole;

import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.databinding.CourseActivityWordMoleBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Whack-a-mole with the level's words: each round one word is shown and heard, and three moles hold pictures, one of
 * them the word's. Hitting it starts the next round (a wrong mole hides); after the last word the word report opens
 * with the mole background (extra "path": "mole").
 */
@Route(path = "/course/word/mole")
public class WordMoleActivity extends BaseCourseActivity<RepeatWordBean, BaseViewModel, CourseActivityWordMoleBinding> {
    private List<RepeatWordBean.SectionsBean> words;
    /** The hole of this round's word. */
    private int targetHole;
    private long clipId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_mole;
    }

    @Override
    protected void initView() {
        binding.setMoleActivity(this);
        // A null level bean gives an empty list, which shows the empty state and starts no round.
        words = levelBean == null ? new ArrayList<>() : levelBean.getSections();
        if (words.isEmpty()) {
            showEmpty();
            return;
        }
        showRound(0);
    }

    private void showRound(int round) {
        currentIndex = round;
        RepeatWordBean.SectionsBean word = words.get(round);
        binding.tvProgress.setText((round + 1) + "/" + words.size());
        binding.tvWord.setText(word.getText());
        List<RepeatWordBean.SectionsBean> others = new ArrayList<>(words);
        // Only the other words fill the wrong holes; they are shuffled so the wrong pictures
        // change each round.
        others.remove(word);
        Collections.shuffle(others);
        ImageView[] moles = {binding.ivMole1, binding.ivMole2, binding.ivMole3};
        // 0, 1 or 2, each about equally likely.
        targetHole = (int) (Math.random() * moles.length);
        for (int hole = 0, other = 0; hole < moles.length; hole++) {
            // With targetHole 1 and others [B, C, …], hole 0 gets B, hole 1 the word and hole 2 C;
            // with only two words, hole 2 gets null.
            RepeatWordBean.SectionsBean shown = hole == targetHole ? word : other < others.size() ? others.get(other++) : null;
            // An empty hole is invisible and disabled, so it cannot be hit.
            moles[hole].setAlpha(shown == null ? 0f : 1f);
            moles[hole].setEnabled(shown != null);
            Glide.with(this).load(shown == null ? null : resolve(shown.getImage())).into(moles[hole]);
        }
        clipId = AudioPlayer.getInstance().createId();
        String audio = resolve(word.getAudio());
        // When resolve gives null, the round is silent.
        if (audio != null) {
            AudioPlayer.getInstance().play(clipId, audio, null);
        }
    }

    public void onMoleClick(int hole) {
        if (hole != targetHole) {
            ImageView[] moles = {binding.ivMole1, binding.ivMole2, binding.ivMole3};
            // A hidden wrong mole is also disabled, so it cannot be hit again this round.
            moles[hole].setAlpha(0f);
            moles[hole].setEnabled(false);
            return;
        }
        // This round's clip stops before the next round plays its own.
        AudioPlayer.getInstance().stop(clipId);
        if (currentIndex + 1 < words.size()) {
            showRound(currentIndex + 1);
        } else {
            openReport();
        }
    }

    private String resolve(String name) {
        return ResourceUrlResolver.getInstance().resolve(courseId, lessonId, name);
    }

    private void openReport() {
        ArrayList<String> images = new ArrayList<>();
        for (RepeatWordBean.SectionsBean word : words) {
            // The names are passed as stored, not resolved, in word order.
            images.add(word.getImage());
        }
        ARouter.getInstance().build("/course/word/all/report")
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withInt("sectionIndex", sectionIndex)
                .withSerializable("levelType", levelType)
                .withString("bgResTag", "word")
                .withString("path", "mole")
                .withStringArrayList("images", images)
                .navigation();
        // Closing the game means back does not return to a finished round.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing replays the word on resume; the next round plays the next clip.
        AudioPlayer.getInstance().stop(clipId);
    }
}
