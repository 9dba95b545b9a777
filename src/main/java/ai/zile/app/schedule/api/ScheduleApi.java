/*
 * Declares the schedule module's HTTP endpoints for Retrofit. They cover schedules and study
 * plans, AI English courses and live timing, bilingual content and progress, pushing content to a
 * device, and daily check-ins with their upload credentials and sharing. Calls span four path
 * prefixes (/wxapp, /schedule, /content and /aienglish-course). Every path starts with a slash, so
 * Retrofit resolves it against the host of the client's base URL and drops any path that the base
 * URL has. Each method returns a Flowable that sends its request only on subscription and parses
 * the reply into a BaseResult with the given bean.
 */
package ai.zile.app.schedule.api;

import io.reactivex.Flowable;

import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualContentProgress;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bean.BuyCourseList;
import ai.zile.app.schedule.bean.CheckPlan;
import ai.zile.app.schedule.bean.CourseTaskDetail;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.PunchCardShareBean;
import ai.zile.app.schedule.bean.ScheduleControlEntity;
import ai.zile.app.schedule.bean.SignInDetailBean;
import ai.zile.app.schedule.bean.Task;
import ai.zile.app.schedule.bean.TodayCourseInfo;
import ai.zile.app.schedule.bean.UploadUrlBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ScheduleApi {
    /**
     * 通过用户id查询计划
     */
    @GET("/wxapp/api/v1/schedule/event")
    Flowable<BaseResult<LoginSchedule>> getEvents(@Query("kidId") String kidId, @Query("creator") String creator);

    /**
     * 通过用户id查询计划
     */
    @GET("/wxapp/api/v1/schedule/event/sys")
    Flowable<BaseResult<LoginSchedule>> getSysEvents(@Query("kidId") String kidId);

    /**
     * 按日期查询日程
     */
    @GET("/schedule/api/v2/schedule/event")
    Flowable<BaseResult<LoginSchedule>> getEventsByDate(@Query("kidId") String kidId, @Query("date") String date, @Query("creator") String creator);


    /**
     * 设置生效计划/取消生效
     */
    @PUT("/schedule/api/v2/schedule/event/{eventId}/switch")
    Flowable<BaseResult> switchEvent(@Path("eventId") Integer eventId, @Query("kidId") String kidId, @Body HashMap<String, Object> map);


    /**
     * 创建学习计划
     */
    @POST("/wxapp/api/v1/schedule/study-plan")
    Flowable<BaseResult> createStudyPlan(@Body RequestBody bodyBean, @Query("kidId") String kidId, @Query("familyId") String familyId, @Query("deviceId") String deviceId);

    /**
     * 获取学习计划(ai课)
     */
    @GET("/aienglish-course/api/v1/course/list")
    Flowable<BaseResult<List<BuyCourseList>>> getCourseList(@Query("kidId") String kidId);

    /**
     * 获取课时详细内容
     */
    @GET("/aienglish-course/api/v1/course/{courseId}/todaylesson")
    Flowable<BaseResult<TodayCourseInfo>> getTodayLesson(@Path("courseId") String courseId, @Query("kidId") String kidId);

    /**
     * 创建日程
     */
    @POST("/schedule/api/v2/schedule/event")
    Flowable<BaseResult> createEvent(@Query("kidId") String kidId, @Query("familyId") String familyId, @Body RequestBody body);

    /**
     * 修改日程
     */

    @PUT("/schedule/api/v2/schedule/event/{eventId}")
    Flowable<BaseResult> updateEvent(@Path("eventId") String eventId, @Query("kidId") String kidId, @Query("uid") String uid, @Body RequestBody body);

    /**
     * 删除日程
     */

    @DELETE("/schedule/api/v2/schedule/event/{eventId}")
    Flowable<BaseResult> deleteEvent(@Path("eventId") String eventId, @Query("kidId") String kidId);

    /**
     * 获取新双语教学首个课程及第一课
     */
    @GET("/content/api/v1/bilingual/content/first-item")
    Flowable<BaseResult<BilingualItemInfo>> getFirstItem(@Query("contentListIds") String contentListIds);

    /**
     * 获取新双语教学首个课程 更新
     */
    @GET("/content/api/v1/bilingual/content/first-item-by-date")
    Flowable<BaseResult<BilingualItemInfo>> getFirstItemByDate(@Query("kidId") String kidId, @Query("date") String date, @Query("contentListIds") String contentListIds);

    /**
     * 一日多句
     */
    @GET("/content/api/v1/bilingual/content/lists")
    Flowable<BaseResult<BilingualContent>> getBilingualContentLists();

    /**
     * 获取双语内容列表
     */
    @GET("/content/api/v1/bilingual/content/lists")
    Flowable<BaseResult<BilingualContent>> getBilingualContents(@Query("contentListIds") String contentListIds, @Query("kidId") String kidId, @Query("date") String date);

    /**
     * 获取当日任务详情
     */
    @GET("/content/api/v1/bilingual/plan/schedule/task")
    Flowable<BaseResult<BilingualTOdayContent>> getScheduleTask(@Query("kidId") String kidId, @Query("contentListId") String contentListId);

    /**
     * 获取当日任务
     */
    @GET("/content/api/v1/bilingual/plan/task")
    Flowable<BaseResult<Task>> getPlanTask(@Query("kidId") String kidId, @Query("date") String date);


    /**
     * 获取进度接口
     */
    @GET("/content/api/v1/bilingual/content/list/items")
    Flowable<BaseResult<BilingualContentProgress>> getContentListItems(@Query("kidId") String kidId, @Query("contentListId") String contentListId);

    /**
     * 控制设备
     */
    @POST("/wxapp/api/v1/device/{deviceId}/control")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntity scheduleControlEntity);

    /**
     * 推送内容到设备
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice2(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntityFromTask scheduleControlEntity);

    /**
     * Reads the time position for a live lesson. lessonId fills the path and kidId goes in the
     * query, and the reply is parsed into the nested LiveTVTime bean of CourseTaskDetail.
     */
    @GET("/aienglish-course/api/v1/live/{lessonId}/timepos")
    Flowable<BaseResult<CourseTaskDetail.LiveTVTime>> getLiveTimePos(@Path("lessonId") String lessonId, @Query("kidId") String kidId);


    /**
     * 判断今天是否在计划打卡期间
     */
    @GET("/schedule/api/v2/schedule/check-plan")
    Flowable<BaseResult<CheckPlan>> getCheckPlan(@Query("kidId") String kidId);

    /**
     * 提交日打卡
     */
    @FormUrlEncoded
    @POST("/content/api/v1/check_in/submit")
    Flowable<BaseResult<SignInDetailBean>> submitCheckIn(@FieldMap Map<String, String> params);

    /**
     * 保存日打卡数据
     */
    @FormUrlEncoded
    @POST("/content/api/v1/check_in/save")
    Flowable<BaseResult<SignInDetailBean>> saveCheckIn(@FieldMap Map<String, String> params);

    /**
     * 提交课程进度
     */
    @POST("/content/api/v1/bilingual/content/list/progress")
    Flowable<BaseResult> submitContentListProgress(@Body Map<String, String> params);


    /**
     * 创建双语学习计划
     */
    @POST("/schedule/api/v2/schedule/bilingual-study-plan")
    Flowable<BaseResult> createBilingualStudyPlan(@Body RequestBody bodyBean, @Query("kidId") String kidId);

    /**
     * 获取计划(双语课程用)
     */
    @GET("/schedule/api/v2/schedule/bilingual-study-plan")
    Flowable<BaseResult<LoginSchedule>> getBilingualStudyPlan(@Query("planId") String planId, @Query("levelId") String levelId);

    /**
     * 获取日打卡日历
     */
    @GET("/content/api/v1/check_in/status")
    Flowable<BaseResult<Object>> getCheckInStatus(@Query("dateStart") String dateStart, @Query("dateEnd") String dateEnd);

    /**
     * 获取日打卡指定日期
     */
    @GET("/content/api/v1/check_in/detail")
    Flowable<BaseResult<SignInDetailBean>> getCheckInDetail(@Query("date") String date);

    /**
     * 获取上传凭证
     */
    @GET("/content/api/v1/oss/user_upload/check/auth")
    Flowable<BaseResult<UploadUrlBean>> getUploadAuth(@Query("checkId") int checkId, @Query("suffix") String suffix);

    /**
     * 打卡分享
     */
    @GET("/content/api/v1/check_in/share/{checkId}")
    Flowable<BaseResult<PunchCardShareBean>> getCheckInShare(@Path("checkId") int checkId);

}
