package ai.zile.app.course.bean;

/** The kind of a lesson's level; it picks the report's background. */
public enum LevelType {
    HOW_TO, VIDEO, CARTOON, REVIEW
}
