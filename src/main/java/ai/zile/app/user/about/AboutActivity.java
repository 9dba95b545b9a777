/*
 * Backs the About screen. It shows the version, offers copy and browser actions the layout can
 * call through the bound activity, and hides a crash-log share behind repeated taps. initView
 * builds the AboutModel, binds this activity to the layout, installs the multi-tap listener and
 * fills the version text. The log comes from BugReporter, where the Bugly crash callback in
 * AppApplicationImpl writes each crash stack. It is sent straight to WeChat's share screen.
 */
package ai.zile.app.user.about;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.BugReporter;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.databinding.UserActivityAboutBinding;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.MessageFormat;

@Route(path = "/user/fragment/about")
public class AboutActivity
        extends BaseActivity<AboutModel, UserActivityAboutBinding> {

    protected RxPermissions rxPermissions2 = new RxPermissions(this);

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about;
    }


    @Override
    protected void initView() {
        // Created here before anything below uses it, since the version text, copyAccountId and
        // copyContactInfo all read viewModel.
        viewModel = new AboutModel(getApplication());
        binding.setActivity(this);
        binding.setLifecycleOwner(this);

        // 连续点击5次后分享错误日志文件
        binding.bugReportView.setOnClickListener(new ClickUtils.OnMultiClickListener(5, 666L) {

            @Override
            public void onTriggerClick(View v) {
                File reportFile = BugReporter.getInstance().getCrashLogFile();

                // No log file means nothing to share, so the taps do nothing.
                if (reportFile == null)
                    return;

                try {
                    shareFileToWechat("bug file", reportFile);
                } catch (Exception e) {
                    // Errors such as WeChat not being installed, or the file lying outside
                    // FileProvider's configured paths, are printed and swallowed.
                    e.printStackTrace();
                }

            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }
        });


        initData();

        // The user_version string is used as a MessageFormat pattern, with the version name as its
        // first argument.
        binding.versionText
                .setText(MessageFormat.format(getString(R.string.user_version),
                        viewModel.getVersionName(this)));
    }


    public void openHomepage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String path = "https://static.vendor.example/website/m/about.html?from=wx/";
        Uri uri = Uri.parse(path);
        intent.setData(uri);
        startActivity(intent);

    }


    /**
     * Opens a fixed web page in an external viewer.
     */
    public void openWebsite() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String path = "https://www.vendor.example/";
        Uri uri = Uri.parse(path);
        intent.setData(uri);
        startActivity(intent);
    }

    public void copyAccountId() {
        // The model reports whether the copy worked, and the toast text follows that result.
        if (viewModel.copyToClipboard(this, binding.accountIdText.getText().toString())) {
            ToastUtils2.show(getString(R.string.user_copy_success));
        } else {
            ToastUtils2.show(getString(R.string.user_copy_error));
        }
    }

    public void copyContactInfo() {
        // Unlike copyAccountId, no toast is shown here; any feedback is left to the model.
        viewModel.copyContactInfo(this, binding.contactInfoText.getText().toString());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

    }


    private void shareFileToWechat(String title, File file) throws Exception {
        Log.e("AboutActivity", "shareFileToWx: " + file.getAbsolutePath());

        Intent intent = new Intent();
        // Targets WeChat's share screen by explicit component, so no app chooser appears.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        Uri uri = null;
        // From API 24, a file Uri handed to another app throws FileUriExposedException, so a
        // content Uri is built through FileProvider instead. The authority string must match the
        // provider declared for the app.
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(this, "ai.zile.app.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction(Intent.ACTION_SEND);
        // The log travels as the EXTRA_STREAM attachment, and the title goes in EXTRA_TEXT.
        intent.setType("file/*");
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }
}
