package ai.zile.app.device.bean;

/** The day's tasks of the user's plan and the level it stands at. */
public class TaskStatus {
    private int id;
    private int currentLevel;
    private Integer levelId;
    private String levelName;
    private int learningDays;
    private int daysToLearn;
    private String createDate;

    public int getId() { return id; }

    public int getCurrentLevel() { return currentLevel; }

    /** null while the plan has no level. */
    public Integer getLevelId() { return levelId; }

    public String getLevelName() { return levelName; }

    public int getLearningDays() { return learningDays; }

    public int getDaysToLearn() { return daysToLearn; }

    public String getCreateDate() { return createDate; }
}
