/*
 * Builds request bodies for the course endpoints and returns Flowables that Retrofit backs. Each
 * public static method puts its arguments into a map or bean, and for many it also adds the kid id
 * read from SpUtils. It then gets a CourseService from the BaseApiClient singleton and calls one
 * endpoint. Finally it attaches subscribeOn with the RxSchedulers io scheduler and observeOn with
 * the ui scheduler. No request is made until a caller subscribes. The class holds no state of its
 * own: the kid and device ids are read from SpUtils each time a method runs, not when the request
 * is sent.
 */
package ai.zile.app.course.api;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.course.bean.CourseList;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.HaiNiManLessonBean;
import ai.zile.app.course.bean.HaiNiManSectionBean;
import ai.zile.app.course.bean.HaiNiManSectionPreviewBean;
import ai.zile.app.course.bean.LevelEventType;
import ai.zile.app.course.bean.OompLesson;
import ai.zile.app.course.bean.OompSection;
import ai.zile.app.course.bean.ParentCourseSeason;
import ai.zile.app.course.bean.PushCourseBean;
import ai.zile.app.course.bean.SubmitWorkResult;
import ai.zile.app.course.bean.ThemeClassBean;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;
import ai.zile.app.course.bean.ThemeDetailDetailPPT;
import ai.zile.app.course.bean.ThemeDetailDetailVideo;
import ai.zile.app.course.bean.UserReportAudio;
import ai.zile.app.course.bean.VideoResource;
import ai.zile.app.course.lesson.cache.entity.SectionReport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseRequests {

    /**
     * Sends a kid's finished work with its star count and recorded audio. The four ids are turned
     * into strings by concatenation, so courseId 12 goes out as "12", and a null kidId becomes the
     * text "null". stars and speakCount stay numbers in the body.
     */
    public static Flowable<BaseResult<SubmitWorkResult>> submitWork(int courseId, String kidId, int lessonId, int levelId,
                                                                      String uid, int stars, int speakCount, List<UserReportAudio> userReportAudio) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", "" + courseId);
        map.put("kidId", "" + kidId);
        map.put("lessonId", "" + lessonId);
        map.put("levelId", "" + levelId);
        map.put("uid", uid);
        map.put("stars", stars);
        map.put("speakCount", speakCount);

        // Each UserReportAudio becomes an object holding audioUrl and duration. If anything throws
        // partway, such as a null list or a null element, the exception is printed and the array
        // keeps only the entries added so far. The request is still sent.
        JsonArray jsonElements = new JsonArray();
        try {
            for (int i = 0; i < userReportAudio.size(); i++) {
                JsonObject jsonObject = new JsonObject();
                UserReportAudio reportAudio = userReportAudio.get(i);
                jsonObject.addProperty("audioUrl", reportAudio.getAudioUrl());
                jsonObject.addProperty("duration", reportAudio.getDuration());
                jsonElements.add(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is put after the loop so the key is always present, even when the list is empty or
        // the loop failed at its first item.
        map.put("userReportAudio", jsonElements);
        // A CourseService is requested from BaseApiClient on every call. When subscribed, the
        // request runs on the io scheduler and the result arrives on the ui scheduler. Every
        // method below uses this same pattern.
        return BaseApiClient.getInstance().create(CourseService.class)
                .submitWork(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Reports the time spent on a lesson through the publishWork endpoint, with every value sent
     * as a string. The vid argument fills the levelId field, and duration is passed through
     * unchanged as reportTime, so 4500 becomes "4500".
     */
    public static Flowable<BaseResult> reportLessonTime(String courseId, int kidId, int lessonId, String vid, long duration) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("kidId", "" + kidId);
        map.put("lessonId", "" + lessonId);
        map.put("levelId", vid);
        map.put("reportTime", "" + duration);

        return BaseApiClient.getInstance().create(CourseService.class)
                .publishWork(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * The kid id goes in the query string, not the body. The body holds only the section id and
     * the event code taken from LevelEventType.getEvent.
     */
    public static Flowable<BaseResult> postSectionEvent(String kidId, int sectionId, LevelEventType eventType) {
        Map<String, Object> map = new HashMap<>();
        map.put("sectionId", sectionId);
        map.put("eventType", eventType.getEvent());

        return BaseApiClient.getInstance().create(CourseService.class)
                .postSectionEvent(map, kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    // 增加上报stars
    public static Flowable<BaseResult> postSectionEventWithStars(String kidId, int sectionId, LevelEventType eventType, int stars) {
        Map<String, Object> map = new HashMap<>();
        map.put("sectionId", sectionId);
        map.put("eventType", eventType.getEvent());
        // reportJson is a JSON document carried as a text value, not a nested object. For example,
        // stars 3 produces the string {"stars":3}.
        map.put("reportJson", "{\"stars\":" + stars + "}");

        return BaseApiClient.getInstance().create(CourseService.class)
                .postSectionEvent(map, kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Sends a stored SectionReport through the same section endpoint as the two methods above. The
     * kid id comes from the report itself, not from SpUtils. reportJson is left out of the map
     * when it is null.
     */
    public static Flowable<BaseResult> postSectionReport(SectionReport report) {
        Map<String, Object> map = new HashMap<>();
        map.put("sectionId", report.sectionId);
        map.put("eventType", report.eventType);
        if (report.reportJson != null) {
            map.put("reportJson", report.reportJson);
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .postSectionEvent(map, report.kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    public static Flowable<BaseResult<CourseReportDetail>> getCourseReportDetail(String lessonId) {

        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchCourseReportDetail(SpUtils.getKidId(), lessonId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<String>> shareLessonWork(String lessonId) {
        Map<String, Object> map = new HashMap<>();
        map.put("kidId", SpUtils.getKidId());
        map.put("lessonId", lessonId);
        // Milliseconds since the epoch, taken when this body is built, not when the request is
        // finally sent.
        map.put("reportTime", System.currentTimeMillis());
        return BaseApiClient.getInstance().create(CourseService.class)
                .shareWork(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * The kid id comes from SpUtils at call time. The section, original video and dubbing ids go
     * into the body exactly as given.
     */
    public static Flowable<BaseResult<String>> shareDubbing(int sectionId, String originalVideoId, String dubbingId) {
        Map<String, Object> map = new HashMap<>();
        map.put("kidId", SpUtils.getKidId());
        map.put("sectionId", sectionId);
        map.put("originalVideoId", originalVideoId);
        map.put("dubbingId", dubbingId);
        return BaseApiClient.getInstance().create(CourseService.class)
                .shareDubbing(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Wraps the course and lesson ids, the type, the script version and the cover URL into a
     * PushCourseBean with category "course". It posts the bean to the path of the device whose id
     * SpUtils returns. The lesson name is always left empty here.
     */
    public static Flowable<BaseResult<String>> pushCourseContent(int courseId, int lessonId, int type, int scriptVersion, String coverUrl) {
        String kidId = SpUtils.getKidId();
        String deviceId = SpUtils.getDeviceId();

        PushCourseBean pushCourseBean = new PushCourseBean();
        pushCourseBean.setCategory("course");
        PushCourseBean.ContentBean content = new PushCourseBean.ContentBean();
        content.setCourseId(courseId);
        content.setLessonId(lessonId);
        content.setLessonName("");
        content.setLessonCoverUrl(coverUrl);
        content.setType(type);
        content.setScriptVersion(scriptVersion);
        pushCourseBean.setContent(content);
        return BaseApiClient.getInstance().create(CourseService.class)
                .pushCourseContent(deviceId, kidId, pushCourseBean)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<List<ParentCourseSeason>>> getParentCourseSeasons(int type, int offset, int limit) {
        // kidId为空时使用0
        String kidId = SpUtils.getKidId();
        // Apart from null, kidId must be decimal digits, or Integer.valueOf throws
        // NumberFormatException while the request is being built, not inside the Flowable. The
        // same rule holds for each of the other methods below that fall back to "0".
        if (kidId == null) {
            kidId = "0";
        }
        // offset and limit go straight into the query for paging. For example, offset 20 with
        // limit 10 asks for the third page of ten.
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchParentCourseSeasons(Integer.valueOf(kidId), type, offset, limit)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * The season id is sent as the courseId query value.
     */
    public static Flowable<BaseResult<List<OompLesson>>> getOompLessons(int seasonId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchOompLessons(seasonId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * The season id is sent as the lessonId query value.
     */
    public static Flowable<BaseResult<List<OompSection>>> getOompSections(int seasonId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchOompSections(seasonId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<OompSection>> getOompSectionPreview(int sectionId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchOompSectionPreview(sectionId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * The caller builds the whole body. The response carries a VideoResource.
     */
    public static Flowable<BaseResult<VideoResource>> reportOompSection(Map<String, Object> map) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .reportOompSection(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    // 双语课堂
    public static Flowable<BaseResult<List<ThemeClassBean>>> getThemeClasses() {
        // kidId为空时使用0
        String kidId = SpUtils.getKidId();
        if (kidId == null) {
            kidId = "0";
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchThemeClasses(Integer.valueOf(kidId))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * classId fills the levelId path segment. The kid id, or 0 when it is missing, goes in the
     * query.
     */
    public static Flowable<BaseResult<List<ThemeClassDetailCourseBean>>> getThemeClassDetailCourses(int classId) {
        // kidId为空时使用0
        String kidId = SpUtils.getKidId();
        if (kidId == null) {
            kidId = "0";
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchThemeClassDetailCourses(classId, Integer.valueOf(kidId))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Calls fetchCourseTypes, which returns the course type list for the current kid, or for kid 0
     * when none is stored.
     */
    public static Flowable<BaseResult<List<CourseList>>> getCourseLists() {
        // kidId为空时使用0
        String kidId = SpUtils.getKidId();
        if (kidId == null) {
            kidId = "0";
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchCourseTypes(Integer.valueOf(kidId))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<ThemeDetailDetailVideo>> getThemeVideo(int themeLessonId) {
        // kidId为空时使用0
        String kidId = SpUtils.getKidId();
        if (kidId == null) {
            kidId = "0";
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchThemeVideo(themeLessonId, Integer.valueOf(kidId))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<ThemeDetailDetailPPT>> getThemePpt(int themeLessonId) {
        // kidId为空时使用0
        String kidId = SpUtils.getKidId();
        if (kidId == null) {
            kidId = "0";
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchThemePpt(themeLessonId, Integer.valueOf(kidId))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Unlike the other reporting calls, this one sends lessonId and kidId as form fields, not as a
     * JSON body.
     */
    public static Flowable<BaseResult> markThemeLessonWatched(int themeLessonId) {
        // kidId为空时使用0
        String kidId = SpUtils.getKidId();
        if (kidId == null) {
            kidId = "0";
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .markLessonWatched(themeLessonId, Integer.valueOf(kidId))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * Calls the same lesson list URL as getOompLessons, but decodes the reply into
     * HaiNiManLessonBean.
     */
    public static Flowable<BaseResult<List<HaiNiManLessonBean>>> getHaiNiManLessons(int courseId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchHaiNiManLessons(courseId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Calls the same section list URL as getOompSections, but decodes the reply into
     * HaiNiManSectionBean.
     */
    public static Flowable<BaseResult<List<HaiNiManSectionBean>>> getHaiNiManSections(int lessonId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchHaiNiManSections(lessonId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Calls the same preview URL as getOompSectionPreview, but decodes the reply into
     * HaiNiManSectionPreviewBean.
     */
    public static Flowable<BaseResult<HaiNiManSectionPreviewBean>> getHaiNiManSectionPreview(int sectionId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchHaiNiManSectionPreview(sectionId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
