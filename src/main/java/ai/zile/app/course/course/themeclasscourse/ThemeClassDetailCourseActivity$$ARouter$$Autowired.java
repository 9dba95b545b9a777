/*
 * Fills the routed fields of ThemeClassDetailCourseActivity from the intent that started it.
 * inject reads five string extras by fixed keys and writes each into the field of the same name,
 * so an absent extra leaves that field null.
 */
package ai.zile.app.course.course.themeclasscourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThemeClassDetailCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThemeClassDetailCourseActivity substitute = (ThemeClassDetailCourseActivity)target;
    // These keys must match the ones the launching code puts into the intent. getStringExtra also
    // returns null when a value was stored under the key with a non-string type.
    substitute.levelId = substitute.getIntent().getStringExtra("levelId");
    substitute.iconUrl = substitute.getIntent().getStringExtra("iconUrl");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.subTitle = substitute.getIntent().getStringExtra("subTitle");
    substitute.displayLevelName = substitute.getIntent().getStringExtra("displayLevelName");
  }
}
