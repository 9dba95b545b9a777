package ai.zile.app.base.ext.rxweaver;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/** Sends a user who is not (or no longer) signed in from a page to the login screen. */
public class NavigatorFragment {

    public static void navigate(Fragment fragment) {
        ARouter.getInstance().build("/login/splash/").navigation(fragment.getActivity());
    }
}
