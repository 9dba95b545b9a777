package ai.zile.app.course.player.video

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.course.api.CourseRequests

/**
 * Each method returns the CourseRequests call unchanged. Subscribing is left to VideoPlayerViewModel.
 */
class VideoRepository : BaseRepository {

    fun fetchPreviewUrl(sectionId: Int) = CourseRequests.getOompSectionPreview(sectionId)

    fun sendSectionReport(body: Map<String, Any?>) = CourseRequests.reportOompSection(body)

    fun fetchSectionList(lessonId: Int) = CourseRequests.getHaiNiManSections(lessonId)

    fun fetchSectionPreview(sectionId: Int) = CourseRequests.getHaiNiManSectionPreview(sectionId)
}
