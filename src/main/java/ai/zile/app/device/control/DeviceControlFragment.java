/*
 * Inflates the panel and routes the setting row to the settings screen by its ARouter path. The
 * state line comes from one shadow request for the device id kept in SpUtils: ResultMap unwraps
 * the reply, describe formats it, and any error shows the offline text.
 */
package ai.zile.app.device.control;

import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.device.R;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.bean.DeviceShadowInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/** The me tab's panel of the bound speaker: its state as its shadow holds it, and the way to its settings. */
@Route(path = "/device/fragment/control")
public class DeviceControlFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View panel = inflater.inflate(R.layout.device_fragment_control, container, false);
        panel.findViewById(R.id.tvDeviceSetting).setOnClickListener(
                v -> ARouter.getInstance().build("/device/device/setting").navigation());
        TextView state = panel.findViewById(R.id.tvDeviceState);
        // The subscription is scoped to the view lifecycle, so it is disposed in onDestroyView and
        // a late reply is not written into a TextView from a destroyed view.
        DeviceApi.getDeviceShadow(SpUtils.getDeviceId())
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(shadow -> state.setText(describe(shadow)),
                        throwable -> state.setText(R.string.device_control_offline));
        return panel;
    }

    private static String describe(DeviceShadowInfo shadow) {
        // A charging shadow with battery 80, wifi "Home" and firmware "1.2" gives "充电中 电量 80%
        // Wi-Fi Home", then a line break and "固件 1.2". When the speaker is not charging, the first
        // word is dropped.
        return (shadow.isCharge() ? "充电中 " : "") + "电量 " + shadow.getBattery() + "%  Wi-Fi " + shadow.getWifi()
                + "\n固件 " + shadow.getFirmwareVer();
    }
}
