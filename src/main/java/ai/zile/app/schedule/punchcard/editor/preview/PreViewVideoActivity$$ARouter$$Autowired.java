/*
 * Copies the posterUrl and videoUrl extras of PreViewVideoActivity's launch intent into its fields
 * of the same names, leaving null where an extra is missing.
 */
package ai.zile.app.schedule.punchcard.editor.preview;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class PreViewVideoActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        PreViewVideoActivity substitute = (PreViewVideoActivity) target;
        substitute.posterUrl = substitute.getIntent().getStringExtra("posterUrl");
        substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
    }
}
