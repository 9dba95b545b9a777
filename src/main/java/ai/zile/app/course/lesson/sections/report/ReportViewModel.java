/*
 * Keeps the report screen's state in LiveData and ObservableFields and fills it from the report
 * repository. loadReportDetail unwraps the server detail and derives the counters, name, avatar,
 * QR code, lesson icon, stars and share state from it. submitReport, shareReport and
 * markSectionShared send results back to the server. createSharePic composes those same fields
 * into an image file, so the detail should be loaded before sharing. Each repository call casts
 * model to ReportRepository and is disposed with this ViewModel.
 */
package ai.zile.app.course.lesson.sections.report;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.model.BaseModel;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.DateUtils;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.QrCodeUtils;
import ai.zile.app.base.utils.TimeUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.utils.share.PicCreateView;
import ai.zile.app.course.utils.share.PicShareHelper;
import ai.zile.app.course.utils.share.ShareInfo;
import ai.zile.app.incentive.IncentiveManager;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.uber.autodispose.AutoDispose;

public class ReportViewModel extends BaseViewModel {
    private final static String TAG = ReportViewModel.class.getSimpleName();
    /**
     * Signals that loading ended, not that it succeeded: both the success and error paths set it
     * true.
     */
    public MutableLiveData<Boolean> detailLoaded = new MutableLiveData<>();
    public MutableLiveData<String> lessonCount = new MutableLiveData<>();
    public MutableLiveData<String> speakCount = new MutableLiveData<>();
    public MutableLiveData<String> lessonSpeakCount = new MutableLiveData<>();
    /**
     * Starts true so no reward is granted before the detail says whether the report was shared.
     */
    public ObservableField<Boolean> sharedBefore = new ObservableField<>();   //分享过，如果分享过则奖励次数不加1
    public ObservableField<String> babyName = new ObservableField<>();
    public MutableLiveData<Bitmap> kidAvatarBitmap = new MutableLiveData<>();
    public MutableLiveData<Bitmap> shareQrBitmap = new MutableLiveData<>();
    public MutableLiveData<Bitmap> lessonIconBitmap = new MutableLiveData<>();
    public ObservableField<Integer> stars = new ObservableField<>();
    public ObservableField<String> coinCount = new ObservableField<>();
    public MutableLiveData<CourseReportDetail> reportDetail = new MutableLiveData<>();

    public ReportViewModel(@NonNull Application application) {
        super(application);
        lessonCount.setValue(String.valueOf(0));
        speakCount.setValue(String.valueOf(0));
        lessonSpeakCount.setValue(String.valueOf(0));
        sharedBefore.set(true);
        babyName.set("");
        kidAvatarBitmap.setValue(null);
        shareQrBitmap.setValue(null);
        loadCoinCount();
    }

    @Override
    protected BaseModel createModel() {
        return createReportModel();
    }

    /**
     * Each repository call casts model to ReportRepository, so an override must return that type
     * or a subclass.
     */
    protected ReportRepository createReportModel() {
        return new ReportRepository();
    }

