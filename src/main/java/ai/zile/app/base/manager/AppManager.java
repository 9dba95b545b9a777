/*
 * Offers one shared instance for two app-wide actions: signing the user out and emptying the cache
 * folder.
 */
package ai.zile.app.base.manager;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.ActivityStackManager;
import ai.zile.app.base.utils.DeviceUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the user, closes every screen and opens a fresh, logged-out main screen. */
    public void logout() {
        // Cleared before the main screen opens, so that screen starts logged out.
        DeviceUtils.clearUserInfo();
        ActivityStackManager.getInstance().finishAll();
        ARouter.getInstance().build("/app/main/").navigation();
    }

    /** Empties the app's cache folder (downloaded images among others). */
    public void clearCache() {
        File[] files = BaseApp.getContext().getCacheDir().listFiles();
        // listFiles returns null when the folder cannot be read, and nothing is deleted then.
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        // Children go first because File.delete fails on a folder that is not empty. A plain file
        // lists null and is deleted at once, and failed deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
