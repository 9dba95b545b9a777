package ai.zile.app.schedule.bean;

/**
 * Body of a push of one schedule event to the speaker.
 */
public class ScheduleControlEntity {
    private final long eventId;

    public ScheduleControlEntity(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() { return eventId; }
}
