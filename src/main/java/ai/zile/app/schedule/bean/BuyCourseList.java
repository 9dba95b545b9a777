package ai.zile.app.schedule.bean;

/**
 * A course the kid has bought (an answer type of ScheduleApi only).
 */
public class BuyCourseList {
}
