// Stand-in for the PAX POSLink SDK (not served): the terminal's answer to a manage request.
package com.pax.poslink;

import com.pax.poslink.base.BaseResponse;

public class ManageResponse extends BaseResponse {
    public String ResultCode, ResultTxt, Message = "";
    public String PAN = "", VarValue = "";
}
