/*
 * Shows a quiz assessment report and lets the user push it to a device. initView starts loadReport
 * on the view model, shows a default cover and a circular default photo, and then observes the
 * cover and photo bitmaps and a readiness flag; the content appears once reportReady turns true.
 * submitReport records a tracking event, opens a cancelable loading dialog and observes the push
 * result, which dismisses the dialog and shows a toast for success or for failure.
 */
package ai.zile.app.course.lesson.sections.report.quiz;

import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.view.LoadingDialog;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.QuizReportBean;
import ai.zile.app.course.databinding.CourseActivityQuizReportBinding;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@Route(path = "/course/quiz/report")
public class QuizReportActivity
        extends BaseCourseActivity<QuizReportBean, QuizReportViewModel, CourseActivityQuizReportBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_quiz_report;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // lessonId is turned into a string for the request; the observers are attached after the
        // call, and LiveData still delivers the latest value to a new active observer.
        viewModel.loadReport(this, lessonId + "");

        // The default images are shown at once, so the screen is not blank before any bitmap
        // arrives.
        Glide.with(this)
                .load(R.drawable.course_image_story_cover_default)
                .into(binding.coverImage);

        Glide.with(this)
                .load(R.drawable.course_icon_baby_photo_default)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.photoImage);

        // 观察封面
        viewModel.coverBitmap.observe(this, this::setCoverBitmap);

        // 观察娃娃头像
        viewModel.photoBitmap.observe(this, this::setPhotoBitmap);

        // 观察测评报告是否可用
        viewModel.reportReady.observe(this, this::onReportAvailable);
    }

    private void setCoverBitmap(Bitmap coverBitmap) {
        // A null bitmap restores the default cover instead of clearing the image.
        if (null == coverBitmap) {
            Glide.with(this)
                    .load(R.drawable.course_image_story_cover_default)
                    .into(binding.coverImage);
        } else {
            binding.coverImage.setImageBitmap(coverBitmap);
        }
    }

    private void setPhotoBitmap(Bitmap photoBitmap) {
        // The default photo is circle-cropped through Glide, while a non-null bitmap is set
        // exactly as given.
        if (null == photoBitmap) {
            Glide.with(this)
                    .load(R.drawable.course_icon_baby_photo_default)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.photoImage);
        } else {
            binding.photoImage.setImageBitmap(photoBitmap);
        }
    }

    private void onReportAvailable(Boolean available) {
        // Only true shows the content; false leaves the screen as it is.
        if (available) {
            showContent();
        }
    }

    /**
     * 推送报告
     */
    public void submitReport() {
        // 通知埋点报告推送
        TrackingManager.getInstance().trackReportPush(sectionId);

        // 上报测评报告
        showLoadingDialog("推送中...", true, true);
        // Both the activity's lessonId and the lessonId carried by the loaded report are passed to
        // pushReport.
        viewModel.pushReport(courseId, lessonId, recordId, viewModel.getResult(), viewModel.getReport().getLessonId())
                .observe(
                        this,
                        this::showSubmitResult
                );
    }

    /**
     * Holds the last dialog that showLoadingDialog created; each call replaces it, so only the
     * most recent dialog can be dismissed.
     */
    private LoadingDialog loadingDialog;
    private void showSubmitResult(Boolean pushed) {
        dismissLoadingDialog();
        if (pushed) {
            // true means the push succeeded; any false result shows the message that the device is
            // asleep or offline.
            ToastUtils2.show("已推送课程至Max设备");
        } else {
            ToastUtils2.show("设备休眠或断网，无法推送");
        }
    }

    protected void showLoadingDialog(String text, boolean isCancelable, boolean isOutTouchCancelable) {
        // No dialog is created once the activity is finishing.
        if (isFinishing())
            return;

        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage(text)
                .setCanceledOnTouchOutside(isOutTouchCancelable)
                .setCancelable(isCancelable)
                .create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (isFinishing())
            return;

        // Guards against a dialog that was never created and against one the user already
        // cancelled, since both cancel flags are true in submitReport.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
