package ai.zile.app.schedule.bean;

import java.util.List;

/** A day's bilingual plan: the content lists the speaker plays that day. */
public class Task {
    private String date;
    private List<TaskDetail> contentLists;

    public String getDate() { return date; }

    public List<TaskDetail> getContentLists() { return contentLists; }
}
