/*
 * Main page shown once a mother password exists; it shows whether daily-routine protection is on
 * and offers two actions. The password and lock state come in through the arguments bundle built
 * by newInstance and are read in onCreate. onCreateView picks the texts and icon from lockEnabled.
 * Tapping the lock label asks the host activity to save the opposite state. On a successful save,
 * the host replaces this fragment with a fresh one built from the saved settings, so this page
 * never updates its own views. The password link asks the host for the password-entry page.
 */
package ai.zile.app.device.setting.fragment;

import ai.zile.app.device.R;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 母密码设置：展示一日流程保护开关的界面
 */
public class MotherPasswordSettingFragmentSehedule extends Fragment {
    /**
     * These defaults apply only when the fragment has no arguments; newInstance always sets both
     * keys.
     */
    private String password = "";
    /**
     * Lock state at creation; each tap sends its negation.
     */
    private boolean lockEnabled = false;
    private ImageView iconView;

    public static MotherPasswordSettingFragmentSehedule newInstance(String password, boolean isLock) {
        MotherPasswordSettingFragmentSehedule fragment = new MotherPasswordSettingFragmentSehedule();
        Bundle args = new Bundle();
        args.putString("password", password);
        args.putBoolean("lock", isLock);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading in onCreate keeps the values across recreation, because the framework restores
        // the arguments bundle.
        if (getArguments() != null) {
            password = getArguments().getString("password");
            lockEnabled = getArguments().getBoolean("lock");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mother_password_setting_sehedule, container, false);

        TextView topTab = view.findViewById(R.id.id_set_schedule_lock);  //开关标签
        iconView = view.findViewById(R.id.id_icon);
        TextView description1 = view.findViewById(R.id.id_desc1);
        TextView description2 = view.findViewById(R.id.id_desc2);
        // Only the first description line, the label text and the icon differ between the two
        // states; the second description is the same text in both branches.
        if (lockEnabled) {
            description1.setText("一日流程保护已开启");
            description2.setText("开启后，设备端在执行一日流程时，儿童不能关闭或者直接跳出去其他页面，需家长进行密码验证方可解除限制。");
            topTab.setText("关闭一日流程保护");
            iconView.setImageResource(R.mipmap.icon_protect);
        } else {
            description1.setText("一日流程保护已关闭");
            description2.setText("开启后，设备端在执行一日流程时，儿童不能关闭或者直接跳出去其他页面，需家长进行密码验证方可解除限制。");
            topTab.setText("开启一日流程保护");
            iconView.setImageResource(R.mipmap.icon_unpro);
        }

        //点击开关标签
        topTab.setOnClickListener(this::onScheduleLockClick);

        //点击密码设置
        view.findViewById(R.id.id_set_motherpassword).setOnClickListener(this::onSetPasswordClick);
        return view;
    }

    /**
     * Sends !lockEnabled; for example, a page created with the lock on requests false. Repeated
     * taps before the host replaces the page send that same value again.
     */
    @SensorsDataInstrumented
    private void onScheduleLockClick(View view) {
        ((MotherPasswordSettingActivity)getActivity()).setScheduleLock(!lockEnabled);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the password page. The host shows a change-password label there only for a
     * four-character password.
     */
    @SensorsDataInstrumented
    private void onSetPasswordClick(View view) {
        ((MotherPasswordSettingActivity)getActivity()).showPasswordSetting();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports show and hide changes made through fragment transactions.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }


    /**
     * Hands the newly created view to the analytics helper so clicks inside it can be tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    /**
     * Forwards visibility hints from a parent pager to analytics after the superclass records
     * them.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
