/*
 * Shows a child's lesson report and drives its three actions: submitting the report for
 * publishing, opening the published work, and sharing a generated report image to the WeChat
 * timeline. initData wires the binding, starts the detail load and observes the ViewModel's
 * LiveData, whose values set the cover, avatar, QR placeholder and primary button. The primary
 * button's current text is the state: onSubmitClicked picks submit or open by comparing it, and
 * load and publish results rewrite it. Sharing runs an install check, tracking, a storage
 * permission request, picture creation and a one-time reward, then sends the WeChat request.
 */
package ai.zile.app.course.lesson.sections.report;

import ai.zile.app.base.config.ApiConfig;
import ai.zile.app.base.dialog.DialogUtils;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.ReportBean;
import ai.zile.app.course.databinding.CourseActivityReportBinding;
import ai.zile.app.course.lesson.LessonManager;
import ai.zile.app.course.utils.share.PicCreateView;
import ai.zile.app.course.view.GuideView;
import ai.zile.app.incentive.IncentiveManager;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;

@Route(path = "/course/word/report")
public class ReportActivity extends BaseCourseActivity<ReportBean, ReportViewModel, CourseActivityReportBinding> {

    /**
     * Created and registered in initData; shareToWeChat relies on it, so it must not run before
     * initData.
     */
    private IWXAPI wxApi;
    private ProgressDialog progressDialog = null;
    /**
     * Serves as the button text, as the value onSubmitClicked compares against and as the success
     * toast, so all three stay in step.
     */
    final String publishedLabel = "已发布，查看作品";

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_report;
    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");

        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // The button starts in the published state; until the detail loads, a tap opens the web
        // report rather than submitting.
        showPublishedText();
        viewModel.loadReportDetail(this, "" + lessonId);

        Glide.with(this)
                .load(R.drawable.course_image_story_cover_default)
                .into(binding.ivCover);

