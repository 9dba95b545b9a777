/*
 * Builds the dialog once per instance, with the text field filled from AppConfig's current base
 * URL, so show can be called again on the same instance. Confirming passes the trimmed text
 * through save. The neutral button hands null to AppConfig.setBaseUrl.
 */
package ai.zile.app.base.dialog;

import ai.zile.app.base.R;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.utils.ToastUtils2;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import okhttp3.HttpUrl;

/** Lets a tester type the server the app talks to, or go back to production. */
public class ServerSelectDialog {
    private final AlertDialog dialog;

    public ServerSelectDialog(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.base_dialog_server_select, null);
        EditText urlView = view.findViewById(R.id.base_server_url);
        urlView.setText(AppConfig.getBaseUrl());
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.base_server_select_title)
                .setView(view)
                .setPositiveButton("确定", (d, which) -> save(activity, urlView.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .setNeutralButton(R.string.base_server_production, (d, which) -> AppConfig.setBaseUrl(null))
                .create();
    }

    private static void save(Activity activity, String url) {
        if (HttpUrl.parse(url) == null) {
            ToastUtils2.show(activity.getString(R.string.base_server_url_invalid));
            return;
        }
        AppConfig.setBaseUrl(url);
    }

    public void show() {
        dialog.show();
    }
}
