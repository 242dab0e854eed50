/*
 * Gson-mapped payload of a transaction response, reached through
 * NexgoTransResponse.getPacketData(). Each field is filled from the JSON key named in its
 * @SerializedName, and any key absent from the JSON leaves its field null. That includes the
 * Double amounts, which are boxed and so never default to zero. Amounts arrive in mixed types:
 * tip, processed and original amounts are Double, while base, cashback, original cashback and
 * original tip stay String, so arithmetic across them needs an explicit parse. The accessors are
 * plain field reads and writes.
 */
package com.albezo.servio.objects.nexgo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PacketData {
    @SerializedName("authorizationCode")
    private String authorizationCode;
    /**
     * Read as a JSON array of strings, not a keyed object, so a JSON object under this key fails
     * deserialization.
     */
    @SerializedName("receiptEmvTagMap")
    private List<String> receiptEmvTagMap;
    /**
     * Text, not Double, so an empty or non-numeric value survives parsing as it is.
     */
    @SerializedName("cashbackAmount")
    private String cashbackAmount;
    /**
     * Stored as delivered; this class does no checking of the code's value.
     */
    @SerializedName("resultCode")
    private String resultCode;
    /**
     * Each array element is parsed into a TransFlowMap, whose keys contain spaces.
     */
    @SerializedName("transFlowMap")
    private List<TransFlowMap> transFlowMap;
    @SerializedName("transactionID")
    private String transactionID;
    @SerializedName("cardIssuer")
    private String cardIssuer;
    @SerializedName("originalCashBack")
    private String originalCashBack;
    @SerializedName("hostMessage")
    private String hostMessage;
    @SerializedName("referenceNumber")
    private String referenceNumber;
    @SerializedName("transFlow")
    private List<String> transFlow;
    @SerializedName("cardDataEntry")
    private String cardDataEntry;
    /**
     * Boxed Double: an absent or null JSON value gives null, so unboxing it into a double throws
     * NullPointerException.
     */
    @SerializedName("tipAmount")
    private Double tipAmount;
    @SerializedName("processedAmount")
    private Double processedAmount;
    @SerializedName("integratorVersion")
    private String integratorVersion;
    @SerializedName("cardHolder")
    private String cardHolder;
    /**
     * The JSON key starts with an uppercase pair, "FWVersion", unlike the field. Renaming the
     * field is harmless, but the annotation text must match the payload exactly.
     */
    @SerializedName("FWVersion")
    private String fWVersion;
    /**
     * Kept as text, unlike the Double amounts, so compare or sum it with them only after parsing.
     */
    @SerializedName("baseAmount")
    private String baseAmount;
    @SerializedName("hostResponse")
    private String hostResponse;
    @SerializedName("transactionType")
    private String transactionType;
    @SerializedName("surchargeCardType")
    private String surchargeCardType;
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("originalAmount")
    private Double originalAmount;
    /**
     * A string list like receiptEmvTagMap; its elements are kept as given, unparsed.
     */
    @SerializedName("emvTags")
    private List<String> emvTags;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("ticketId")
    private String ticketId;
    @SerializedName("originalTip")
    private String originalTip;

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setReceiptEmvTagMap(List<String> receiptEmvTagMap) {
        this.receiptEmvTagMap = receiptEmvTagMap;
    }

    public List<String> getReceiptEmvTagMap() {
        return receiptEmvTagMap;
    }

    public void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Also keeps the given list reference rather than a copy.
     */
    public void setTransFlowMap(List<TransFlowMap> transFlowMap) {
        this.transFlowMap = transFlowMap;
    }

    public List<TransFlowMap> getTransFlowMap() {
        return transFlowMap;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setCardIssuer(String cardIssuer) {
        this.cardIssuer = cardIssuer;
    }

    public String getCardIssuer() {
        return cardIssuer;
    }

    public void setOriginalCashBack(String originalCashBack) {
        this.originalCashBack = originalCashBack;
    }

    public String getOriginalCashBack() {
        return originalCashBack;
    }

    public void setHostMessage(String hostMessage) {
        this.hostMessage = hostMessage;
    }

    public String getHostMessage() {
        return hostMessage;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setTransFlow(List<String> transFlow) {
        this.transFlow = transFlow;
    }

    public List<String> getTransFlow() {
        return transFlow;
    }

    public void setCardDataEntry(String cardDataEntry) {
        this.cardDataEntry = cardDataEntry;
    }

    public String getCardDataEntry() {
        return cardDataEntry;
    }

    /**
     * Accepts null; callers reading the value back must handle that.
     */
    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public void setProcessedAmount(Double processedAmount) {
        this.processedAmount = processedAmount;
    }

    public Double getProcessedAmount() {
        return processedAmount;
    }

    public void setIntegratorVersion(String integratorVersion) {
        this.integratorVersion = integratorVersion;
    }

    public String getIntegratorVersion() {
        return integratorVersion;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    /**
     * The accessor names keep the uppercase FW, matching the JSON key rather than the field.
     */
    public void setFWVersion(String fWVersion) {
        this.fWVersion = fWVersion;
    }

    public String getFWVersion() {
        return fWVersion;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setHostResponse(String hostResponse) {
        this.hostResponse = hostResponse;
    }

    public String getHostResponse() {
        return hostResponse;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setSurchargeCardType(String surchargeCardType) {
        this.surchargeCardType = surchargeCardType;
    }

    public String getSurchargeCardType() {
        return surchargeCardType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Boxed like tipAmount and processedAmount, so null means the value was absent or null in the
     * JSON.
     */
    public void setOriginalAmount(Double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public Double getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Keeps the list reference in the same way as the other list setters.
     */
    public void setEmvTags(List<String> emvTags) {
        this.emvTags = emvTags;
    }

    public List<String> getEmvTags() {
        return emvTags;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * Text form, like originalCashBack; no conversion to the Double amounts happens here.
     */
    public void setOriginalTip(String originalTip) {
        this.originalTip = originalTip;
    }

    public String getOriginalTip() {
        return originalTip;
    }
}
