package ai.zile.app.course.player.video

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.course.api.CourseApi

/**
 * Each method returns the CourseApi call unchanged. Subscribing is left to VideoPlayerViewModel.
 */
class VideoRepository : BaseRepository {

    fun fetchPreviewUrl(sectionId: Int) = CourseApi.getPreviewUrl(sectionId)

    fun sendSectionReport(body: Map<String, Any?>) = CourseApi.sectionReport(body)

    fun fetchSectionList(lessonId: Int) = CourseApi.getHaiNiManSectionList(lessonId)

    fun fetchSectionPreview(sectionId: Int) = CourseApi.getHaiNiManSectionPreview(sectionId)
}
