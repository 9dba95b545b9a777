/*
 * Fills the report activity's fields from its launching intent when injection runs. Int fields
 * keep their current value when an extra is missing, while String fields become null. recordList
 * is not read here; the activity fetches it itself in initData.
 */
package ai.zile.app.course.lesson.sections.showtime.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowTimeReportActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShowTimeReportActivity substitute = (ShowTimeReportActivity)target;
        // Keys must match the names that navigateToReport passes through ARouter, such as score,
        // left and openMouthNumber.
        substitute.score = substitute.getIntent().getIntExtra("score", substitute.score);
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.imageLeft = substitute.getIntent().getStringExtra("imageLeft");
        substitute.imageRight = substitute.getIntent().getStringExtra("imageRight");
        substitute.left = substitute.getIntent().getIntExtra("left", substitute.left);
        substitute.top = substitute.getIntent().getIntExtra("top", substitute.top);
        substitute.right = substitute.getIntent().getIntExtra("right", substitute.right);
        substitute.bottom = substitute.getIntent().getIntExtra("bottom", substitute.bottom);
        substitute.openMouthNumber = substitute.getIntent().getIntExtra("openMouthNumber", substitute.openMouthNumber);
    }
}
