// Stand-in for the PAX POSLink SDK (not served): the terminal's answer to a payment request.
package com.pax.poslink;

import com.pax.poslink.base.BaseResponse;

public class PaymentResponse extends BaseResponse {
    public String ResultCode, ResultTxt, Message = "";
    public String RefNum = "", AuthCode = "", ApprovedAmount = "", RemainingBalance = "", ExtraBalance = "";
    public String BogusAccountNum = "", CardType = "", CvResponse = "", HostResponse = "", SignData = "";
    public String RetrievalReferenceNumber = "", ExtData = "", AvsResponse = "", HostCode = "";
}
