package ai.zile.app.base.bean;

/** The user's speaker: its id and whether it is "BIND", "UNBIND" or "UNBUY". */
public class BindStatus {
    private String deviceId;
    private String status;

    public String getDeviceId() { return deviceId; }

    public String getStatus() { return status; }
}
