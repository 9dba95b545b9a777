/*
 * Shows a dialog docked at the bottom that acts on one favourite: push, remove or cancel. A caller
 * builds it with create, gives it the item through setData and a title through setTitle, and then
 * shows it. The push and remove buttons hand the stored item to the callback, which carries out
 * the action.
 */
package ai.zile.app.user.dialog;

import ai.zile.app.user.R;
import ai.zile.app.user.bean.FavoriteListBean;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** One favourite's actions, from the bottom: push it to the speaker or remove it. */
public class ItemDialog extends Dialog {
    /**
     * Null until setData is called; the click lambdas read it when clicked, so the item that is
     * set at that moment is the one reported.
     */
    private FavoriteListBean.ListBean data;

    private ItemDialog(Context context, Callback callback) {
        super(context);
        setContentView(R.layout.user_dialog_favorite_item);
        // The window can be null, so the gravity and size are set only when one exists; the dialog
        // then spans the full width at the bottom.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.dialogPush).setOnClickListener(v -> callback.onPush(data));
        findViewById(R.id.dialogRemove).setOnClickListener(v -> callback.onRemove(data));
        // cancel, not dismiss, so any cancel listener set on the dialog also runs.
        findViewById(R.id.dialogCancel).setOnClickListener(v -> cancel());
    }

    public static ItemDialog create(Context context, Callback callback) {
        return new ItemDialog(context, callback);
    }

    /**
     * Writes into the layout's own title view, so the title appears in this content rather than on
     * the window.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.dialogTitle)).setText(title);
    }

    public void setData(FavoriteListBean.ListBean data) {
        this.data = data;
    }

    public interface Callback {
        void onPush(FavoriteListBean.ListBean item);

        void onRemove(FavoriteListBean.ListBean item);
    }
}
