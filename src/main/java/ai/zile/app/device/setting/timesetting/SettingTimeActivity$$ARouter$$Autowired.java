/*
 * Fills a SettingTimeActivity's timeRange field from the "time" string extra of the intent that
 * started it. inject casts its Object argument, so passing any other type throws
 * ClassCastException.
 */
package ai.zile.app.device.setting.timesetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingTimeActivity substitute = (SettingTimeActivity)target;
    substitute.timeRange = substitute.getIntent().getStringExtra("time");
  }
}
