package ai.zile.app.schedule.punchcard;

import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.utils.AppSettingsUtils;

/** "Go to settings" after the storage permission was refused. */
class PermissionDeniedCallback extends ConfirmDialog.ButtonCallback {
    @Override
    public void onConfirm() {
        AppSettingsUtils.openAppSettings();
    }
}
