package ai.zile.app.base.bus;

/** One message on the {@link EventBus}: its code and its payload. */
public class BusEvent {
    private final int code;
    private final Object data;

    public BusEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
