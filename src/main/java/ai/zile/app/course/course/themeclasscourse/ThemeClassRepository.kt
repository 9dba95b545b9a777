package ai.zile.app.course.course.themeclasscourse

import a.a.f_2

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseApi
import ai.zile.app.course.bean.ThemeClassBean
import ai.zile.app.course.bean.ThemeClassDetailCourseBean

/**
 * 课程页面的数据仓库
 */
class ThemeClassRepository : BaseRepository {//主题课初始页
    /**
     * Passes straight through to CourseApi; nothing is cached here.
     */
    fun getThemeClassData(): f_2<BaseResult<List<ThemeClassBean>>> {
        return CourseApi.getThemeClassData()
    }

    //主题课二级页
    fun getThemeClassDetailData(levelId: Int): f_2<BaseResult<List<ThemeClassDetailCourseBean>>> {
        // levelId is 0 when the detail page received no usable id.
        return CourseApi.getThemeClassDetailData(levelId)
    }
}
