/*
 * Application that stores itself for getContext, turns on router logging in debuggable builds and
 * starts ARouter. It then creates each class named in MODULES by reflection, calls its init and
 * keeps it, so that onTerminate is passed on to those modules in the same order.
 */
package ai.zile.app.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/** The Application: starts the router, then each module's IComponentApplication. */
public class BaseApp extends Application {
    private static final String TAG = "BaseApp";
    /** Started in this order; a module left out of the build is skipped. */
    private static final String[] MODULES = {"ai.zile.app.ui.main.AppApplicationImpl"};

    private static BaseApp instance;
    private final List<IComponentApplication> modules = new ArrayList<>();

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so module init code that calls getInstance or getContext sees this instance.
        instance = this;
        // openLog and openDebug are called before init, and only when the debuggable flag is set.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // The router is set up before any module's init runs.
        ARouter.init(this);
        for (String name : MODULES) {
            IComponentApplication module;
            try {
                // Each module needs a no-argument constructor; a missing class or constructor is
                // logged and the loop moves on.
                module = (IComponentApplication) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "module not found: " + name, e);
                continue;
            }
            module.init(this);
            // Only modules whose init returned are kept, so onTerminate reaches exactly those.
            modules.add(module);
        }
    }

    @Override
    public void onTerminate() {
        for (IComponentApplication module : modules) {
            module.onTerminate(this);
        }
        super.onTerminate();
    }
}
