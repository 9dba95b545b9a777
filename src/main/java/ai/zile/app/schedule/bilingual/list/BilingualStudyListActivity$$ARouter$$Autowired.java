/*
 * Copies the launch intent's contentListId, scheduleName and type extras into a
 * BilingualStudyListActivity's fields. contentListId keeps its current value when the extra is
 * absent, while the two strings become null. A SerializationService is fetched from ARouter first.
 */
package ai.zile.app.schedule.bilingual.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BilingualStudyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BilingualStudyListActivity substitute = (BilingualStudyListActivity)target;
    substitute.contentListId = substitute.getIntent().getIntExtra("contentListId", substitute.contentListId);
    substitute.scheduleName = substitute.getIntent().getStringExtra("scheduleName");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
