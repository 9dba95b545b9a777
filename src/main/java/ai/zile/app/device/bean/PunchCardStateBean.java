package ai.zile.app.device.bean;

/** Whether the day ("yyyy-MM-dd") is punched. */
public class PunchCardStateBean {
    private String date;
    private boolean punch;

    public String getDate() { return date; }

    public boolean isPunch() { return punch; }
}
