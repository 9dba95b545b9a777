/*
 * Web page screen for course content. It takes the page URL from a CourseWebBean passed in the
 * intent, stops page audio through the JS bridge when paused, and shows a hint dialog only for
 * pages under the course URL prefix.
 */
package ai.zile.app.course.lesson.sections.ranking;

import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.dialog.WebHintDialog;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.course.bean.CourseWebBean;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/web/webview")
public class CourseWebViewActivity extends BaseWebViewActivity {

    @Override
    protected void initData() {
        try {
            // Copies the bean's URL into the url extra before super.initData() runs. If the bean
            // is absent, the exception is logged and setup continues without that extra.
            CourseWebBean bean = getIntent().getParcelableExtra("courseBean");
            getIntent().putExtra("url", bean.getUrl());
        } catch (Exception e) {
            LogUtils.e("CourseWebViewActivity", "can not fetch course web bean");
            e.printStackTrace();
        }

        super.initData();
        handleExecStatus(mExecStatus);
    }

    @Override
    protected WebJsBridge createWebClient() {
        return new WebJsBridge(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Calls the page's stopAudio handler with no arguments on every pause.
        jsBridge.callHandler("stopAudio", new Object[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showHintDialog() {
        // Pages outside the course URL prefix get no hint dialog.
        if (currentUrl.startsWith(AppConfig.WebUrls.COURSE_URL_PREFIX)) {
            WebHintDialog.show(binding);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
