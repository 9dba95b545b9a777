/*
 * initView builds the list of missing URLs once. done counts how many of them are stored, and each
 * download call resumes from that index. Files are fetched one after another on the io scheduler,
 * and each result is handled on the main thread, where the progress is shown. The first failure
 * stops the chain and makes the progress text tappable; when the chain completes, openSection
 * routes on and the screen finishes.
 */
package ai.zile.app.course.lesson.cache.lesson;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseActivityCheckCourseResourceBinding;
import ai.zile.app.course.lesson.cache.LessonCacheManager;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes sure a lesson's resources are in its cache before a section uses them: the URLs of the extra "resources"
 * that are not cached yet are downloaded one by one into the lesson's folder (courseId, lessonId), then the route
 * in "path" opens with the other extras. A failed download can be tried again with a tap.
 */
@Route(path = "/course/cache")
public class CheckCourseCacheActivity extends BaseNoModelActivity<CourseActivityCheckCourseResourceBinding> {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private File lessonDir;
    private List<String> missing;
    /**
     * Index into missing of the first URL not yet stored; it only grows, so a retry skips files
     * already fetched.
     */
    private int done;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_check_course_resource;
    }

    @Override
    protected void initView() {
        lessonDir = LessonCacheManager.getInstance().getLessonDir(getIntent().getIntExtra("courseId", 0),
                getIntent().getIntExtra("lessonId", 0));
        missing = new ArrayList<>();
        ArrayList<String> resources = getIntent().getStringArrayListExtra("resources");
        if (resources != null) {
            for (String url : resources) {
                // A URL already cached under its name is left out, so with everything cached the
                // list is empty and download opens the section at once.
                if (!TextUtils.isEmpty(url) && !missing.contains(url) && !target(url).isFile()) {
                    missing.add(url);
                }
            }
        }
        binding.tvProgress.setOnClickListener(v -> download());
        download();
    }

    private void download() {
        // Stops a second tap from starting a parallel run while this one is in flight.
        binding.tvProgress.setClickable(false);
        showProgress();
        // Copies the unfinished tail, e.g. with 5 missing and done 2 it fetches indexes 2 to 4.
        Observable.fromIterable(new ArrayList<>(missing.subList(done, missing.size())))
                .concatMap(url -> Observable.fromCallable(() -> fetch(url)).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(file -> {
                    done++;
                    showProgress();
                }, error -> {
                    binding.tvProgress.setText(R.string.course_lesson_download_failed);
                    binding.tvProgress.setClickable(true);
                }, this::openSection);
    }

    private File target(String url) {
        return new File(lessonDir, ResourceUrlResolver.cacheName(url));
    }

    /** Written beside its place first, so a broken download never looks cached. */
    private File fetch(String url) throws IOException {
        File file = target(url);
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any unsuccessful status or missing body fails this download with the URL and the
            // status code.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException(url + ": " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        // renameTo signals failure only by returning false, so that is turned into an IOException
        // that stops the chain.
        if (!part.renameTo(file)) {
            throw new IOException("cannot keep " + file);
        }
        return file;
    }

    private void showProgress() {
        // Floored at 1 so nothing is divided by zero when no URL is missing; e.g. 3 of 8 done
        // gives 37.
        int total = Math.max(missing.size(), 1);
        binding.progressBar.setProgress(done * 100 / total);
        binding.tvProgress.setText(getString(R.string.course_lesson_progress, done, missing.size()));
    }

    private void openSection() {
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            // The other extras pass to the next route unchanged, minus the two this screen
            // consumed.
            Bundle extras = new Bundle(getIntent().getExtras());
            extras.remove("path");
            extras.remove("resources");
            ARouter.getInstance().build(path).with(extras).navigation(this);
        }
        // Finishes even without a path, so back from the section does not return here.
        finish();
    }
}
