/*
 * Wraps one flag that Gson writes as distanceReminder when the entity is posted to the shadow.
 */
package ai.zile.app.device.bean.hw;

/** The too-close-to-the-screen reminder on or off. */
public class DistanceReminderControlEntity extends BaseHardwareControlEntity {
    private final boolean distanceReminder;

    public DistanceReminderControlEntity(boolean distanceReminder) {
        this.distanceReminder = distanceReminder;
    }
}
