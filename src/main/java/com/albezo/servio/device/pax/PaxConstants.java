/*
 * Holds shared constants for the PAX payment integration. They cover integer codes for transaction
 * outcomes and for payment and manage results, intent extra keys, broadcast action names, dialog
 * bundle keys, terminal response codes, and two canned JSON responses. None of this has behaviour;
 * the values matter only where other code compares or parses them, so changing one breaks whatever
 * matches on it.
 */
package com.albezo.servio.device.pax;

public class PaxConstants {

    /**
     * These are four consecutive outcome codes, 100 through 103, kept distinct so they can be told
     * apart by value.
     */
    public static final int TRANSACTION_SUCCESSED = 100;
    public static final int TRANSACTION_FAILURE = 101;
    public static final int TRANSACTION_TIMEOOUT = 102;
    public static final int TRANSACTION_STATUS = 103;


    /**
     * These are key names, not values; code that reads the extras must use exactly the same
     * spelling.
     */
    public static final String COMMAND_NAME = "commandname";
    public static final String COMMAND_NAME_PASSTHRU = "commandname_passthru";

    /**
     * An Android receiver only gets these broadcasts if its filter lists exactly the same action
     * text.
     */
    public static final String BROADCAST_COMMAND = "com.pax.poslink.command";
    public static final String BROADCAST_PASSTHRU = "com.pax.poslink.passthru";

    public static final String DIALOG_TITLE = "Title";
    public static final String DIALOG_MESSAGE = "Message";
    public static final String DIALOG_RESPONSE = "Response";

    /**
     * Payment result codes sit in the 300 range, apart from the 500 range below, so a single
     * result handler can tell them apart.
     */
    public static final int PAYMENT_EXTDATA_RESULT = 301;
    public static final int PAYMENT_EXTDATA_ADD_PASSTHRU_RESULT = 302;
    public static final int PAYMENT_TAXDETAIL_RESULT = 303;
    public static final int PAYMENT_COMMERCIAL_RESULT = 304;
    public static final int PAYMENT_LINEIETMDETAIL_RESULT = 305;

    // manage
    public static final int MANAGE_UPLOAD_IMAGE_RESULT = 501;
    /**
     * The manage codes continue the 500 range, and the converge request codes share it at 504 and
     * 505.
     */
    public static final int MANAGE_SAVE_IMAGE_RESULT = 502;
    public static final int MANAGE_VAS_SPECIAL_DATA_RESULT = 503;
    public static final int CONVERGE_ADD_REQUEST_RESULT = 504;
    public static final int CONVERGE_UPDATE_REQUEST_RESULT = 505;

    // response code
    public static final String CODE_OK = "000000";
    /**
     * These six-digit result codes are strings compared as text, so leading zeros matter: "000100"
     * is not equal to "100".
     */
    public static final String CODE_ABORTED = "100002";
    public static final String CODE_TIMEOUT = "100001";
    public static final String CODE_DECLINE = "000100";

    /**
     * This matches the Message field of both mock responses below.
     */
    public static final String SUCCESS = "Success";
    /**
     * This is a canned JSON payment response whose ResultCode equals CODE_OK and whose Message
     * equals SUCCESS. Its ExtData is a string of nested tags inside a JSON string value. Both
     * capitalised and lowercase result keys appear, and the lowercase ones are empty.
     */
    public static final String PAX_MOCK_SUCCESS_RESPONSE = "{" +
            "  \"ApprovedAmount\": \"242\"," +
            "  \"AuthCode\": \"TAS866\"," +
            "  \"AvsResponse\": \"\"," +
            "  \"BogusAccountNum\": \"5439\"," +
            "  \"CardType\": \"\"," +
            "  \"CvResponse\": \"\"," +
            "  \"ExtData\": \"<PLCardPresent>0</PLCardPresent><PLEntryMode>0</PLEntryMode><AmountDue>0</AmountDue><TipAmount>0</TipAmount><CashBackAmount>0</CashBackAmount><MerchantFee>0</MerchantFee><TaxAmount>0</TaxAmount><ExpDate>1249</ExpDate><EBTType>F</EBTType><ECRRefNum>3244774462884481</ECRRefNum><BatchNum>6</BatchNum><CARDBIN>401200</CARDBIN><HRef>22174892</HRef><SN>53316502</SN>\"," +
            "  \"ExtraBalance\": \"\"," +
            "  \"HostCode\": \"007622174892\"," +
            "  \"HostResponse\": \"\"," +
            "  \"Message\": \"Success\"," +
            "  \"RawResponse\": \"\"," +
            "  \"RefNum\": \"806\"," +
            "  \"RemainingBalance\": \"\"," +
            "  \"RequestedAmount\": \"242\"," +
            "  \"ResultCode\": \"000000\"," +
            "  \"ResultTxt\": \"OK\"," +
            "  \"SigFileName\": \"\"," +
            "  \"SignData\": \"\"," +
            "  \"Timestamp\": \"20200316054554\"," +
            "  \"resultCode\": \"\"," +
            "  \"resultTxt\": \"\"" +
            "}";

    public static final String PAX_BATCH_CLOSE_MOCK_RESPONSE = "{" +
            "\"AuthCode\":\"TS657GS\"," +
            "\"BatchFailedCount\":\"\"," +
            "\"BatchFailedRefNum\":\"\"," +
            "\"BatchNum\":\"8\"," +
            "\"CHECKAmount\":\"\"," +
            "\"CHECKCount\":\"\"," +
            "\"CashAmount\":\"0\"," +
            "\"CashCount\":\"0\"," +
            "\"CreditAmount\":\"2048\"," +
            "\"CreditCount\":\"11\"," +
            "\"DebitAmount\":\"0\"," +
            "\"DebitCount\":\"0\"," +
            "\"EBTAmount\":\"0\"," +
            "\"EBTCount\":\"0\"," +
            "\"ExtData\":\"\\u003cPROGRAMTYPE\\u003e0\\u003c/PROGRAMTYPE\\u003e\\u003cSN\\u003e0820252362\\u003c/SN\\u003e\\u003cREVERSALSTATUSNUM\\u003e0\\u003c/REVERSALSTATUSNUM\\u003e\"," +
            "\"GiftAmount\":\"0\"," +
            "\"GiftCount\":\"0\"," +
            "\"HostCode\":\"\"," +
            "\"HostResponse\":\"0\"," +
            "\"HostTraceNum\":\"\"," +
            "\"LoyaltyAmount\":\"0\"," +
            "\"LoyaltyCount\":\"0\"," +
            "\"MID\":\"887000001620\"," +
            "\"Message\":\"Success\"," +
            "\"ResultCode\":\"000000\"," +
            "\"ResultTxt\":\"OK\"," +
            "\"SAFDeletedCount\":\"\"," +
            "\"SAFFailedCount\":\"\"," +
            "\"SAFFailedTotal\":\"\"," +
            "\"SAFTotalAmount\":\"\"," +
            "\"SAFTotalCount\":\"\"," +
            "\"SAFUploadedAmount\":\"\"," +
            "\"SAFUploadedCount\":\"\"," +
            "\"TID\":\"\"," +
            "\"Timestamp\":\"20200330203248\"," +
            "\"resultCode\":\"\"," +
            "\"resultTxt\":\"\"" +
            "}";
}
