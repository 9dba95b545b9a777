/*
 * Inflates the unbind dialog layout and wires its confirm and cancel buttons straight to the
 * listeners given at construction. This class itself never dismisses the dialog or acts on either
 * click.
 */
package ai.zile.app.device.setting.view;

import ai.zile.app.device.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** Asks whether to unbind the speaker; the two buttons run the caller's listeners. */
public class UnBindDialogFragment extends DialogFragment {
    private final View.OnClickListener confirm;
    private final View.OnClickListener cancel;

    public UnBindDialogFragment(View.OnClickListener confirm, View.OnClickListener cancel) {
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_dialog_unbind, container, false);
        // A null listener leaves that button with no click action.
        view.findViewById(R.id.btnUnbindConfirm).setOnClickListener(confirm);
        view.findViewById(R.id.btnUnbindCancel).setOnClickListener(cancel);
        return view;
    }
}
