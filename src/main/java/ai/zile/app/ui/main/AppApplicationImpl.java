/*
 * Sets up crash reporting and in-app upgrade checks through the Bugly SDK when the app component
 * is initialised. init hands the Application to initBugly. initBugly fills a
 * CrashReport.UserStrategy with device, version, package, channel and user details. It attaches a
 * crash callback that copies each crash stack into BugReporter's log file, and only then calls
 * Bugly.init with that strategy. onTerminate does nothing.
 */
package ai.zile.app.ui.main;

import ai.zile.app.R;
import ai.zile.app.base.IComponentApplication;
import ai.zile.app.base.utils.BugReporter;
import ai.zile.app.base.utils.ChannelUtils;
import ai.zile.app.base.utils.DeviceUtils;
import ai.zile.app.base.utils.SpUtils;

import android.app.Application;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppApplicationImpl implements IComponentApplication {

    @Override
    public void init(Application application) {
        initBugly(application);
    }

    private void initBugly(Application app) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
        strategy.setDeviceID(DeviceUtils.getDeviceId());
        strategy.setAppVersion("1.8.6");
        strategy.setAppPackageName("ai.zile.app");
        strategy.setAppChannel(ChannelUtils.getChannel());
        strategy.setEnableANRCrashMonitor(true);
        strategy.setEnableUserInfo(true);
        CrashReport.setUserId(SpUtils.getUserId());
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public Map<String, String> onCrashHandleStart(int category, String errorType, String errorMessage, String errorStack) {
                // An empty map adds no extra key-value pairs to the crash report.
                return new LinkedHashMap<>();
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int category, String errorType, String errorMessage, String errorStack) {
                try {
                    // The stack is also written locally so AboutActivity's five-tap share can send
                    // it; if the write or the encoding throws, null is returned and no extra data
                    // is attached.
                    BugReporter.getInstance().writeCrashLog(errorStack);
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });

        // This uses the same expression as isDebug below, so the development-device mark and
        // Bugly's debug mode always agree.
        CrashReport.setIsDevelopmentDevice(app, "debug".equals("release") || "develop".equals("release"));

        boolean isDebug = "debug".equals("release") || "develop".equals("release");

        // Beta waits 3 * 1000 = 3000 ms after start before it begins its upgrade work.
        Beta.initDelay = 3 * 1000;
        // 设置自定义升级对话框的布局文件
        Beta.upgradeDialogLayoutId = R.layout.app_update_apk_dialog;

        // Runs after the strategy and the Beta fields are set, so Bugly starts with all of them in
        // place.
        Bugly.init(app, "YOUR_BUGLY_APP_ID", isDebug, strategy);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
