/*
 * Declares the Retrofit endpoints for course listings, reports, work submission, sharing and
 * pushing content to a device. Each one returns a Flowable of BaseResult. CourseRequests calls
 * these methods, fills their parameters and applies the schedulers. @Query values are appended to
 * the URL, @Path values replace the matching braces in the path, and @Body objects become the
 * request body. The single @FormUrlEncoded method sends its @Field values as a form.
 */
package ai.zile.app.course.api;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.course.bean.CourseList;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.HaiNiManLessonBean;
import ai.zile.app.course.bean.HaiNiManSectionBean;
import ai.zile.app.course.bean.HaiNiManSectionPreviewBean;
import ai.zile.app.course.bean.OompLesson;
import ai.zile.app.course.bean.OompSection;
import ai.zile.app.course.bean.ParentCourseSeason;
import ai.zile.app.course.bean.PushCourseBean;
import ai.zile.app.course.bean.SubmitWorkResult;
import ai.zile.app.course.bean.TaskStatus;
import ai.zile.app.course.bean.ThemeClassBean;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;
import ai.zile.app.course.bean.ThemeDetailDetailPPT;
import ai.zile.app.course.bean.ThemeDetailDetailVideo;
import ai.zile.app.course.bean.VideoResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Three URLs are declared twice, once for an Oomp method and once for a HaiNiMan method: the
 * lesson list, the section list and the section preview. The same response is therefore decoded
 * into whichever bean type the chosen method names. Methods typed with a plain BaseResult carry no
 * typed data.
 */
public interface CourseService {

    // 课单
    @GET("/content/api/v1/bilingual/plan/plan")
    Flowable<BaseResult<TaskStatus>> fetchTaskStatus(@Query("kidId") String kidId);

    // lession report detail
    @GET("/aienglish-course/api/v1/report/detail")
    Flowable<BaseResult<CourseReportDetail>> fetchCourseReportDetail(
            @Query("kidId") String kidId, @Query("lessonId") String lessonId);

    // 提交作品
    @POST("/aienglish-course/api/v1/work/submit/kid")
    Flowable<BaseResult<SubmitWorkResult>> submitWork(@Body HashMap<String, Object> map);

    // 发布作品
    @POST("/aienglish-course/api/v1/work/publish/kid")
    Flowable<BaseResult> publishWork(@Body Map<String, String> map);

    // 上报section事件
    @POST("/aienglish-course/api/v1/report/section")
    Flowable<BaseResult> postSectionEvent(@Body Map<String, Object> map, @Query("kidId") String kidId);


    /**
     * A PUT whose body CourseRequests.shareLessonWork fills with kidId, lessonId and reportTime.
     */
    @PUT("/aienglish-course/api/v1/work/shared")
    Flowable<BaseResult<String>> shareWork(@Body Map<String, Object> map);


    /**
     * A PUT whose body CourseRequests.shareDubbing fills with kidId, sectionId, originalVideoId
     * and dubbingId.
     */
    @PUT("/aienglish-course/api/v1/dubbing/shared")
    Flowable<BaseResult<String>> shareDubbing(@Body Map<String, Object> map);

    /**
     * deviceId replaces the braces in the path and kidId goes in the query string. The
     * PushCourseBean is sent as the request body.
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<String>> pushCourseContent(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body PushCourseBean pushCourseBean);

    // 课程列表
    @GET("/aienglish-course/oapi/v1/course/user/course/list")
    Flowable<BaseResult<List<ParentCourseSeason>>> fetchParentCourseSeasons(
            @Query("kidId") int kidId, @Query("type") int type, @Query("offset") int offset, @Query("limit") int limit);

    // lesson list
    @GET("/aienglish-course/oapi/v1/course/user/lesson/list")
    Flowable<BaseResult<List<OompLesson>>> fetchOompLessons(
            @Query("courseId") int courseId);

    // section list
    @GET("/aienglish-course/oapi/v1/course/user/lesson/section/list")
    Flowable<BaseResult<List<OompSection>>> fetchOompSections(@Query("lessonId") int lessonId);

    // section preview
    @GET("/aienglish-course/oapi/v1/course/user/lesson/section/preview")
    Flowable<BaseResult<OompSection>> fetchOompSectionPreview(@Query("sectionId") int sectionId);

    // section report
    @POST("/aienglish-course/oapi/v1/course/user/lesson/section/report")
    Flowable<BaseResult<VideoResource>> reportOompSection(@Body Map<String, Object> body);

    // 双语课程主题课列表
    @GET("/aienglish-course//api/v1/bilingual/theme/course/level/list")
    Flowable<BaseResult<List<ThemeClassBean>>> fetchThemeClasses(@Query("kidId") int kidId);

    // 双语课程主题课课程列表
    @GET("/aienglish-course//api/v1/bilingual/theme/course/{levelId}/lesson/list")
    Flowable<BaseResult<List<ThemeClassDetailCourseBean>>> fetchThemeClassDetailCourses(@Path("levelId") int levelId, @Query("kidId") int kidId);

    // 课程类型列表
    @GET("/aienglish-course/api/v1/course/type/list")
    Flowable<BaseResult<List<CourseList>>> fetchCourseTypes(@Query("kidId") int kidId);


    // 获取课程视频
    @GET("/aienglish-course//api/v1/bilingual/theme/course/lesson/{lessonId}/video")
    Flowable<BaseResult<ThemeDetailDetailVideo>> fetchThemeVideo(@Path("lessonId") int lessonId, @Query("kidId") int kidId);

    // 获取课程PPT
    @GET("/aienglish-course//api/v1/bilingual/theme/course/lesson/{lessonId}/ppt")
    Flowable<BaseResult<ThemeDetailDetailPPT>> fetchThemePpt(@Path("lessonId") int lessonId, @Query("kidId") int kidId);

    @FormUrlEncoded
    @POST("/aienglish-course//api/v1/bilingual/theme/course/lesson/watched")
    Flowable<BaseResult> markLessonWatched(@Field("lessonId") int lessonId, @Field("kidId") int kidId);

    // HaiNiMan lessons
    @GET("/aienglish-course/oapi/v1/course/user/lesson/list")
    Flowable<BaseResult<List<HaiNiManLessonBean>>> fetchHaiNiManLessons(
            @Query("courseId") int courseId);

    // HaiNiMan section list
    @GET("/aienglish-course/oapi/v1/course/user/lesson/section/list")
    Flowable<BaseResult<List<HaiNiManSectionBean>>> fetchHaiNiManSections(@Query("lessonId") int lessonId);

    // section preview
    @GET("/aienglish-course/oapi/v1/course/user/lesson/section/preview")
    Flowable<BaseResult<HaiNiManSectionPreviewBean>> fetchHaiNiManSectionPreview(@Query("sectionId") int sectionId);
}
