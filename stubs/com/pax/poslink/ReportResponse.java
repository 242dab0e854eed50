// Stand-in for the PAX POSLink SDK (not served): the terminal's record of one earlier payment.
package com.pax.poslink;

import com.pax.poslink.base.BaseResponse;

public class ReportResponse extends BaseResponse {
    public String ResultCode, ResultTxt, Message = "";
    public String RefNum = "", AuthCode = "", ApprovedAmount = "", RemainingBalance = "", ExtraBalance = "";
    public String BogusAccountNum = "", CardType = "", CvResponse = "", HostResponse = "";
    public String RetrievalReferenceNumber = "", ExtData = "";
}
