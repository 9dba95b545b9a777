/*
 * Fills the activity's injected fields from its launch intent. levelId and displayLevelName are
 * read as plain string extras. allData is parsed from the "allData" string extra through ARouter's
 * SerializationService.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.course.bean.ThemeClassDetailCourseBean

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThemeClassDetailDetailCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as ThemeClassDetailDetailCourseActivity
        substitute.levelId = substitute.intent.getStringExtra("levelId")
        substitute.displayLevelName = substitute.intent.getStringExtra("displayLevelName")
        // Without a registered SerializationService, allData stays null and only an error is
        // logged, so the activity's currentLessonId falls back to 0 with a toast and lessonName to
        // an empty string.
        if (null != serializationService) {
            substitute.allData = serializationService!!.parseObject<List<ThemeClassDetailCourseBean>>(
                substitute.intent.getStringExtra("allData"),
                object : TypeWrapper<List<ThemeClassDetailCourseBean>>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'allData' in class 'ThemeClassDetailDetailCourseActivity' , then you should implement 'SerializationService' to support object auto inject!")}

    }
}
