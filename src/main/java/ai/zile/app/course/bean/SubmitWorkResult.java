package ai.zile.app.course.bean;

/** Reply to a submitted work; no caller reads a field of it. */
public class SubmitWorkResult {
}
