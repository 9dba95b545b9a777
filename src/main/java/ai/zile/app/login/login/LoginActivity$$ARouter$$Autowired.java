/*
 * Fills LoginActivity's bindCode, loginType and from from the launching Intent's extras of the
 * same names. A missing string extra sets its field to null. A missing loginType keeps the field's
 * current value, because that value is passed as the default.
 */
package ai.zile.app.login.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.bindCode = substitute.getIntent().getStringExtra("bindCode");
    substitute.loginType = substitute.getIntent().getIntExtra("loginType", substitute.loginType);
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
