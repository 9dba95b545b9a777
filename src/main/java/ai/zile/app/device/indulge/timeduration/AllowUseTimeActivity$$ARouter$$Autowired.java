/*
 * Copies two extras of the intent that started an AllowUseTimeActivity into its fields: the string
 * list under "allowUseTime" and the "allowUse" flag.
 */
package ai.zile.app.device.indulge.timeduration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AllowUseTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other type of object.
    AllowUseTimeActivity substitute = (AllowUseTimeActivity)target;
    // A missing extra leaves the field null, which AllowUseTimeActivity.initView then replaces
    // with an empty list.
    substitute.allowUseTimes = (ArrayList<String>)substitute.getIntent().getSerializableExtra("allowUseTime");
    // When the intent lacks "allowUse", the field keeps the value it already held.
    substitute.allowUse = substitute.getIntent().getBooleanExtra("allowUse", substitute.allowUse);
  }
}
