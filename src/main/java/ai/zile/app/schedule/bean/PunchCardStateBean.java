package ai.zile.app.schedule.bean;

/** Posted as JSON on bus 31 when a day is punched; read as ai.zile.app.device.bean.PunchCardStateBean (same fields). */
public class PunchCardStateBean {
    private String date;
    private boolean punch;

    public void setDate(String date) {
        this.date = date;
    }

    public void setPunch(boolean punch) {
        this.punch = punch;
    }
}
