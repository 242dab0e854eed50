// Stand-in for the Poynt SDK (not served): an error a Poynt service reports.
package co.poynt.os.model;

public class PoyntError {
    private final int code;
    private final String reason;

    public PoyntError(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() { return code; }

    public String getReason() { return reason; }

    @Override
    public String toString() { return "PoyntError{code=" + code + ", reason=" + reason + "}"; }
}
