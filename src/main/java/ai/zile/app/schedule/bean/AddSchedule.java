package ai.zile.app.schedule.bean;

/** The "add" row at the end of a schedule list. */
public class AddSchedule {
}
