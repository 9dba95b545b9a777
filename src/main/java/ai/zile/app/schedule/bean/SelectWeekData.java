package ai.zile.app.schedule.bean;

/**
 * A repeat chosen in the week dialog: the label shown and the value the server keeps ("repeat-everyday",
 * "repeat-workday", "no-repeat" or weekdays 1-7 joined by ",").
 */
public class SelectWeekData {
    private final String showText;
    private final String postValue;

    public SelectWeekData(String showText, String postValue) {
        this.showText = showText;
        this.postValue = postValue;
    }

    public String getShowText() { return showText; }

    public String getPostValue() { return postValue; }
}
