/*
 * Builds, in code and without a layout file, a dialog with a spinner beside a message. The private
 * constructor leaves Builder as the only way to get one.
 */
package ai.zile.app.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with a message, for work the user waits on. */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        /**
         * Both default to true: back and an outside tap dismiss the dialog unless they are turned
         * off.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values, so one builder can make
         * several dialogs.
         */
        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER_VERTICAL);
            // 16 dp in pixels: at density 2.0 the padding is 32 px.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setPadding(padding, 0, 0, 0);
            text.setText(message);
            content.addView(text);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            // Android's setCanceledOnTouchOutside(true) also makes the dialog cancelable, so
            // setCancelable(false) holds only when setCanceledOnTouchOutside(false) is set as
            // well.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
