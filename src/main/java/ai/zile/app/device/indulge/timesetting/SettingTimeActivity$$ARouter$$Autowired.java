/*
 * Copies the extras that start a SettingTimeActivity into its fields: the range text "time", the
 * "isAdd" flag, the "position" index and the string list "allowUseTime" of the other ranges.
 */
package ai.zile.app.device.indulge.timesetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SettingTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingTimeActivity substitute = (SettingTimeActivity)target;
    substitute.timeRange = substitute.getIntent().getStringExtra("time");
    substitute.isAdd = substitute.getIntent().getBooleanExtra("isAdd", substitute.isAdd);
    // Absent values keep the field's prior value, so an add request, which sends no position,
    // leaves position at 0.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.allowUseTimes = (ArrayList<String>)substitute.getIntent().getSerializableExtra("allowUseTime");
  }
}
