/*
 * Collects a four-digit password typed twice and hands it to the hosting
 * MotherPasswordSettingActivity once both entries match. The password given to newInstance travels
 * in the arguments bundle; if it is empty or absent, the save is marked as a first setting.
 * Malformed or mismatched input only shows a toast and saves nothing.
 */
package ai.zile.app.device.setting.fragment;

import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.device.R;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/** 母密码设置：输入两次4位数字密码；首次设置同时开启一日流程保护 */
public class MotherPasswordSettingFragmentPwd extends Fragment {
    private String password;

    public static MotherPasswordSettingFragmentPwd newInstance(String password) {
        MotherPasswordSettingFragmentPwd fragment = new MotherPasswordSettingFragmentPwd();
        Bundle args = new Bundle();
        // Kept in the arguments so the value survives the fragment being recreated from its
        // bundle.
        args.putString("password", password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Becomes null when there are no arguments; TextUtils.isEmpty then treats that the same as
        // an empty password.
        password = getArguments() == null ? null : getArguments().getString("password");
        View view = inflater.inflate(R.layout.fragment_mother_password_setting_pwd, container, false);
        EditText input = view.findViewById(R.id.id_password);
        EditText again = view.findViewById(R.id.id_password_again);
        view.findViewById(R.id.id_save_password).setOnClickListener(v -> save(input.getText().toString(), again.getText().toString()));
        return view;
    }

    /**
     * The format is checked before equality, so "12a4" typed twice shows the digit message. The
     * host activity must be a MotherPasswordSettingActivity, or the cast throws.
     */
    private void save(String input, String again) {
        // String.matches needs the whole string to fit, so "123" and "12345" both fail.
        if (!input.matches("\\d{4}")) {
            ToastUtils2.show("请输入4位数字密码");
        } else if (!input.equals(again)) {
            ToastUtils2.show("两次输入的密码不一致");
        } else {
            ((MotherPasswordSettingActivity) getActivity()).savePassword(input, TextUtils.isEmpty(password));
        }
    }
}
