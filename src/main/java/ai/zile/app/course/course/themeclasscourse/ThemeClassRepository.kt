/*
 * Supplies the two theme class requests as Flowables, one for the level list and one for the
 * lessons of a single level, handing each straight to CourseRequests.
 */
package ai.zile.app.course.course.themeclasscourse

import io.reactivex.Flowable

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseRequests
import ai.zile.app.course.bean.ThemeClassBean
import ai.zile.app.course.bean.ThemeClassDetailCourseBean

/**
 * 课程页面的数据仓库
 */
class ThemeClassRepository : BaseRepository {//主题课初始页
    /**
     * Passes straight through to CourseRequests; nothing is cached here.
     */
    fun getThemeClassData(): Flowable<BaseResult<List<ThemeClassBean>>> {
        return CourseRequests.getThemeClasses()
    }

    //主题课二级页
    fun getThemeClassDetailData(levelId: Int): Flowable<BaseResult<List<ThemeClassDetailCourseBean>>> {
        // levelId is the value the detail activity parsed, which is 0 when the extra was missing
        // or blank.
        return CourseRequests.getThemeClassDetailCourses(levelId)
    }
}
