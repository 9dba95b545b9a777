package ai.zile.app.course.course.parentcourse.lessons

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.course.api.CourseApi

class ParentCourseLessonRepository : BaseRepository {

    /**
     * courseId is passed to CourseApi unchanged.
     */
    fun getLessonList(courseId: Int) = CourseApi.getLessonList(courseId)
}
