/*
 * Holds the values pulled from the extended-data XML of a POSLink payment or report response as a
 * mutable bean, with one getter and setter per field and no logic of its own.
 * PaxExtDataParser.parseExtData creates an instance and calls a setter only for tags it finds with
 * non-empty text. It then sets a status string taken from the response object, and callers read
 * everything back through the getters. A field whose tag was absent keeps the Java default, 0 for
 * the int fields and null for the String fields, so a missing amount reads the same as a parsed
 * zero.
 */
package com.albezo.webservice.pax;

/**
 * Each parseExtData call builds a fresh instance, so values from one response never carry into
 * another unless a caller reuses or changes the returned object.
 */
public class PaxExtDataModel {
    /**
     * AmountDue and TipAmount are filled by the parser through Integer.parseInt on the tag text.
     * Tag text "1250" stores 1250, while "12.50" throws NumberFormatException out of parseExtData
     * before the model is returned.
     */
    private int AmountDue;
    private int TipAmount;
    private int MerchantFee;
    /**
     * Set only through its own setter, and independent of entryMode, which holds a text label
     * rather than this integer.
     */
    private int PLCardPresent;
    private int PLEntryMode;
    /**
     * Label chosen by the parser from the digits in the PLEntryMode tag: Manual, Swipe,
     * Contactless, Scanner, Chip or Chip Fall Back Swipe. It stays null when the tag holds none of
     * the digits 0 to 5.
     */
    private String entryMode;
    private int TaxAmount;
    /**
     * When the parser builds the model, TCTYPE is set to the literal "TC" in the same step that
     * fills TC. So TCTYPE is non-null exactly when a non-empty TC tag was found.
     */
    private String TC;
    private String TCTYPE;
    private String AID;
    private String TVR;
    private String TSI;
    private String IAD;
    /**
     * Filled from the tag named HostTraceNum, because that is the value of the parser's TSN
     * constant.
     */
    private String TSN;
    private String MID;
    private String CID;
    private String APPLAB;
    private String AVSMessgae;
    private String CVVMessage;
    private String ExpDate;
    private String ECRRefNum;
    private String EBTFoodStampVoucher;
    /**
     * Parsed with Integer.parseInt, which does not trim, so tag text " 1" fails to parse while "1"
     * stores 1.
     */
    private int CVM;
    private int CashBackAmount;
    private String VoucherNum;
    /**
     * Chosen by parseExtData from the response object, not from the XML. It holds "Approved", the
     * response's ResultTxt or Message, or an empty string when the object is neither response
     * type.
     */
    private String resultText;
    private String InvNum;
    private String Token;
    private String HRef;
    private String CARDBIN;
    private String AC;
    private String ARC;
    private String IAUTHD;
    private String ATC;
    private String AIP;
    private String AVN;
    private String CDOL2;
    private String HRED;
    private String APPPN;
    /**
     * The parser stores this trimmed, and only when Util.isEmpty reports the tag text as not
     * empty.
     */
    private String PLNameOnCard;
    private String PLPONumber;
    private String PLCustCode;

    public int getPLCardPresent() {
        return PLCardPresent;
    }

    public void setPLCardPresent(int PLCardPresent) {
        this.PLCardPresent = PLCardPresent;
    }

    public int getPLEntryMode() {
        return PLEntryMode;
    }

