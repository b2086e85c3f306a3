package network;

/** A failed answer of the app's server: its code (for example 429, too many requests) and message. */
public final class HttpException extends Exception {
    public final int code;
    public final String message;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
