package ai.zile.app.course.lesson.resource;

import ai.zile.app.course.lesson.cache.LessonCacheManager;

import android.text.TextUtils;

import java.io.File;

/**
 * Maps a resource a lesson names (a URL or a file name) to its file in the lesson cache. A URL whose file is not
 * cached yet stays the URL, for loaders that can fetch it; any other name gives its cache path, present or not.
 */
public class ResourceUrlResolver {
    private static final ResourceUrlResolver INSTANCE = new ResourceUrlResolver();

    public static ResourceUrlResolver getInstance() {
        return INSTANCE;
    }

    /** A resource of every lesson; null for an empty name. */
    public String resolve(String name) {
        return resolve(LessonCacheManager.getInstance().getCommonDir(), name);
    }

    /** A resource of one lesson; null for an empty name. */
    public String resolve(int courseId, int lessonId, String name) {
        return resolve(LessonCacheManager.getInstance().getLessonDir(courseId, lessonId), name);
    }

    private String resolve(File dir, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File file = new File(dir, cacheName(name));
        boolean url = name.startsWith("http://") || name.startsWith("https://");
        return url && !file.isFile() ? name : file.getPath();
    }

    /** The name a resource is cached under: its URL's last path segment. */
    public static String cacheName(String name) {
        int query = name.indexOf('?');
        String path = query < 0 ? name : name.substring(0, query);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
