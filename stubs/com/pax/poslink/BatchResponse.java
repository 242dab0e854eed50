// Stand-in for the PAX POSLink SDK (not served): totals of the batch the terminal closed (amounts in cents).
package com.pax.poslink;

import com.pax.poslink.base.BaseResponse;

public class BatchResponse extends BaseResponse {
    public String ResultCode, ResultTxt, Message = "";
    public String CreditCount = "0", CreditAmount = "0", DebitCount = "0", DebitAmount = "0", EBTCount = "0", EBTAmount = "0";
    public String BatchNum = "", AuthCode = "", HostCode = "", MID = "", Timestamp = "", ExtData = "";
}
