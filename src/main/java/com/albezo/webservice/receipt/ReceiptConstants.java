package com.albezo.webservice.receipt;

/**
 * Labels printed before payment card fields. Each includes its own colon, so the value is appended
 * right after it.
 */
public class ReceiptConstants {
    public static final String MID = "MID:";
    public static final String APP_IDENTIFIER = "AID :";
    public static final String TSI = "TSI:"; // Transaction status information
    public static final String TVR = "TVR:";  // Terminal verification results
    public static final String LAST_FOUR_DIGITS = "ACCT:"; // Card's PAN and last 4 digits
    public static final String CARDHOLDER = "CARDHOLDER:";  // Cardholders name
    public static final String RESULT = "Response:";
    public static final String ENTRY_METHOD = "ENTRY METHOD:";
    public static final String APP_LABEL = "APP LABEL:"; // Name of the payment application
    public static final String APPROVAL_CODE = "APPROVAL:";
    public static final String APP_CRYPTOGRAM_TYPE = "APP CRYPTO TYPE:";
    public static final String APP_CRYPTOGRAM = "APP CRYPTO:";
    public static final String ARC = "ARC:";
    public static final String CARD_TYPE = "CARD TYPE:"; //  The payment type asked for/used
    public static final String CARDHOLDER_VERIFICATION_METHOD = "CVM:";  // Cardholder verification method ID
    public static final String IAD = "IAD:"; //  Chip card-specific data exchanged during the chip card transaction
    public static final String TSN = "TSN:"; // Transaction sequence number
    public static final String RRN = "RRN:";
    public static final String REFERENCE_NO = "REFERENCE:";
    public static final String CID = "CID:";
    public static final String AC = "AC:";



}
