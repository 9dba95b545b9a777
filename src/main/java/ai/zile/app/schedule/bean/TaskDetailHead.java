package ai.zile.app.schedule.bean;

/** The head row of a content list's tasks: its name and how many there are. */
public class TaskDetailHead {
    private final String name;
    private final String count;

    public TaskDetailHead(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String getName() { return name; }

    public String getCount() { return count; }
}
