package ai.zile.app.course.lesson.cache.entity;

/** A section event for the server, kept until it is delivered. */
public class SectionReport {
    public final int sectionId;
    /** The server's event name, e.g. "section_complete". */
    public final String eventType;
    /** A JSON document as text, or null for none. */
    public final String reportJson;
    public final String kidId;

    public SectionReport(int sectionId, String eventType, String reportJson, String kidId) {
        this.sectionId = sectionId;
        this.eventType = eventType;
        this.reportJson = reportJson;
        this.kidId = kidId;
    }
}
