package ai.zile.app.course.course.parentcourse.parentcoursedetail

import a.a.f_2
import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseApi
import ai.zile.app.course.bean.OompSection

public class ParentCourseDetailRepository : BaseRepository {
    /**
     * Holds no state; each call goes straight to CourseApi for the lesson's sections.
     */
    public fun getLessonSections(lessonId: Int): f_2<BaseResult<List<OompSection>>> {
        return CourseApi.getLessonSectionList(lessonId)
    }
}
