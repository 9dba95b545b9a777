/*
 * Fills BindDeviceActivity's kidId from the launching Intent's int extra "kidId". When the extra
 * is absent, getIntExtra returns the default it is given, which is the field's current value, so
 * the field stays unchanged.
 */
package ai.zile.app.login.device.bind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindDeviceActivity substitute = (BindDeviceActivity)target;
    substitute.kidId = substitute.getIntent().getIntExtra("kidId", substitute.kidId);
  }
}
