package ai.zile.app.base.utils;

import java.io.File;

/** Files by path. */
public class FileUtils {

    /** False for a null or empty path and for a folder. */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /** True when the file is gone afterwards. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
