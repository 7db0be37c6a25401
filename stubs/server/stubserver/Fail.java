package stubserver;

/** Thrown by a handler (or a Store helper) to answer with an error envelope: Code (default -1) and Msg. */
public class Fail extends RuntimeException {
    public final int code;

    public Fail(String msg) {
        this(-1, msg);
    }

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
