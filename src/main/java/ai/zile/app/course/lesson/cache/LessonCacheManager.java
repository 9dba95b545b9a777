package ai.zile.app.course.lesson.cache;

import ai.zile.app.base.BaseApp;

import java.io.File;

/**
 * The downloaded lesson resources and reports, kept per user under files/lesson/<user>: a lesson's files in
 * <courseId>/<lessonId>, the files of every lesson (openings, sounds) in common, each under its URL's last name.
 */
public class LessonCacheManager {
    private static final LessonCacheManager INSTANCE = new LessonCacheManager();

    /** The user whose cache is in use; null when nobody is logged in. */
    private String userId;

    public static LessonCacheManager getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public File getLessonDir(int courseId, int lessonId) {
        return new File(getUserDir(), courseId + "/" + lessonId);
    }

    public File getCommonDir() {
        return new File(getUserDir(), "common");
    }

    private File getUserDir() {
        return new File(BaseApp.getContext().getFilesDir(), "lesson/" + (userId == null ? "guest" : userId));
    }
}
