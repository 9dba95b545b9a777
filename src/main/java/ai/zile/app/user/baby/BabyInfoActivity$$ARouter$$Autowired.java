/*
 * Copies the string extras "bindCode", "kidId" and "from" from the launching intent into
 * BabyInfoActivity's fields when ARouter injects the target; an absent extra leaves the field
 * null. The target must be a BabyInfoActivity or the cast fails.
 */
package ai.zile.app.user.baby;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BabyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BabyInfoActivity substitute = (BabyInfoActivity)target;
    substitute.bindCode = substitute.getIntent().getStringExtra("bindCode");
    substitute.kidId = substitute.getIntent().getStringExtra("kidId");
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
