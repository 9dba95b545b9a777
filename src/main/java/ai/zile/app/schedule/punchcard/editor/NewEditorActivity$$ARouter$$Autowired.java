/*
 * Copies values from the launching Intent into a NewEditorActivity's fields when ARouter injection
 * runs. The item list arrives as a serialized string and is parsed into a list of EditItemBean
 * only if a SerializationService is registered with ARouter; otherwise an error is logged and the
 * field keeps its value. The id and title are read directly as Intent extras.
 */
package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.bean.EditItemBean;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class NewEditorActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewEditorActivity substitute = (NewEditorActivity)target;
        if (null != serializationService) {
            // TypeWrapper's anonymous subclass keeps the generic type List<EditItemBean> so the
            // parser knows the element type.
            substitute.editData = serializationService.parseObject(substitute.getIntent().getStringExtra("editData"), new TypeWrapper<List<EditItemBean>>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'editData' in class 'NewEditorActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // If the extra is missing, the field's current value is passed as the default, so checkId
        // is left unchanged.
        substitute.checkId = substitute.getIntent().getIntExtra("checkId", substitute.checkId);
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
