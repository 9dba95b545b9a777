/*
 * Read-only holder for one lesson report. It covers the child, the lesson and section, the stars
 * earned, the report time, its publish and share flags, a share page address and four running
 * counts. There are no setters or constructor, so the fields are only filled by something that
 * sets fields directly.
 */
package ai.zile.app.course.bean;

/** A lesson's report: the child, the lesson, its stars and totals, and whether it was published or shared. */
public class CourseReportDetail {
    private int kidId;
    private String kidName;
    private String kidAvatar;
    private int lessonId;
    private int lessonType;
    private String lessonIconUrl;
    private int sectionId;
    /**
     * The spelling "orginal" is part of both the field and getter names; renaming the field
     * changes the name a field-based reader looks for.
     */
    private String orginalVideoId;
    private String dubbingId;
    private int stars;
    private long reportTime;
    /**
     * publish, first and sharedBefore are independent flags; nothing here ties one to another.
     */
    private boolean publish;
    private boolean first;
    private boolean sharedBefore;
    private String shareH5Url;
    private int cumuLessonCount;
    private int cumuSpeakCount;
    private int cumuLessonSpeakCount;
    private int cumuLessonDancingCount;

    public int getKidId() {
        return kidId;
    }

    public String getKidName() {
        return kidName;
    }

    public String getKidAvatar() {
        return kidAvatar;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLessonType() {
        return lessonType;
    }

    public String getLessonIconUrl() {
        return lessonIconUrl;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getOrginalVideoId() {
        return orginalVideoId;
    }

    public String getDubbingId() {
        return dubbingId;
    }

    public int getStars() {
        return stars;
    }

    public long getReportTime() {
        return reportTime;
    }

    public boolean isPublish() {
        return publish;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isSharedBefore() {
        return sharedBefore;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public int getCumuLessonCount() {
        return cumuLessonCount;
    }

    public int getCumuSpeakCount() {
        return cumuSpeakCount;
    }

    public int getCumuLessonSpeakCount() {
        return cumuLessonSpeakCount;
    }

    public int getCumuLessonDancingCount() {
        return cumuLessonDancingCount;
    }
}
