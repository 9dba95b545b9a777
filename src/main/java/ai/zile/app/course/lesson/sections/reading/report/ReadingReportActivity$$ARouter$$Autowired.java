/*
 * Copies route extras from the launching Intent into the fields of a ReadingReportActivity when
 * ARouter injects it. The four int edges use the field's current value as the default, so a
 * missing extra leaves that field unchanged.
 */
package ai.zile.app.course.lesson.sections.reading.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadingReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ReadingReportActivity; any other object makes this cast throw
    // ClassCastException.
    ReadingReportActivity substitute = (ReadingReportActivity)target;
    // storyBean has no default and becomes null when the extra is absent.
    substitute.storyBean = substitute.getIntent().getParcelableExtra("storyBean");
    substitute.left = substitute.getIntent().getIntExtra("left", substitute.left);
    substitute.top = substitute.getIntent().getIntExtra("top", substitute.top);
    substitute.right = substitute.getIntent().getIntExtra("right", substitute.right);
    substitute.bottom = substitute.getIntent().getIntExtra("bottom", substitute.bottom);
  }
}
