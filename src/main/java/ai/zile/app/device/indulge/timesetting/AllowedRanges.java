package ai.zile.app.device.indulge.timesetting;

import java.util.List;

/** The rule for one allowed daily range "HH:mm-HH:mm" among the others. */
public final class AllowedRanges {
    private AllowedRanges() {
    }

    /**
     * True when both ends are set, the range stays within one day (start before end, so none crosses
     * midnight) and it shares no minute with any other range, ends included.
     */
    public static boolean fits(String start, String end, List<String> others) {
        if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || start.compareTo(end) >= 0) {
            return false;
        }
        if (others != null) {
            for (String other : others) {
                String[] ends = other.split("-");
                if (start.compareTo(ends[1]) <= 0 && end.compareTo(ends[0]) >= 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
