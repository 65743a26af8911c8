// Stand-in for the Play Store review library's review exception with an error code.
package review;

public final class ReviewError extends Exception {
    private final int errorCode;

    public ReviewError(int errorCode) {
        super("Error code: " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
