package ai.zile.app.device.bean;

/** The user's course subscription: status 1 is activated. */
public class SkuStatus {
    private int status;
    private boolean isBilingual;

    public int getStatus() { return status; }

    public boolean isIsBilingual() { return isBilingual; }
}
