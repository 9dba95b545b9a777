/*
 * Carries the period text as given; the constructor stores it without checking its format.
 */
package ai.zile.app.device.bean.hw;

/** The sleep period, "HH:mm-HH:mm". */
public class SleepModeControlEntity extends BaseHardwareControlEntity {
    private final String sleepModeTime;

    public SleepModeControlEntity(String sleepModeTime) {
        this.sleepModeTime = sleepModeTime;
    }
}
