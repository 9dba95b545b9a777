package ai.zile.app.device.bean.hw;

import java.util.ArrayList;

/** Whether use is limited to the daily ranges, and the ranges ("HH:mm-HH:mm"). */
public class AllCartoonControlEntity extends BaseHardwareControlEntity {
    private final boolean allowUse;
    private final ArrayList<String> allowUseTimes;

    public AllCartoonControlEntity(boolean allowUse, ArrayList<String> allowUseTimes) {
        this.allowUse = allowUse;
        this.allowUseTimes = allowUseTimes;
    }
}
