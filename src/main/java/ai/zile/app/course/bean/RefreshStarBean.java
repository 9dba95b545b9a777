package ai.zile.app.course.bean;

/** The stars a lesson's level has just earned, posted on the bus (code 6) for the screens that show them. */
public class RefreshStarBean {
    private final int courseId;
    private final int lessonId;
    private final int stars;

    public RefreshStarBean(int courseId, int lessonId, int stars) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.stars = stars;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getStars() {
        return stars;
    }
}
