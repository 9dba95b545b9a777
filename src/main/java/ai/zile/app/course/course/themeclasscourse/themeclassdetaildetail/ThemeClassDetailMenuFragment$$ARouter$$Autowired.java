/*
 * Copies the routed arguments of ThemeClassDetailMenuFragment into its fields: the PPT arrives as
 * a JSON string and is parsed into ThemeDetailDetailPPT, while the level and lesson ids arrive as
 * plain strings.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail;

import ai.zile.app.course.bean.ThemeDetailDetailPPT;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThemeClassDetailMenuFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThemeClassDetailMenuFragment substitute = (ThemeClassDetailMenuFragment)target;
    // Without a registered SerializationService the PPT is not parsed, and pptData keeps its
    // previous value, which is null by default.
    if (null != serializationService) {
      substitute.pptData = serializationService.parseObject(substitute.getArguments().getString("pptData"), ThemeDetailDetailPPT.class);
    }
    // getArguments() is dereferenced directly, so the fragment has to be created with its argument
    // bundle.
    substitute.levelId = substitute.getArguments().getString("levelId");
    substitute.lessonId = substitute.getArguments().getString("lessonId");
  }
}
