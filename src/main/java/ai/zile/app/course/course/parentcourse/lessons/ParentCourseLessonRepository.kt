/*
 * Gives ParentCourseLessonViewModel its lesson stream by delegating straight to CourseRequests.
 */
package ai.zile.app.course.course.parentcourse.lessons

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.course.api.CourseRequests

class ParentCourseLessonRepository : BaseRepository {

    /**
     * courseId is passed to CourseRequests unchanged.
     */
    fun getLessonList(courseId: Int) = CourseRequests.getOompLessons(courseId)
}