    public void setPLEntryMode(int PLEntryMode) {
        this.PLEntryMode = PLEntryMode;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public String getPLNameOnCard() {
        return PLNameOnCard;
    }

    public void setPLNameOnCard(String PLNameOnCard) {
        this.PLNameOnCard = PLNameOnCard;
    }

    public String getPLPONumber() {
        return PLPONumber;
    }

    public void setPLPONumber(String PLPONumber) {
        this.PLPONumber = PLPONumber;
    }

    public String getPLCustCode() {
        return PLCustCode;
    }

    public void setPLCustCode(String PLCustCode) {
        this.PLCustCode = PLCustCode;
    }

    public int getAmountDue() {
        return AmountDue;
    }

    public void setAmountDue(int amountDue) {
        AmountDue = amountDue;
    }

    public int getTipAmount() {
        return TipAmount;
    }

    public void setTipAmount(int tipAmount) {
        TipAmount = tipAmount;
    }

    public int getCashBackAmount() {
        return CashBackAmount;
    }

    public void setCashBackAmount(int cashBackAmount) {
        CashBackAmount = cashBackAmount;
    }

    public int getMerchantFee() {
        return MerchantFee;
    }

    public void setMerchantFee(int merchantFee) {
        MerchantFee = merchantFee;
    }

    public int getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(int taxAmount) {
        TaxAmount = taxAmount;
    }
    public String getExpDate() {
        return ExpDate;
    }

    public void setExpDate(String expDate) {
        ExpDate = expDate;
    }
    public String getEBTFoodStampVoucher() {
        return EBTFoodStampVoucher;
    }

    public void setEBTFoodStampVoucher(String EBTFoodStampVoucher) {
        this.EBTFoodStampVoucher = EBTFoodStampVoucher;
    }
    public String getVoucherNum() {
        return VoucherNum;
    }

    public void setVoucherNum(String voucherNum) {
        VoucherNum = voucherNum;
    }

    public String getCVVMessage() {
        return CVVMessage;
    }

    public void setCVVMessage(String CVVMessage) {
        this.CVVMessage = CVVMessage;
    }

    public String getECRRefNum() {
        return ECRRefNum;
    }

    public void setECRRefNum(String ECRRefNum) {
        this.ECRRefNum = ECRRefNum;
    }
    public String getAVSMessgae() {
        return AVSMessgae;
    }

    public void setAVSMessgae(String AVSMessgae) {
        this.AVSMessgae = AVSMessgae;
    }
    public String getTC() {
        return TC;
    }

    public void setTC(String TC) {
        this.TC = TC;
    }

    public String getTCTYPE() {
        return TCTYPE;
    }

    public void setTCTYPE(String TCTYPE) {
        this.TCTYPE = TCTYPE;
    }

    public String getTVR() {
        return TVR;
    }

    public void setTVR(String TVR) {
        this.TVR = TVR;
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public String getTSI() {
        return TSI;
    }

    public void setTSI(String TSI) {
        this.TSI = TSI;
    }

    public String getATC() {
        return ATC;
    }

    public void setATC(String ATC) {
        this.ATC = ATC;
    }

    public String getAPPLAB() {
        return APPLAB;
    }

    public void setAPPLAB(String APPLAB) {
        this.APPLAB = APPLAB;
    }

    public String getAPPPN() {
        return APPPN;
    }

    public void setAPPPN(String APPPN) {
        this.APPPN = APPPN;
    }

    public String getIAD() {
        return IAD;
    }

    public void setIAD(String IAD) {
        this.IAD = IAD;
    }

    public String getARC() {
        return ARC;
    }

    public void setARC(String ARC) {
        this.ARC = ARC;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public int getCVM() {
        return CVM;
    }

    public void setCVM(int CVM) {
        this.CVM = CVM;
    }

    public String getAC() {
        return AC;
    }

    public void setAC(String AC) {
        this.AC = AC;
    }

    public String getAIP() {
        return AIP;
    }

    public void setAIP(String AIP) {
        this.AIP = AIP;
    }

    public String getAVN() {
        return AVN;
    }

    public void setAVN(String AVN) {
        this.AVN = AVN;
    }

    public String getIAUTHD() {
        return IAUTHD;
    }

    public void setIAUTHD(String IAUTHD) {
        this.IAUTHD = IAUTHD;
    }

    public String getCDOL2() {
        return CDOL2;
    }

    public void setCDOL2(String CDOL2) {
        this.CDOL2 = CDOL2;
    }
    public String getHRED() {
        return HRED;
    }

    public void setHRED(String HRED) {
        this.HRED = HRED;
    }
    public String getInvNum() {
        return InvNum;
    }

    public void setInvNum(String invNum) {
        InvNum = invNum;
    }
    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
    public String getHRef() {
        return HRef;
    }

    public void setHRef(String HRef) {
        this.HRef = HRef;
    }
    public String getCARDBIN() {
        return CARDBIN;
    }

    public void setCARDBIN(String CARDBIN) {
        this.CARDBIN = CARDBIN;
    }
    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public void setTSN(String tsn) {
        TSN = tsn;
    }

    public String getTSN() {
        return TSN;
    }

    /**
     * Written through setResultTxt but read through getResultText; both act on the same resultText
     * field.
     */
    public void setResultTxt(String resultText) {
        this.resultText = resultText;
    }

    public String getResultText() {
        return resultText;
    }

}
