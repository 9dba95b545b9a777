/*
 * Reads facts about the running app from its own package. The store channel comes from the
 * manifest meta-data and falls back to "official"; the version code comes from the package info.
 */
package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public class ChannelUtils {
    private static final String DEFAULT_CHANNEL = "official";

    /** The store channel, from the manifest's meta-data "CHANNEL". */
    public static String getChannel() {
        Context context = BaseApp.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data at all, or no "CHANNEL" key in it, gives DEFAULT_CHANNEL.
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? DEFAULT_CHANNEL : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // getLongVersionCode packs the major version code into the upper 32 bits and the
            // version code into the lower ones. The int cast keeps only the lower 32 bits.
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for an unknown version.
            return 0;
        }
    }
}
