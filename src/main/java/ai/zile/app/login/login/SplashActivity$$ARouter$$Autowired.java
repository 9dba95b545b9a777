package ai.zile.app.login.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    // Both extras are read as String and are null when not set. from is forwarded unchanged to the
    // login page.
    substitute.from = substitute.getIntent().getStringExtra("from");
    substitute.refresh = substitute.getIntent().getStringExtra("refresh");
  }
}
