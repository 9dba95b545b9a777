package ai.zile.app.base;

import android.app.Application;

/** A module's start-up: BaseApp creates one per module by class name. */
public interface IComponentApplication {
    void init(Application application);

    void onTerminate(Application application);
}
