package ai.zile.app.course.bean;

/** The kind of a lesson, passed as its ordinal (extra "lessonType"). */
public enum LessonType {
    NORMAL, MID_TERM_FIRST_3_DAYS, REVIEW_WEEK_FIRST_3_DAYS
}
