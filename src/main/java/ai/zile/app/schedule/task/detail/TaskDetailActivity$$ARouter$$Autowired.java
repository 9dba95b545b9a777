/*
 * Copies the starting Intent's extras into the four autowired fields of a TaskDetailActivity
 * passed to inject. The int and boolean reads fall back to the field's current value, so isLocal
 * stays true when no extra is sent.
 */
package ai.zile.app.schedule.task.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    substitute.contentListId = substitute.getIntent().getIntExtra("contentListId", substitute.contentListId);
    // String extras have no fallback, so a missing "scheduleName" or "type" extra leaves the field
    // null.
    substitute.scheduleName = substitute.getIntent().getStringExtra("scheduleName");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
  }
}
