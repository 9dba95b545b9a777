/*
 * Copies launch-intent extras into a ChangeScheduleActivity's fields through ARouter's ISyringe
 * hook. The int and boolean reads, and the funcType read, fall back to the field's current value
 * when their extra is absent. The serializable bean and the two form strings become null instead.
 */
package ai.zile.app.schedule.change;

import ai.zile.app.schedule.bean.LoginSchedule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up first, on each inject call, before any field is
    // written.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeScheduleActivity substitute = (ChangeScheduleActivity)target;
    substitute.scheduleType = substitute.getIntent().getIntExtra("type", substitute.scheduleType);
    substitute.loggedIn = substitute.getIntent().getBooleanExtra("isLogin", substitute.loggedIn);
    substitute.systemScheduleType = substitute.getIntent().getIntExtra("isSystemSchedule", substitute.systemScheduleType);
    substitute.scheduleEvent = (LoginSchedule.ScheduleEventListBean) substitute.getIntent().getSerializableExtra("scheduleEventListBean");
    // getExtras() is checked first because a launch with no extras bundle must keep funcType at
    // its constructor default of "bilingual".
    substitute.funcType = substitute.getIntent().getExtras() == null ? substitute.funcType : substitute.getIntent().getExtras().getString("funcType", substitute.funcType);
    substitute.formImageUrl = substitute.getIntent().getStringExtra("formTaskDetailActivityImageUrl");
    substitute.formTitle = substitute.getIntent().getStringExtra("formTaskDetailActivityTitile");
  }
}
