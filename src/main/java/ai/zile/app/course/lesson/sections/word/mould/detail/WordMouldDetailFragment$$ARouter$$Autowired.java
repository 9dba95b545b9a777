/*
 * inject copies the fragment's arguments into its fields. The int fields fall back to their
 * current values when a key is absent, while section and index become null. The target must be a
 * WordMouldDetailFragment whose arguments are set before inject runs.
 */
package ai.zile.app.course.lesson.sections.word.mould.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordMouldDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any other kind of target.
    WordMouldDetailFragment substitute = (WordMouldDetailFragment)target;
    // A fragment's extras are its arguments.
    substitute.section = substitute.getArguments().getParcelable("section");
    substitute.index = substitute.getArguments().getString("index");
    // An absent key leaves the field as it was instead of setting it to 0.
    substitute.lessonId = substitute.getArguments().getInt("lessonId", substitute.lessonId);
    substitute.courseId = substitute.getArguments().getInt("courseId", substitute.courseId);
    substitute.sectionId = substitute.getArguments().getInt("sectionId", substitute.sectionId);
    substitute.sectionIndex = substitute.getArguments().getInt("sectionIndex", substitute.sectionIndex);
  }
}
