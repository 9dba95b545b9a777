package ai.zile.app.base.retrofit;

/** An answer whose code is not success. */
public class ResultException extends RuntimeException {
    private final int code;

    public ResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
