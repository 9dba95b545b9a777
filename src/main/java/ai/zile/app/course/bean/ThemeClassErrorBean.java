package ai.zile.app.course.bean;

/** The placeholder row shown when a level has no lessons. */
public class ThemeClassErrorBean {
}
