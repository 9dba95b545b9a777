/*
 * Shows the show-time report: a star layout chosen from the score, a title, and a button that
 * plays the recordings one after another. In initData each recording path is converted on a
 * background thread, given an upload URL and uploaded. Each upload adds an entry to userAudios.
 * When the count of successful uploads equals the number of recordings, the view model submits the
 * report with those entries. The fields recordIndex and paused link togglePlayback to the chained
 * playNext calls, and uploadedCount is shared by upload callbacks running on several threads.
 */
package ai.zile.app.course.lesson.sections.showtime.report;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import ai.zile.app.base.BaseApp;
import ai.zile.app.schedule.bean.UploadUrlBean;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.retrofit.ResultException;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.bean.RefreshStarBean;
import ai.zile.app.course.bean.UserReportAudio;
import ai.zile.app.course.databinding.CourseFragmentShowTimeReportBinding;
import ai.zile.app.course.lesson.LessonManager;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;
import ai.zile.audio_convert.AudioConverter;
import ai.zile.audio_convert.listener.AudioConvertListener;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.uber.autodispose.AutoDispose;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@Route(path = "/course/showtime/report")
public class ShowTimeReportActivity extends BaseCourseReportActivity<ShowTimeReportViewModel, CourseFragmentShowTimeReportBinding> {


    /**
     * Replaced in initData by one holding a synchronized list, because uploadAudio adds to it from
     * several threads.
     */
    public MutableLiveData<List<UserReportAudio>> userAudios = new MutableLiveData<>();
    /**
     * Fields marked Autowired are filled from the intent extras that the show-time activity sends
     * when it navigates here.
     */
    @Autowired
    String title;

    @Autowired
    String imageLeft;


    @Autowired
    String imageRight;

    @Autowired
    int score;

    @Autowired
    int left;
    @Autowired
    int top;
    @Autowired
    int right;
    @Autowired
    int bottom;
    @Autowired
    int openMouthNumber;

