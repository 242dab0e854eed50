// Stand-in for the PAX POSLink SDK (not served): outcome of one PosLink.ProcessTrans call.
package com.pax.poslink;

public class ProcessTransResult {
    public enum ProcessTransResultCode { OK, TimeOut }

    public ProcessTransResultCode Code = ProcessTransResultCode.OK;
    public String Msg = "";
    public String Response = "";
}