        Glide.with(this)
                .load(R.drawable.course_icon_baby_photo_default)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivAvatar);

        viewModel.lessonIconBitmap.observe(this, this::setCoverBitmap);
        viewModel.kidAvatarBitmap.observe(this, this::setPhotoBitmap);
        // The ViewModel starts shareQrBitmap at null, so this observer hides the placeholder once
        // it becomes active, unless a QR bitmap has been posted by then.
        viewModel.shareQrBitmap.observe(this, this::hideQrCode);
        viewModel.detailLoaded.observe(this, this::onLoadFinished);
    }

    private void setCoverBitmap(Bitmap bitmap) {
        // A null bitmap, posted for an empty icon URL, restores the default cover instead of
        // leaving the view empty.
        if (bitmap == null) {
            Glide.with(this)
                    .load(R.drawable.course_image_story_cover_default)
                    .into(binding.ivCover);
            return;
        }
        binding.ivCover.setImageBitmap(bitmap);
    }

    private void setPhotoBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Glide.with(this)
                    .load(R.drawable.course_icon_baby_photo_default)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.ivAvatar);
            return;
        }
        binding.ivAvatar.setImageBitmap(bitmap);
    }

    private void hideQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            // Only a null bitmap changes anything; a real QR bitmap leaves the placeholder as it
            // was.
            binding.placeholderView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * detailLoaded is set true on both success and failure, so this runs once loading ends. Commit
     * mode is chosen only for a loaded, unpublished report with a nonzero report time. For
     * example, a failed load leaves the detail null, so the published label is shown. A first
     * report also gets the guide, whose action submits.
     */
    private void onLoadFinished(Boolean result) {
        if (result) {
            CourseReportDetail detail = viewModel.reportDetail.getValue();
            if (detail != null && !detail.isPublish() && detail.getReportTime() != 0) {
                showCommitText();
                if (detail.isFirst()) {
                    GuideView.show(activity, this::onCommitClicked);
                }
            } else {
                showPublishedText();
            }
            hideLoading();
        }
    }

    private void onCommitClicked() {
        onSubmitClicked();
    }

    /**
     * Returns early when WeChat is missing or the detail has not loaded, so no tracking or
     * permission request happens in those cases.
     */
    public void shareToWeChat() {
        //用jar包中方法直接判断微信客户端的安装情况
        boolean weChatAppInstalled = wxApi.isWXAppInstalled();
        if (!weChatAppInstalled) {
            ToastUtils2.show("您的手机没有安装微信，请安装后再重试");
            return;
        }
        CourseReportDetail detail = viewModel.reportDetail.getValue();
        if (detail == null) {
            return;
        }

        // trace
        TrackingManager.getInstance().trackShare(detail.getStars(), detail.getShareH5Url(), detail.getReportTime(),
                detail.getKidId() + "", unitId, lessonId, reportType, sourceType);

        // Both storage permissions are requested together and the result arrives as one Boolean;
        // the subscription is disposed with this screen's scope.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onWritePermissionResult);
    }

    // 存储权限结果
    private void onWritePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            //share
            viewModel.createSharePic(this, lessonId, unitId, new PicCreateView.ShareCallback() {
                @Override
                public void onSuccess(String picPath) {
                    // sharedBefore stays true until the detail says otherwise, so the reward path
                    // runs only for a report not yet shared; setting it first keeps a second share
                    // on this screen from repeating the reward.
                    Boolean sharedBefore = viewModel.sharedBefore.get();
                    if (sharedBefore != null && !sharedBefore) {
                        viewModel.sharedBefore.set(true);

                        viewModel.shareReport(lessonId + "");

                        // coin record
                        CoinRecordBean coinRecord = new CoinRecordBean(3, "report",
                                System.currentTimeMillis());
                        // The reward dialog is shown only when addRecord returns false.
                        if (!IncentiveManager.getInstance().addRecord(coinRecord)) {
                            IncentiveManager.getInstance().showReward(fragmentManager);
                        }
                        viewModel.loadCoinCount();
                    }

                    //初始化一个WXImageObject对象，填充目标
                    WXImageObject imgObj = new WXImageObject();
                    imgObj.imagePath = picPath;

                    //用WXImageObject对象初始化一个WXMediaMessage对象
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A timestamp suffix gives each request its own transaction id.
                    req.transaction = "aienglisth" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                    //调用api接口，发送数据到微信
                    wxApi.sendReq(req);
                }

                @Override
                public void onFailure() {
                    ToastUtils2.show("分享图片创建失败，请稍后再试！");
                }
            });
        } else {
            // On refusal, a dialog explains the need for storage access, and confirming opens the
            // app's settings page.
            DialogUtils.showDialog(activity, "去设置", "取消", getResources().getString(R.string.base_permission_write_setting_title), "只有开启手机存储权限才能使用此功能", new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    AppSettingsUtils.openAppSettings();
                }
            });
        }
    }

    public void onSubmitClicked() {
        String text = binding.btnPrimary.getText().toString();
        // The commit label is set only after a detail has loaded, so detail is non-null on this
        // path.
        if (getResources().getString(R.string.course_commit_report).equals(text)) {
            CourseReportDetail detail = viewModel.reportDetail.getValue();
            TrackingManager.getInstance().trackSubmit(detail.getStars(), detail.getReportTime(), detail.getKidId() + "",
                    unitId, lessonId, reportType, sourceType);

            showProgress("提交中...");
            // Each submit observes its own new LiveData, so this observer receives only the result
            // of this submit.
            viewModel.submitReport(unitId + "", courseId + "", detail.getKidId(),
                    detail.getLessonId(), detail.getReportTime())
                    .observe(this, this::onPublishResult);
        } else if (publishedLabel.equals(text)) {
            // Opens the shared web view on the report URL; for example, lessonId 42 gives
            // REPORT_URL + "?lessonId=42".
            ARouter.getInstance().build("/base/web/webview")
                    .withString("url", ApiConfig.WebConfig.REPORT_URL + "?lessonId=" + lessonId)
                    .navigation();
        }
    }

    private void onPublishResult(Boolean result) {
        // The dialog is dismissed on either outcome, and a failure restores the commit label so
        // the user can retry.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result) {
            ToastUtils2.show(publishedLabel);
            // Lesson progress is saved only after a successful publish.
            LessonManager.getInstance().saveProgress(unitId, lessonId, courseId, sourceType, 0);
            showPublishedText();
        } else {
            showCommitText();
        }
    }

    private void showPublishedText() {
        binding.btnPrimary.setText(publishedLabel);
    }

    private void showCommitText() {
        binding.btnPrimary.setText(getResources().getString(R.string.course_commit_report));
    }

    public void showProgress(String info) {
        // The message is set only when the dialog is first created; a later call with other text
        // still shows the old message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(info);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void finish() {
        // Records the exit each time the screen closes through finish, before the base class runs.
        TrackingManager.getInstance().trackExit(unitId, lessonId, reportType, sourceType, 0, 9);
        super.finish();
    }
}
