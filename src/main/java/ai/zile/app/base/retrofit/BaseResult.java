package ai.zile.app.base.retrofit;

/** The server's envelope around every answer. */
public class BaseResult<T> {
    public static final int SUCCESS = 10000;
    /** The token sent is unknown or expired: the user has to sign in again. */
    public static final int TOKEN_INVALID = 10001;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