    /**
     * Read from the intent in initData; holds the recordings to upload and replay, in order.
     */
    List<String> recordList;
    /**
     * Zero means nothing is playing; otherwise it is one past the position of the clip now
     * playing.
     */
    int recordIndex;
    /**
     * Counts successful uploads; set to -1 when getting an upload URL or uploading fails.
     */
    int uploadedCount;
    /**
     * Set when playback is stopped, so that a callback into playNext does not start another clip.
     */
    boolean paused;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_show_time_report;
    }


    @Override
    protected void initView() {

        this.starCount = score;
        super.initView();

        binding.setActivity(this);
        binding.setLifecycleOwner(this);

        // Score 1 shows the Good layout with two gray stars and no prize. Score 2 grays only the
        // third star and the prize and shows Great. Any other score keeps the layout as inflated.
        if (score == 1) {
            showGoodLayout();
        } else if (score == 2) {
            binding.imageViewLevelThree.setBackgroundResource(R.drawable.course_ic_show_time_report_star_gray);
            binding.imageViewLevelThree.setImageResource(0);
            binding.imageViewPrize.setImageResource(R.drawable.course_ic_show_time_report_prize_gray);
            binding.textViewLevel.setText("Great");
        }

        binding.setViewModel(viewModel);

        binding.relativeBackground.setBackgroundResource(getBackgroundResource());

        viewModel.title.setValue(title);

        // Tells subscribers to event code 6 the new star count for this course and lesson.
        EventBus.getInstance().post(6, new RefreshStarBean(courseId, lessonId, starCount));

        if (LessonManager.getInstance().isLastSection(levelIndex, sectionIndex)) {
            binding.imageViewNext.setVisibility(View.GONE);
            binding.textViewNext.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    protected void initData() {
        recordList = getIntent().getStringArrayListExtra("recordList");

        SpUtils.saveOpenMouthNumber(openMouthNumber);

        userAudios = new MutableLiveData<>();
        userAudios.setValue(Collections.synchronizedList(new ArrayList<>()));
        // Each path is processed on the IO scheduler in turn, so conversion starts off the main
        // thread; AutoDispose stops the stream if the activity's scope ends. recordList must be
        // non-null here.
        Observable.fromArray(recordList.toArray(new String[recordList.size()]))
                .observeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::processRecord);
    }

    private void processRecord(String path) throws Exception {
        convertAndUpload(path);
    }

    /**
     * A nonzero recordIndex means playback is running, so the button stops it and resets the icon;
     * otherwise playback starts from the first recording.
     */
    public void togglePlayback() {
        if (recordList == null)
            return;
        if (recordIndex > 0) {
            viewModel.audioPath = null;
            binding.imageViewPlayRecord.setImageResource(R.drawable.course_ic_show_time_play_record);
            recordIndex = 0;
            // paused is set before stopAudio, so if stopping calls back onStop, playNext sees
            // paused and starts nothing.
            paused = true;
            viewModel.stopAudio();
        } else {
            paused = false;
            playNext();
            binding.imageViewPlayRecord.setImageResource(R.drawable.course_ic_show_time_playing_record);
            TrackingManager.getInstance().track(1,4);
        }
    }

    /**
     * Example with two recordings: from 0 the check 0 > 1 fails, so recordIndex becomes 1 and clip
     * 0 plays. After it, 1 > 1 fails, so recordIndex becomes 2 and clip 1 plays. Then 2 > 1
     * passes, and the index and icon reset. An empty list resets at once, since 0 > -1.
     */
    public void playNext() {
        if (!paused) {
            if (recordIndex++ > recordList.size() - 1) {
                binding.imageViewPlayRecord.setImageResource(R.drawable.course_ic_show_time_play_record);
                recordIndex = 0;
            } else {
                viewModel.audioPath = recordList.get(recordIndex - 1);
                viewModel.playAudio(new AudioPlayCallback() {
                    @Override
                    public void onComplete() {
                        playNext();
                    }

                    @Override
                    public void onError() {
                        playNext();
                    }

                    @Override
                    public void onStop() {
                        playNext();
                    }
                });
            }
        }
    }

    /**
     * Moves the first star to the left of the second with a dp_22 gap and centres the second star
     * in relativeBackground, so the two stars show centred; the second and third are then grayed.
     */
    private void showGoodLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageViewLevelOne.getLayoutParams();
        layoutParams.rightToLeft = R.id.imageViewLevelTwo;
        layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dp_22);
        binding.imageViewLevelOne.setLayoutParams(layoutParams);

        layoutParams = (ConstraintLayout.LayoutParams) binding.imageViewLevelTwo.getLayoutParams();
        layoutParams.leftToLeft = R.id.relativeBackground;
        layoutParams.rightToRight = R.id.relativeBackground;
        layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
        binding.imageViewLevelTwo.setLayoutParams(layoutParams);

        binding.imageViewPrize.setVisibility(View.GONE);
        binding.imageViewLevelTwo.setBackgroundResource(R.drawable.course_ic_show_time_report_star_gray);
        binding.imageViewLevelTwo.setImageResource(0);
        binding.imageViewLevelThree.setBackgroundResource(R.drawable.course_ic_show_time_report_star_gray);
        binding.imageViewLevelThree.setImageResource(0);

        binding.textViewLevel.setText("Good");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio pauses and resumes along with the activity.
        viewModel.pauseAudio();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.resumeAudio();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.viewModel.stopAudio();

    }

    /**
     * Converts one recording, then asks for an upload URL and uploads the converted file. The
     * converter's index is passed on multiplied by 1000, so index 3 becomes 3000 in the report
     * entry.
     */
    public void convertAndUpload(String path) {
        AudioConverter.getInstance(BaseApp.getContext()).convert(new File(path), new AudioConvertListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(File convertFile, int index) {
                viewModel.getRepository()
                        .getUploadUrl()
                        .map(new ResultMap<>())
                        .subscribe(uploadUrlBean -> onUploadUrl(index, convertFile.getPath(), uploadUrlBean), this::onUploadUrlError);
            }

            private void onUploadUrl(int index, String path, UploadUrlBean uploadUrlBean) throws Exception {
                uploadAudio(uploadUrlBean, index * 1000, path);
            }

            private void onUploadUrlError(Throwable throwable) throws Exception {
                if (throwable instanceof ResultException) {
                    ToastUtils2.show("\u83b7\u53d6\u4e0a\u4f20Mp3Url\u5931\u8d25");
                } else {
                    ToastUtils2.show(throwable.getMessage());
                }
                // After -1, the remaining uploads cannot bring the count up to recordList.size(),
                // so the report is not submitted.
                uploadedCount = -1;

            }

            // Conversion failures are ignored; that recording is never uploaded or counted, so the
            // count cannot reach recordList.size() and the report is not submitted.
            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    private void uploadAudio(UploadUrlBean bean, int index, String path) {
        // The entry is added before the upload starts, so userAudios also holds keys whose upload
        // then fails.
        userAudios.getValue().add(new UserReportAudio(bean.getOssKey(), index));
        if (bean != null) {
            viewModel.getRepository().uploadFile(bean.getUploadUrl(), path, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.error(e.getMessage());
                    // A failed upload sets the counter to -1, so later uploads cannot meet the
                    // submit check below.
                    uploadedCount = -1;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only successful responses are counted; an unsuccessful status leaves the
                    // counter short of recordList.size(), so the report is not submitted.
                    if (response.isSuccessful()) {
                        // uploads end on OkHttp's threads, several at a time
                        synchronized (ShowTimeReportActivity.this) {
                            uploadedCount++;
                            // submit the report once every recording is uploaded
                            if (uploadedCount == recordList.size()) {
                                viewModel.submitReport(courseId, lessonId, LessonManager.getInstance().getSectionId(), starCount, openMouthNumber, userAudios.getValue());
                            }
                        }
                    }
                }
            });
        }

    }


}
