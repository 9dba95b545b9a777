package ai.zile.app.incentive.coin.bean;

/** An earning of the kid: its type (3: a shared report), where it came from, when (epoch ms). */
public class CoinRecordBean {
    private final int type;
    private final String source;
    private final long time;

    public CoinRecordBean(int type, String source, long time) {
        this.type = type;
        this.source = source;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }
}
