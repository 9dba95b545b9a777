package ai.zile.app.course.course.parentcourse.parentcoursedetail

import io.reactivex.Flowable
import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseRequests
import ai.zile.app.course.bean.OompSection

public class ParentCourseDetailRepository : BaseRepository {
    /**
     * Holds no state; each call goes straight to CourseRequests for the lesson's sections.
     */
    public fun getLessonSections(lessonId: Int): Flowable<BaseResult<List<OompSection>>> {
        return CourseRequests.getOompSections(lessonId)
    }
}
