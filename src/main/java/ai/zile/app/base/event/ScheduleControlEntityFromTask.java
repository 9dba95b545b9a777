package ai.zile.app.base.event;

/**
 * Body of a push to the speaker: play the tasks of one content list, for one day.
 */
public class ScheduleControlEntityFromTask {
    private final int contentListId;
    private final String listType;
    private final String date;

    public ScheduleControlEntityFromTask(int contentListId, String listType, String date) {
        this.contentListId = contentListId;
        this.listType = listType;
        this.date = date;
    }

    public int getContentListId() { return contentListId; }

    public String getListType() { return listType; }

    public String getDate() { return date; }
}
