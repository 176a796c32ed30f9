// Stand-in for the consent SDK's form error: a code and a message. A null Result means no error.
package results;

public class Result {
    public final int code;
    public final String message;

    public Result(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Result(" + code + ", " + message + ")";
    }
}
