/*
 * Shows a finished lesson's report, lets the child's work be submitted, and shares the report to
 * WeChat. initView binds the view model, starts the detail load and watches its LiveData, so
 * cover, avatar and button state follow whatever the view model publishes. The primary button's
 * own label serves as the screen's state: onPrimaryButtonClick reads it to choose between
 * submitting and opening the published work. shareReport walks storage permission, share-picture
 * creation and a share dialog, and both share paths claim a one-time coin reward through the view
 * model's sharedBefore flag before sending.
 */
package ai.zile.app.course.lesson.sections.report.word;

import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.dialog.ShareDialog;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.BarFlags;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.LessonType;
import ai.zile.app.course.bean.ReportBean;
import ai.zile.app.course.databinding.CourseActivityReportBinding;
import ai.zile.app.course.lesson.LessonManager;
import ai.zile.app.course.lesson.sections.report.ReportViewModel;
import ai.zile.app.course.utils.share.BitmapUtils;
import ai.zile.app.course.utils.share.PicCreateView;
import ai.zile.app.course.view.ReportDialog;
import ai.zile.app.incentive.IncentiveManager;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;

@Route(path = "/course/word/report")
public class ReportActivity extends BaseCourseActivity<ReportBean, ReportViewModel, CourseActivityReportBinding> {
    /**
     * Created lazily by showProgressDialog and reused for every later submission; onDestroy
     * dismisses it if still showing.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Matched against the button text in onPrimaryButtonClick, so this string and the label set by
     * showPublishedState must stay identical.
     */
    final String publishedLabel = "已发布，查看作品";

