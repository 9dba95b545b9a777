/*
 * ARouter's injector for WordMouldReportActivity: on inject, it copies the launching intent's
 * "path" string extra into mouldType.
 */
package ai.zile.app.course.lesson.sections.word.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordMouldReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordMouldReportActivity substitute = (WordMouldReportActivity)target;
    // mouldType becomes null when the intent carries no "path" extra.
    substitute.mouldType = substitute.getIntent().getStringExtra("path");
  }
}
