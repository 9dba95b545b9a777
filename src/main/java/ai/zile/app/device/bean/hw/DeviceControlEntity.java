package ai.zile.app.device.bean.hw;

/** A speaker's setting by its kind: wallowSetting absent reads it, present saves it. */
public class DeviceControlEntity extends BaseHardwareControlEntity {
    private final String deviceId;
    private final WallowSetting wallowSetting;

    public DeviceControlEntity(String deviceId, WallowSetting wallowSetting) {
        this.deviceId = deviceId;
        this.wallowSetting = wallowSetting;
    }

    /** The parent password and which locks it guards. */
    public static class WallowSetting {
        public String password;
        public boolean scheduleLock;
        public boolean motherLock;
        public boolean settingLock;
    }
}
