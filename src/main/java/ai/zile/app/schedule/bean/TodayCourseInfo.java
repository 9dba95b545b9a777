package ai.zile.app.schedule.bean;

/**
 * Today's lesson of a bought course (an answer type of ScheduleApi only).
 */
public class TodayCourseInfo {
}
