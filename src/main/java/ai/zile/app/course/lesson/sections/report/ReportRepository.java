package ai.zile.app.course.lesson.sections.report;

import ai.zile.app.base.model.BaseModel;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.course.api.CourseRequests;
import ai.zile.app.course.bean.CourseReportDetail;

import io.reactivex.Flowable;

/** The lesson report's requests: its detail, its publishing, and the sharing of the work. */
public class ReportRepository implements BaseModel {

    /** Publishes the work: courseId and levelId of the body are unitId and courseId here, in this order. */
    public Flowable<BaseResult> submit(String unitId, int kidId, int lessonId, String courseId, long reportTime) {
        return CourseRequests.reportLessonTime(unitId, kidId, lessonId, courseId, reportTime);
    }

    public Flowable<BaseResult<CourseReportDetail>> loadDetail(String lessonId) {
        return CourseRequests.getCourseReportDetail(lessonId);
    }

    public Flowable<BaseResult<String>> share(String lessonId) {
        return CourseRequests.shareLessonWork(lessonId);
    }

    public Flowable<BaseResult<String>> shareDubbing(int sectionId, String originalVideoId, String dubbingId) {
        return CourseRequests.shareDubbing(sectionId, originalVideoId, dubbingId);
    }
}
