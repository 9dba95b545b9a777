/*
 * Fills PreViewImgActivity's picUrl and adapterPositon from its launch intent's extras of the same
 * names; when the position extra is absent, the field keeps its current value.
 */
package ai.zile.app.schedule.punchcard.editor.preview;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class PreViewImgActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        PreViewImgActivity substitute = (PreViewImgActivity) target;
        substitute.picUrl = substitute.getIntent().getStringExtra("picUrl");
        substitute.adapterPositon = substitute.getIntent().getIntExtra("adapterPositon", substitute.adapterPositon);
    }
}
