package ai.zile.app.course.base;

import android.util.LruCache;

/**
 * Bytes handed from one lesson screen to the next under a tag (a section's cover for its report), kept in memory
 * up to 8 MB, least recently used first out.
 */
public class CourseCacheManager {
    private static final CourseCacheManager INSTANCE = new CourseCacheManager();

    private final LruCache<String, byte[]> cache = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    public static CourseCacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String tag, byte[] bytes) {
        cache.put(tag, bytes);
    }

    /** null when nothing is kept under the tag. */
    public byte[] get(String tag) {
        return cache.get(tag);
    }
}
