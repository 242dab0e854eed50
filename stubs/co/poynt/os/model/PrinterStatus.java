// Stand-in for the Poynt SDK (not served): status of a print job.
package co.poynt.os.model;

public class PrinterStatus {
    public enum Code { PRINTER_JOB_PRINTED, PRINTER_JOB_QUEUED }

    private final Code code;
    private final String message;

    public PrinterStatus(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    public Code getCode() { return code; }

    public String getMessage() { return message; }
}
