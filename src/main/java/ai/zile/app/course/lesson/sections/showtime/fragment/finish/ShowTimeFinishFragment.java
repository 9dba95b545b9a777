/*
 * Shows the level's cover and title when a show-time section ends and plays an end sound. About
 * 1.5 seconds after the sound completes, fails or stops, it calls the listener's onNext. The cover
 * and title travel in the arguments Bundle, while newInstance sets the listener directly on the
 * instance. initView reads the arguments, and onFinishDelay uses the listener.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.finish;

import io.reactivex.Observable;

import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseFragmentShowTimeFinishBinding;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;
import ai.zile.app.course.lesson.sections.reading.listener.ReadingAnimationCallback;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

@Route(path = "/course/showtime/fragment/finish")
public class ShowTimeFinishFragment extends BaseFragment<ShowTimeFinishViewModel, CourseFragmentShowTimeFinishBinding> {

    /**
     * Set through newInstance or setListener; onFinishDelay calls it without a null check, so it
     * must be set before the timer fires.
     */
    private ReadingAnimationCallback listener = null;

    public static ShowTimeFinishFragment newInstance(String imgCover, String title, ReadingAnimationCallback listener) {

        Bundle args = new Bundle();
        args.putString("cover", imgCover);
        args.putString("title", title);

        ShowTimeFinishFragment fragment = new ShowTimeFinishFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_show_time_finish;
    }

    public void setListener(ReadingAnimationCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        binding.setViewModel(viewModel);

        Bundle arguments = getArguments();
        // Without arguments the view stays empty and the end sound never plays, so scheduleNext
        // and onNext are never reached.
        if (arguments == null) {
            return;
        }
        String cover = arguments.getString("cover");
        // A null cover becomes an empty string, and the placeholder and error drawable stand in
        // for any image that fails to load.
        if (cover == null) {
            cover = "";
        }
        Glide.with(this)
                .load(cover)
                .apply(new RequestOptions().placeholder(R.drawable.course_image_story_cover_default).error(R.drawable.course_image_story_cover_default))
                .into(binding.imageViewCover);

        String title = arguments.getString("title");
        if (title == null) {
            title = "";
        }
        binding.textViewTitle.setText(title);

        // Completion, error and stop all call scheduleNext, so the user moves on whatever happens
        // to the sound.
        viewModel.playSound("sound/effect/showTime_end.mp3", new AudioPlayCallback() {
            @Override
            public void onComplete() {
                scheduleNext();
            }

            @Override
            public void onError() {
                scheduleNext();
            }

            @Override
            public void onStop() {
                scheduleNext();
            }
        });

        showContent();
    }



    /**
     * The timer counts on the IO scheduler and delivers on the UI thread. AutoDispose drops it if
     * the fragment's scope ends first, and onNext is then not called.
     */
    private void scheduleNext() {
        // notify the listener 1.5 seconds after the end sound
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onFinishDelay);
    }

    /**
     * The emitted timer value is ignored; the call only hands control back to the listener.
     */
    private void onFinishDelay(Long aLong) throws Exception {
        this.listener.onNext();
    }

}
