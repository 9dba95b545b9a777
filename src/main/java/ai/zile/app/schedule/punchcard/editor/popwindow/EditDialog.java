/*
 * Shows a text box filled with the given text. On confirm, the trimmed text goes to the listener
 * with the position and adding flag given at construction, and the dialog then closes. Cancel only
 * closes it.
 */
package ai.zile.app.schedule.punchcard.editor.popwindow;

import ai.zile.app.schedule.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Writes a text block: a new one, or the one at position; an empty text changes nothing. */
public class EditDialog extends DialogFragment {

    public interface OnTextEditListener {
        void onTextEdited(int position, String content, boolean isAddingItem);
    }

    private final OnTextEditListener listener;
    private final String text;
    private final int position;
    private final boolean isAdding;

    public EditDialog(OnTextEditListener listener, String text, int position, boolean isAdding) {
        this.listener = listener;
        this.text = text;
        this.position = position;
        this.isAdding = isAdding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_dialog_edit_text, container, false);
        EditText input = view.findViewById(R.id.etEditContent);
        // A null text leaves the box empty, as for a new block.
        input.setText(text);
        view.findViewById(R.id.tvEditCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvEditSure).setOnClickListener(v -> {
            // Trimming first means text made only of spaces counts as empty: nothing is reported
            // and the dialog still closes, so the block stays as it was.
            String content = input.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                listener.onTextEdited(position, content, isAdding);
            }
            dismiss();
        });
        return view;
    }
}
