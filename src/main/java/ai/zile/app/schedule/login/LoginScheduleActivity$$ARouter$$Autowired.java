/*
 * Fills the activity's bindCode field from the launching intent's "bindCode" string extra when the
 * router injects this target.
 */
package ai.zile.app.schedule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginScheduleActivity substitute = (LoginScheduleActivity)target;
    // Missing extra leaves bindCode null, since getStringExtra returns null for absent keys.
    substitute.bindCode = substitute.getIntent().getStringExtra("bindCode");
  }
}
