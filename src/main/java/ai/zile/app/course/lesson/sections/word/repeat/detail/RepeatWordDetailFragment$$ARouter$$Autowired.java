/*
 * Copies a RepeatWordDetailFragment's arguments into its section, index, lessonId and courseId
 * fields when inject is called with that fragment.
 */
package ai.zile.app.course.lesson.sections.word.repeat.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepeatWordDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RepeatWordDetailFragment with arguments already set, or the cast or the
    // reads below fail.
    RepeatWordDetailFragment substitute = (RepeatWordDetailFragment)target;
    substitute.section = substitute.getArguments().getParcelable("section");
    substitute.index = substitute.getArguments().getString("index");
    // A missing int key keeps the field's current value, while a missing section or index becomes
    // null.
    substitute.lessonId = substitute.getArguments().getInt("lessonId", substitute.lessonId);
    substitute.courseId = substitute.getArguments().getInt("courseId", substitute.courseId);
  }
}
