/*
 * Wraps the requests used by the parent-course screens: a paged stream of seasons and a stream of
 * course lists, both returned unchanged from CourseRequests.
 */
package ai.zile.app.course.course.parentcourse

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseRequests
import ai.zile.app.course.bean.CourseList
import ai.zile.app.course.bean.ParentCourseSeason
import io.reactivex.Flowable

class ParentCourseRepository : BaseRepository {

    fun getParentSeasons(offset:Int,limit:Int): Flowable<BaseResult<List<ParentCourseSeason>>> {
        // The first argument is fixed at 1; offset and limit pass through as given.
        return CourseRequests.getParentCourseSeasons(1,offset,limit)
    }

    val courseList: Flowable<BaseResult<List<CourseList>>>
        /**
         * 获取课程列表
         */
        get() = CourseRequests.getCourseLists()
}
