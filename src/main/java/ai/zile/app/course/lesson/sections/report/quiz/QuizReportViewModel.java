package ai.zile.app.course.lesson.sections.report.quiz;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.api.CourseRequests;
import ai.zile.app.course.bean.CourseReportDetail;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.uber.autodispose.AutoDispose;

/** The quiz's lesson report from the server, its cover and the kid's photo, and the push of it to the speaker. */
public class QuizReportViewModel extends BaseViewModel {
    private static final String TAG = "QuizReportViewModel";

    /** null: the default image. */
    public final MutableLiveData<Bitmap> coverBitmap = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> photoBitmap = new MutableLiveData<>();
    public final MutableLiveData<Boolean> reportReady = new MutableLiveData<>();
    public final ObservableField<String> stars = new ObservableField<>();
    private CourseReportDetail report;

    public QuizReportViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadReport(Activity activity, String lessonId) {
        CourseRequests.getCourseReportDetail(lessonId)
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(detail -> {
                    report = detail;
                    stars.set("获得 " + detail.getStars() + " 颗星");
                    loadBitmap(activity, detail.getLessonIconUrl(), false, coverBitmap);
                    loadBitmap(activity, detail.getKidAvatar(), true, photoBitmap);
                    reportReady.setValue(true);
                }, error -> {
                    LogUtils.w(TAG, "report of lesson " + lessonId + ": " + error.getMessage());
                    reportReady.setValue(false);
                });
    }

    private static void loadBitmap(Activity activity, String url, boolean circle, MutableLiveData<Bitmap> into) {
        if (TextUtils.isEmpty(url)) {
            into.setValue(null);
            return;
        }
        Glide.with(activity).asBitmap().load(url)
                .apply(circle ? RequestOptions.circleCropTransform() : new RequestOptions())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        into.setValue(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        into.setValue(null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** The report's stars; 0 before it has loaded. */
    public int getResult() {
        return report == null ? 0 : report.getStars();
    }

    /** null before it has loaded. */
    public CourseReportDetail getReport() {
        return report;
    }

    /**
     * Pushes the lesson of report reportId to the kid's speaker, which plays it with its cover: the result goes as the
     * content's type, the record the kid made as its script version. true when the server handed it on; false when
     * the speaker is asleep or offline (the server refuses) or the request failed.
     */
    public LiveData<Boolean> pushReport(int courseId, int lessonId, int recordId, int result, int reportId) {
        MutableLiveData<Boolean> pushed = new MutableLiveData<>();
        String cover = report != null && report.getLessonId() == reportId ? report.getLessonIconUrl() : null;
        CourseRequests.pushCourseContent(courseId, lessonId, result, recordId, cover)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(answer -> pushed.setValue(answer.getCode() == BaseResult.SUCCESS),
                        error -> pushed.setValue(false));
        return pushed;
    }
}
