package ai.zile.app.device.bean.hw;

/** The blue-light filter on or off. */
public class BlueRayControlEntity extends BaseHardwareControlEntity {
    private final boolean blueRay;

    public BlueRayControlEntity(boolean blueRay) {
        this.blueRay = blueRay;
    }
}
