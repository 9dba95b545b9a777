package ai.zile.app.base.retrofit;

/** The server no longer accepts the user's token. */
public class TokenInvalideException extends RuntimeException {
    public TokenInvalideException(String message) {
        super(message);
    }
}
