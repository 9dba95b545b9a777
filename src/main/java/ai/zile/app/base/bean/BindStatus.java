package ai.zile.app.base.bean;

/** The user's speaker: its id, serial number, its admin's name and whether it is "BIND", "UNBIND" or "UNBUY". */
public class BindStatus {
    private String deviceId;
    private String status;
    private String sn;
    private String adminName;

    public String getDeviceId() { return deviceId; }

    public String getStatus() { return status; }

    public String getSn() { return sn; }

    public String getAdminName() { return adminName; }
}