    /**
     * Returns a new LiveData for each call. It becomes true when the server publishes the work, false
     * when it refuses or on an error.
     */
    public MutableLiveData<Boolean> submitReport(String unitId, String courseId, int kidId, int lessonId, long reportTime) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((ReportRepository) model).submit(unitId, kidId, lessonId, courseId, reportTime)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(baseResult -> postSuccess(liveData, baseResult), throwable -> postFailure(liveData, throwable));
        return liveData;
    }

    private static void postSuccess(MutableLiveData<Boolean> liveData, BaseResult baseResult) throws Exception {
        // Any code other than BaseResult.SUCCESS reports false, just as an error does.
        liveData.setValue(baseResult.getCode() == BaseResult.SUCCESS);
    }

    private static void postFailure(MutableLiveData<Boolean> liveData, Throwable throwable) throws Exception {
        liveData.setValue(false);
    }

    /**
     * ResultMap turns the response into the CourseReportDetail that applyDetail receives; failures
     * go to onDetailError.
     */
    public void loadReportDetail(@NonNull FragmentActivity context, String lessonId) {
        ((ReportRepository) model).loadDetail(lessonId)
                .compose(RxTransformers.ioToMain(context))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(detail -> applyDetail(context, detail), this::onDetailError);
    }

    private void applyDetail(@NonNull FragmentActivity context, CourseReportDetail detail) throws Exception {
        // reportDetail is set before detailLoaded because the screen's detailLoaded observer reads
        // reportDetail immediately.
        reportDetail.setValue(detail);
        detailLoaded.setValue(true);
        lessonCount.setValue(String.valueOf(detail.getCumuLessonCount()));
        speakCount.setValue(String.valueOf(detail.getCumuSpeakCount()));
        lessonSpeakCount.setValue(String.valueOf(detail.getCumuLessonSpeakCount()));

        String kidName = detail.getKidName();
        if (TextUtils.isEmpty(kidName)) {
            // A null or empty name falls back to "baby" before it is formatted into the display
            // string.
            kidName = "baby";
        }

        babyName.set(String.format(context.getString(R.string.course_report_baby_name), kidName));

        String kidAvatar = detail.getKidAvatar();
        // An empty URL posts null so the screen shows its default avatar; otherwise the
        // circle-cropped image is posted when Glide delivers it, and a failed load posts nothing.
        if (TextUtils.isEmpty(kidAvatar)) {
            kidAvatarBitmap.setValue(null);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions.circleCropTransform())
                    .load(kidAvatar)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            kidAvatarBitmap.setValue(resource);
                        }
                    });
        }

        // The share URL is encoded as a 144 by 144 QR bitmap; its value drives the screen's
        // placeholder and goes into the share image.
        Bitmap qrBitmap = QrCodeUtils.createQrCode(detail.getShareH5Url(), 144, 144);
        shareQrBitmap.setValue(qrBitmap);

        String lessonIconUrl = detail.getLessonIconUrl();
        if (TextUtils.isEmpty(lessonIconUrl)) {
            lessonIconBitmap.setValue(null);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(lessonIconUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            lessonIconBitmap.setValue(resource);
                        }
                    });
        }

        stars.set(detail.getStars());
        // Replaces the initial true with the server's value, which enables the one-time share
        // reward for unshared reports.
        sharedBefore.set(detail.isSharedBefore());
    }

    /**
     * Leaves reportDetail untouched, so the screen finds it null and shows the published label.
     */
    private void onDetailError(Throwable e) throws Exception {
        detailLoaded.setValue(true);
        LogUtils.e(TAG, "get report detail fail : " + e.getMessage());
    }

    /**
     * Results are only logged; the screen passes the lesson id as reportId.
     */
    public void shareReport(String reportId) {
        ((ReportRepository) model).share(reportId)
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(ReportViewModel::onShareSuccess, ReportViewModel::onShareError);
    }

    private static void onShareSuccess(String result) throws Exception {
        LogUtils.i(TAG, "share report success !!");
    }

    private static void onShareError(Throwable e) throws Exception {
        LogUtils.e(TAG, "share report fail : " + e.getMessage());
    }

    /** Marks a dubbing section's work shared: lessons of type 5 are shared by section. */
    public void markSectionShared(int sectionId, String originalVideoId, String dubbingId) {
        ((ReportRepository) model).shareDubbing(sectionId, originalVideoId, dubbingId)
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(ReportViewModel::onShareSuccess, ReportViewModel::onShareError);
    }

    /**
     * Stays false until a share picture is created in this ViewModel; while it is false, a file
     * already at the target path is deleted first, so an earlier image is never reused.
     */
    private boolean sharePicCreated = false;

    public void createSharePic(@NonNull Context context, int lessonId, int unitId, @NonNull PicCreateView.ShareCallback callback) {
        String saveFilePath = PicShareHelper.getShareDir(context);
        String fileName = buildPicFileName(lessonId, unitId);
        String picPath = saveFilePath + fileName;

        if (!sharePicCreated && FileUtils.exists(picPath)) {
            FileUtils.deleteFile(picPath);
        }

        // After a successful creation, a later call reuses the file only if buildPicFileName
        // produces the same name, which depends on the formatted current time.
        if (FileUtils.exists(picPath)) {
            callback.onSuccess(picPath);
        } else {
            // The picture uses whatever the fields hold now; fields not yet loaded pass their
            // defaults, such as null bitmaps, null stars or "0" counts.
            PicShareHelper.createPic(context,
                    new ShareInfo(lessonIconBitmap.getValue(), lessonCount.getValue(), speakCount.getValue(),
                            lessonSpeakCount.getValue(), kidAvatarBitmap.getValue(), babyName.get(), stars.get(),
                            shareQrBitmap.getValue()), fileName,
                    new PicCreateView.ShareCallback() {
                        @Override
                        public void onSuccess(String picPath) {
                            // Set before the path is handed on, so the next call keeps this file
                            // rather than deleting it.
                            sharePicCreated = true;
                            LogUtils.i(TAG, "create share pic success : " + picPath);
                            callback.onSuccess(picPath);
                        }

                        @Override
                        public void onFailure() {
                            LogUtils.i(TAG, "create share pic fail !! ");
                            callback.onFailure();
                        }
                    });
        }
    }

    /**
     * For example, unitId 3 and lessonId 12 give "aienglish_" + date stamp + "_3_12_" + formatted
     * time + ".jpeg".
     */
    private String buildPicFileName(int lessonId, int unitId) {
        return "aienglish_" + TimeUtils.getDateStamp() + "_" + unitId + "_" + lessonId + "_"
                + DateUtils.formatTime(System.currentTimeMillis())
                + ".jpeg";
    }

    /**
     * Reads the star count from IncentiveManager and stores it as text; it runs at construction
     * and after the first share's reward.
     */
    public void loadCoinCount() {
        int count = IncentiveManager.getInstance().getStarCount();
        coinCount.set("" + count);
    }
}
