package ai.zile.app.device.bean.hw;

/** A setting sent to the speaker through its shadow; each kind of setting is a subclass. */
public class BaseHardwareControlEntity {
}
