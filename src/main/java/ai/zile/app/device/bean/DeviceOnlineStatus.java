package ai.zile.app.device.bean;

/** Whether the speaker is reachable. */
public class DeviceOnlineStatus {
}
