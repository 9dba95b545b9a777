package ai.zile.app.course.bean;

/** Reply of the study-plan request; no caller reads a field of it. */
public class TaskStatus {
}
