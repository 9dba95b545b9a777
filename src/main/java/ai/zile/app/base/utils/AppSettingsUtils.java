package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsUtils {

    /** Opens the system page of this app, where the user can grant the permissions it was refused. */
    public static void openAppSettings() {
        Context context = BaseApp.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