    /**
     * Set up in initView; shareReport, shareImage and shareWebpage all assume it is already
     * created.
     */
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_report;
    }

    @Override
    protected void initView() {
        // Registration must happen here, before any share button can reach isWXAppInstalled or
        // sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // The published label is the default until detail arrives, so an early tap opens the work
        // page rather than submitting.
        showPublishedState();

        // lessonId comes from the base activity and is passed as a string.
        viewModel.loadReportDetail(this, lessonId + "");

        // Default images fill the cover and avatar at once; the observers below replace them when
        // the view model's bitmaps emit.
        Glide.with(this)
                .load(R.drawable.course_image_story_cover_default)
                .into(binding.ivCover);
        Glide.with(this)
                .load(R.drawable.course_icon_baby_photo_default)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivAvatar);

        // A null bitmap puts the default cover back, so a failed cover load still leaves an image
        // in place.
        viewModel.lessonIconBitmap.observe(this, bitmap -> {
            if (bitmap == null) {
                Glide.with(this)
                        .load(R.drawable.course_image_story_cover_default)
                        .into(binding.ivCover);
            } else {
                binding.ivCover.setImageBitmap(bitmap);
            }
        });

        viewModel.kidAvatarBitmap.observe(this, (bitmap) -> {
            if (bitmap == null) {
                Glide.with(this)
                        .load(R.drawable.course_icon_baby_photo_default)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivAvatar);
            } else {
                binding.ivAvatar.setImageBitmap(bitmap);
            }
        });

        // Only a null QR bitmap changes anything, hiding the placeholder while keeping its layout
        // space; a non-null value leaves the view as it is.
        viewModel.shareQrBitmap.observe(this, (bitmap) -> {
            if (bitmap == null) {
                binding.placeholderView.setVisibility(View.INVISIBLE);
            }
        });

        // lessonType is an int and is compared with enum ordinals, so reordering LessonType would
        // change these branches.
        if (lessonType == LessonType.MID_TERM_FIRST_3_DAYS.ordinal()) {
            binding.tvDanceLabel.setText(R.string.course_class_dance_number);
        }
        // Review-week lessons skip the detail observer entirely: the tip is hidden, the button
        // keeps the published label, and only the coin count loads.
        if (lessonType == LessonType.REVIEW_WEEK_FIRST_3_DAYS.ordinal()) {
            binding.tipView.setVisibility(View.GONE);
            loadData();
        } else {
            // Runs each time detailLoaded emits; a false value does nothing, so button state and
            // loadData wait for a true emission.
            viewModel.detailLoaded.observe(this, (loaded) -> {
                if (loaded) {
                    CourseReportDetail bean = viewModel.reportDetail.getValue();
                    LogUtils.d("ReportActivity", "reportDetailValue=" + bean);

                    if (bean != null && lessonType == LessonType.MID_TERM_FIRST_3_DAYS.ordinal()) {
                        binding.tvDanceCount.setText(String.valueOf(bean.getCumuLessonDancingCount()));
                    }

                    // Commit state needs a detail that is unpublished with a non-zero report time.
                    // Example: isPublish false but reportTime 0 still gives the published label;
                    // isPublish false and reportTime 1200 gives the commit label.
                    if (bean == null || bean.isPublish() || 0 ==bean.getReportTime()) {
                        showPublishedState();
                    } else {
                        showCommitState();
                        // The first-time dialog's action calls onPrimaryButtonClick after
                        // showCommitState has run, so it takes the submit branch.
                        if (bean.isFirst()) {
                            ReportDialog dialog = ReportDialog.create(fragmentManager, () -> {
                                onPrimaryButtonClick();
                            });
                            dialog.show();
                            // Dialogs restore the navigation bar, so dismissal hides it again with
                            // ImmersionBar.
                            dialog.setOnDismissListener(di -> {
                                ImmersionBar.with(ReportActivity.this)
                                        .hideBar(BarFlags.FLAG_HIDE_NAVIGATION_BAR)
                                        .init();
                            });
                        }
                    }
                    // Reached on every true emission in both branches, so the coin count refreshes
                    // each time detail reloads.
                    loadData();
                }
            });
        }
    }

    /**
     * Checks run in order: WeChat installed, detail present, tracking, storage permission,
     * share-picture creation, then the share dialog; failing any check before the permission
     * request shows a toast and stops.
     */
    public void shareReport() {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils2.show("您的手机没有安装微信，请安装后再重试");
            return;
        }
        CourseReportDetail detail = viewModel.reportDetail.getValue();
        if (detail == null) {
            ToastUtils2.show("报告数据有误，请稍后重试！");
            return;
        }
        TrackingManager.getInstance().trackReportShare(
                detail.getStars(),
                detail.getShareH5Url(),
                detail.getReportTime(),
                detail.getKidId() + "",
                courseId,
                lessonId,
                unitIndex,
                sectionIndex
        );

        // RxPermissions emits a single true only when both permissions are granted; AutoDispose
        // ties the subscription to the screen's lifecycle.
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe((granted) -> {
                    if (granted) {
                        // The picture is built asynchronously, and its file path is passed to both
                        // share choices in the dialog.
                        viewModel.createSharePic(
                                this,
                                lessonId,
                                courseId,
                                new PicCreateView.ShareCallback() {
                                    @Override
                                    public void onSuccess(String imagePath) {
                                        ShareDialog.show(
                                                fragmentManager,
                                                new ShareDialog.Listener() {
                                                    @Override
                                                    public void onImageShare() {
                                                        // Image sharing targets a chat session.
                                                        shareImage(imagePath, SendMessageToWX.Req.WXSceneSession);
                                                    }

                                                    @Override
                                                    public void onWebShare() {
                                                        // Timeline sharing sends a webpage card when an H5
                                                        // URL exists and otherwise falls back to posting the
                                                        // image to the timeline.
                                                        if (TextUtils.isEmpty(detail.getShareH5Url())) {
                                                            shareImage(imagePath, SendMessageToWX.Req.WXSceneTimeline);
                                                        } else {
                                                            shareWebpage(
                                                                    detail.getShareH5Url(),
                                                                    detail.getKidName(),
                                                                    detail.getCumuLessonCount(),
                                                                    SendMessageToWX.Req.WXSceneTimeline
                                                            );
                                                        }
                                                    }
                                                }).setOnDismissListener(di -> {
                                            ImmersionBar.with(ReportActivity.this)
                                                    .hideBar(BarFlags.FLAG_HIDE_NAVIGATION_BAR)
                                                    .init();
                                        });
                                    }

                                    @Override
                                    public void onFailure() {
                                        ToastUtils2.show("分享图片创建失败，请稍后再试！");
                                    }
                                }
                        );
                    } else {
                        // On denial the only way forward offered is the system app-settings page.
                        ConfirmDialog.show(ReportActivity.this,
                                "去设置",
                                "取消",
                                getResources().getString(R.string.base_permission_write_setting_title),
                                "只有开启手机存储权限才能使用此功能",
                                new ConfirmDialog.ButtonCallback() {
                                    @Override
                                    public void onConfirm() {
                                        AppSettingsUtils.openAppSettings();
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a local image file to WeChat in the given scene, first claiming the share reward if it
     * has not been claimed yet.
     */
    private void shareImage(String imagePath, int sceneType) {
        CourseReportDetail reportDetail = viewModel.reportDetail.getValue();
        if (reportDetail == null) {
            ToastUtils2.show("报告数据有误，请稍后重试！");
            return;
        }
        // The reward runs only when sharedBefore is explicitly false; null skips it, and setting
        // it true first keeps repeated shares on this screen from claiming again.
        Boolean claimed = viewModel.sharedBefore.get();
        if (claimed != null && !claimed) {
            viewModel.sharedBefore.set(true);
            // A detail lesson type of 5 records the share at section level with video and dubbing
            // ids; every other type records it by lesson id.
            if (reportDetail.getLessonType() == 5) {
                viewModel.markSectionShared(reportDetail.getSectionId(), reportDetail.getOrginalVideoId(), reportDetail.getDubbingId());
            } else {
                viewModel.shareReport(lessonId + "");
            }
            // The reward dialog appears only when addRecord returns false; the coin count is
            // reloaded either way.
            boolean earnedToday = IncentiveManager.getInstance().addRecord(
                    new CoinRecordBean(3, "report", System.currentTimeMillis()));
            if (!earnedToday) {
                IncentiveManager.getInstance().showReward(fragmentManager);
            }
            viewModel.loadCoinCount();
        }

        WXImageObject imageObj = new WXImageObject();
        imageObj.imagePath = imagePath;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current millis keep each transaction string distinct between sends.
        req.transaction = "aienglisth" + System.currentTimeMillis();
        req.message = msg;
        req.scene = sceneType;
        wxApi.sendReq(req);
    }

    /**
     * Sends a webpage card to WeChat with the same reward claim as shareImage before building the
     * message.
     */
    private void shareWebpage(
            String url,
            String kidName,
            int lessonCount,
            int sceneType) {
        CourseReportDetail reportDetail = viewModel.reportDetail.getValue();
        if (reportDetail == null) {
            ToastUtils2.show("报告数据有误，请稍后重试！");
            return;
        }
        Boolean claimed = viewModel.sharedBefore.get();
        if (claimed != null && !claimed) {
            viewModel.sharedBefore.set(true);
            if (reportDetail.getLessonType() == 5) {
                viewModel.markSectionShared(reportDetail.getSectionId(), reportDetail.getOrginalVideoId(), reportDetail.getDubbingId());
            } else {
                viewModel.shareReport(lessonId + "");
            }
            boolean earnedToday = IncentiveManager.getInstance().addRecord(
                    new CoinRecordBean(3, "report", System.currentTimeMillis()));
            if (!earnedToday) {
                IncentiveManager.getInstance().showReward(fragmentManager);
            }
            viewModel.loadCoinCount();
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title is built from the detail's kid name and cumulative lesson count, which
        // shareReport passes in.
        msg.title = "我家 " + kidName + " 已经在乐学宝坚持学习了"
                + lessonCount + "节课啦，来看看宝贝新的英文作品吧！";

        // The cover bitmap is scaled to 96x96 and compressed as JPEG at quality 60; a null cover
        // or a failed scale leaves thumbData null for the fallback below.
        byte[] thumbData = null;
        if (viewModel != null
                && viewModel.lessonIconBitmap != null
                && viewModel.lessonIconBitmap.getValue() != null) {
            Bitmap cover = BitmapUtils.scale(
                    viewModel.lessonIconBitmap.getValue(),
                    96,
                    96);
            if (cover != null) {
                thumbData = BitmapUtils.compress(cover, Bitmap.CompressFormat.JPEG, 60);
            }
        }
        // Fall back to the launcher icon when there is no cover thumbnail or it is too large
        if (thumbData == null || thumbData.length >= 32 * 1024) {
            Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
            thumbData = BitmapUtils.compress(logo, Bitmap.CompressFormat.PNG, 90);
        }
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "aienglisth" + System.currentTimeMillis();
        req.message = msg;
        req.scene = sceneType;
        wxApi.sendReq(req);
    }

    /**
     * Chooses the action from the button label: the commit label submits, the published label
     * opens the work page, and any other text does nothing.
     */
    public void onPrimaryButtonClick() {
        if (getResources().getString(R.string.course_commit_report).equals(binding.btnPrimary.getText().toString())) {
            CourseReportDetail detail = viewModel.reportDetail.getValue();
            TrackingManager.getInstance().trackReportCommit(
                    detail.getStars(),
                    detail.getReportTime(),
                    detail.getKidId() + "",
                    courseId,
                    lessonId,
                    unitIndex,
                    sectionIndex
            );
            // The dialog stays up until the submit LiveData emits a result.
            showProgressDialog("提交中...");
            // courseId and classId are sent as strings, while the kid id, lesson id and report
            // time come from the loaded detail.
            viewModel.submitReport("" + courseId, "" + classId, detail.getKidId(), detail.getLessonId(),
                    detail.getReportTime()).observe(this, (result) -> {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result) {
                    ToastUtils2.show("已发布，查看作品");
                    // Progress is saved only after a successful submit, passing 0 as the last
                    // argument.
                    LessonManager.getInstance().saveProgress(courseId, lessonId, classId, sectionIndex, 0);
                    showPublishedState();
                } else {
                    // Failure leaves the commit label in place so the user can tap to submit
                    // again.
                    showCommitState();
                }
            });
        } else if (publishedLabel.equals(binding.btnPrimary.getText().toString())) {
            // Opens the shared web view on the work page, with the lesson id and type as query
            // parameters.
            ARouter.getInstance()
                    .build("/base/web/webview")
                    .withString("url", AppConfig.WebUrls.workUrl + "?lessonId=" + lessonId + "&type=" + lessonType)
                    .navigation();
        }
    }

    private void showPublishedState() {
        binding.btnPrimary.setText(publishedLabel);
    }

    private void showCommitState() {
        binding.btnPrimary.setText(getResources().getString(R.string.course_commit_report));
    }

    /**
     * The message is set only when the dialog is first built; later calls reuse that message and
     * just show it again if it is hidden.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // A submission still pending has lost its observer, so its dialog goes with the screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Brings the coin count up to date once the report is shown. */
    private void loadData() {
        viewModel.loadCoinCount();
    }
}
