package ai.zile.app.course.bean;

/** The event a section report carries, by its server name. */
public enum LevelEventType {
    SECTION_COMPLETE("section_complete");

    private final String event;

    LevelEventType(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
