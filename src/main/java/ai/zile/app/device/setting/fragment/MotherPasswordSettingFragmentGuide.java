/*
 * Guide page shown when no mother password is set. It inflates a layout with one button that asks
 * the host MotherPasswordSettingActivity to switch to the password-entry page. The remaining
 * overrides call their superclass, then pass the same lifecycle or visibility event to the
 * analytics auto-track helper for page and click tracking.
 */
package ai.zile.app.device.setting.fragment;

import ai.zile.app.device.R;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 母密码设置：引导页，点击页面上的按钮进入输入密码页面
 */
public class MotherPasswordSettingFragmentGuide extends Fragment {
    /**
     * The arguments are an empty bundle because the page needs no input.
     */
    public static MotherPasswordSettingFragmentGuide newInstance() {
        MotherPasswordSettingFragmentGuide fragment = new MotherPasswordSettingFragmentGuide();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mother_password_setting_guide, container, false);

        //点击设置密码按钮
        view.findViewById(R.id.id_set_motherpassword).setOnClickListener(this::onSetPasswordClick);

        return view;
    }

    /**
     * Casts the host, so this fragment works only inside MotherPasswordSettingActivity. The click
     * is reported after the page switch is requested.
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


    /**
     * Reports the page as viewed each time it resumes.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }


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
