/*
 * Shows the agreement layout as a dialog, registered with ARouter under its route path. Its agree
 * button posts true on event bus id 2 and then dismisses, and closing it any other way posts
 * nothing.
 */
package ai.zile.app.login.dialog;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.login.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The user agreement and privacy policy; agreeing ticks the login screen's agreement box (bus 2). */
@Route(path = "/login/fragment/contract/")
public class ContractDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_dialog_contract, container, false);
        view.findViewById(R.id.btn_contract_agree).setOnClickListener(v -> {
            EventBus.getInstance().post(2, true);
            dismiss();
        });
        return view;
    }
}
