/*
 * Gives the view model a Flowable of HaiNiMan lessons for a course id, passing the id straight to
 * CourseRequests without caching or mapping.
 */
package ai.zile.app.course.course.hainimancourse

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseRequests
import ai.zile.app.course.bean.HaiNiManLessonBean
import io.reactivex.Flowable

class HaiNiManCourseRepository : BaseRepository {

    fun getHaiNiManLessons(courseId: Int): Flowable<BaseResult<List<HaiNiManLessonBean>>> {
        return CourseRequests.getHaiNiManLessons(courseId)
    }
}
