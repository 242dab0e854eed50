/*
 * Holds one STS gift-card server reply as a set of text fields. The constructor copies each field
 * from the XML element of the same name using Util.retrieveFromXMLTag. The reply is read once,
 * when the object is built, and the class has no setters, so callers read values through the
 * getters afterwards. The process option passed in is kept beside those values so callers can tell
 * which operation the reply answers. toString returns the unparsed XML text.
 */
package com.albezo.webservice.giftsts;

import com.albezo.webservice.giftsts.STSConstants.STSGiftProcessOption;
import com.albezo.webservice.util.Util;

/**
 * Wrapper Class for the response XML returned <br /> 
 *  from STS Server.   
 */

public class RcSTSResponse {
    /**
     * Result code as sent by the server, stored as text without checking its form or value.
     */
    private String responseCode;
    private String responseText;
    private String authReference;
    private String miscMessage; //Misc_Message
    /**
     * Balances, amounts, counts and totals below are kept as the server's text rather than
     * numbers, so any parsing, rounding or handling of missing values is left to the caller.
     */
    private String amountBalance;
    private String approvedAmount;
    private String expiryDate; //Expiration_Date
    private String pointBalance; //Points_Balance
    private String lifePointBalance; //Life_Points_Balance
    private String firstName; //First_Name
    private String middleName; //Middle_Name
    private String lastName; //Last_Name
    private String transDateTime; //Trans_Date_Time
    private String redemptionCount; //Redemptions_Count
    private String redemptionTotal; //Redemptions_Total
    private String tipsCount; //Tips_Count
    private String tipsTotal; //Tips_Total
    private String transactionID; //Transaction_ID
    private String addValueTotal; //AddValues_Total
    private String activationPurchaseCount; //ActivationsP_Count
    private String activationPurchaseTotal; //ActivationsP_Total
    private String activationReturnCount; //ActivationsR_Count
    private String activationReturnTotal; //ActivationsR _Total
    private String creditCount; //Credits_Count
    private String creditTotal; //Credits_Total
    private String balanceTransferCount; //BalanceTransfers_Count
    private String balanceTransferTotal; //BalanceTransfers_Total
    private String addTipsCount; //AddTips_Count
    private String addTipsTotal; //AddTips_Total
    private String voidsCount; //Voids_Count
    private String voidsTotal; //Voids_Total
    
    /**
     * Set from the constructor argument, not read from the XML.
     */
    private STSGiftProcessOption processOption;
    
    /**
     * Private no-argument constructor, so code outside the class can only build an instance from a
     * process option and a reply string.
     */
    private RcSTSResponse() {
    
        }
    
    /**
     * Raw reply kept for toString; stays null when the constructor receives a null string.
     */
    private String theResponseXmlStr;
    /**
     * Constructor
     * @param processOption Gift Card Process Option
     * @param responseXmlStr - response xml string from STS server
     * 
     */
    public RcSTSResponse(STSGiftProcessOption processOption,String responseXmlStr) {
        // A null reply skips every assignment, including processOption, so every getter then
        // returns null instead of a parsed value.
        if(responseXmlStr !=null) {
        theResponseXmlStr = responseXmlStr;
            this.processOption = processOption;
            
            // Each field comes from its own lookup by tag name in the same full reply string, so
            // adding a field means adding one more line with the exact tag spelling the server
            // uses.
            responseCode = Util.retrieveFromXMLTag(responseXmlStr, "Response_Code");
            responseText = Util.retrieveFromXMLTag(responseXmlStr, "Response_Text");
            authReference = Util.retrieveFromXMLTag(responseXmlStr, "Auth_Reference");
            miscMessage = Util.retrieveFromXMLTag(responseXmlStr, "Misc_Message");
            amountBalance = Util.retrieveFromXMLTag(responseXmlStr, "Amount_Balance");
            approvedAmount = Util.retrieveFromXMLTag(responseXmlStr, "Approved_Amount");
            expiryDate = Util.retrieveFromXMLTag(responseXmlStr, "Expiration_Date");
            pointBalance = Util.retrieveFromXMLTag(responseXmlStr, "Points_Balance");
            lifePointBalance = Util.retrieveFromXMLTag(responseXmlStr, "Life_Points_Balance");
            firstName = Util.retrieveFromXMLTag(responseXmlStr, "First_Name");
            middleName = Util.retrieveFromXMLTag(responseXmlStr, "Middle_Name");
            lastName = Util.retrieveFromXMLTag(responseXmlStr, "Last_Name");
            transDateTime = Util.retrieveFromXMLTag(responseXmlStr, "Trans_Date_Time");
            // The count and total tags from here on are read independently; nothing checks that a
            // count and its matching total agree, or that either is present.
            redemptionCount = Util.retrieveFromXMLTag(responseXmlStr, "Redemptions_Count");
            redemptionTotal = Util.retrieveFromXMLTag(responseXmlStr, "Redemptions_Total");
            tipsCount = Util.retrieveFromXMLTag(responseXmlStr, "Tips_Count");
            tipsTotal = Util.retrieveFromXMLTag(responseXmlStr, "Tips_Total");
            // Same element name the request side writes when it has a non-empty transaction ID,
            // read back here from the reply.
            transactionID = Util.retrieveFromXMLTag(responseXmlStr, "Transaction_ID");
            addValueTotal = Util.retrieveFromXMLTag(responseXmlStr, "AddValues_Total");
            activationPurchaseCount = Util.retrieveFromXMLTag(responseXmlStr, "ActivationsP_Count");
            activationPurchaseTotal = Util.retrieveFromXMLTag(responseXmlStr, "ActivationsP_Total");
            activationReturnCount = Util.retrieveFromXMLTag(responseXmlStr, "ActivationsR_Count");
            // The tag looked up here is the one without a space; the field comment's spelling
            // plays no part in parsing.
            activationReturnTotal = Util.retrieveFromXMLTag(responseXmlStr, "ActivationsR_Total");
            creditCount = Util.retrieveFromXMLTag(responseXmlStr, "Credits_Count");
            creditTotal = Util.retrieveFromXMLTag(responseXmlStr, "Credits_Total");
            balanceTransferCount = Util.retrieveFromXMLTag(responseXmlStr, "BalanceTransfers_Count");
            balanceTransferTotal = Util.retrieveFromXMLTag(responseXmlStr, "BalanceTransfers_Total");
            addTipsCount = Util.retrieveFromXMLTag(responseXmlStr, "AddTips_Count");
            addTipsTotal = Util.retrieveFromXMLTag(responseXmlStr, "AddTips_Total");
            voidsCount = Util.retrieveFromXMLTag(responseXmlStr, "Voids_Count");
            voidsTotal = Util.retrieveFromXMLTag(responseXmlStr, "Voids_Total");
        }
    }
    
    /**
     * Returns the option given at construction, so it reflects what the caller asked for, not
     * anything the server reported; null if the reply string was null.
     */
    public STSGiftProcessOption getProcessOption() {
        return processOption;
    }
    
    /**
     * Returns the unparsed reply, so logging or printing a response shows the full XML exactly as
     * received, or null if none was given.
     */
    public String toString(){
        return theResponseXmlStr;
    }

    /**
     * Get Response Code
     */ 
    public String getResponseCode() {
        // Returned as parsed; callers compare this text themselves to decide whether the operation
        // was approved.
        return responseCode;
    }
    /**
     * Get Response Text
     */ 
    public String getResponseText() {
        return responseText;
    }
    /**
     * Get Auth Reference
     */ 
    public String getAuthReference() {
        return authReference;
    }
    /**
     * Get miscMessage
     */ 
    public String getMiscMessage() {
        return miscMessage;
    }

    /**
     * Get amount Balance
     */ 
    public String getAmountBalance() {
        // Remaining card balance as the server's text; no currency or decimal handling is applied.
        return amountBalance;
    }

    /**
     * Get Approved Amount
     */ 
    public String getApprovedAmount() {
        // May differ from the amount requested; callers should read this rather than reuse the
        // request amount.
        return approvedAmount;
    }

    /**
     * Get expiry Date
     */ 
    public String getExpiryDate() {
        return expiryDate;
    }
    /**
     * Get point Balance
     */ 
    public String getPointBalance() {
        return pointBalance;
    }
    /**
     * Get life Point Balance
     */ 
    public String getLifePointBalance() {
        return lifePointBalance;
    }
    /**
     * Get first Name
     */ 
    public String getFirstName() {
        return firstName;
    }
    /**
     * Get middle Name
     */ 
    public String getMiddleName() {
        return middleName;
    }
    /**
     * Get Last Name
     */ 
    public String getLastName() {
        return lastName;
    }
    /**
     * Get Transaction Date Time
     */ 
    public String getTransDateTime() {
        return transDateTime;
    }
    /**
     * Get Redemption Count
     */ 
    public String getRedemptionCount() {
        return redemptionCount;
    }
    /**
     * Get Redemption Total
     */ 
    public String getRedemptionTotal() {
        return redemptionTotal;
    }
    /**
     * Get Tips Count
     */ 
    public String getTipsCount() {
        return tipsCount;
    }
    /**
     * Get Tips Total
     */ 
    public String getTipsTotal() {
        return tipsTotal;
    }
    /**
     * Get transaction ID
     */ 
    public String getTransactionID() {
        // Echoed identifier from the reply, useful for matching it to the transaction ID sent with
        // the request.
        return transactionID;
    }
    /**
     * Get Add Value Total
     */ 
    public String getAddValueTotal() {
        return addValueTotal;
    }
    /**
     * Get Activation Purchase Count
     */ 
    public String getActivationPurchaseCount() {
        return activationPurchaseCount;
    }
    
    /**
     * Get Activation Purchase Total
     */ 
    public String getActivationPurchaseTotal() {
        return activationPurchaseTotal;
    }
    /**
     * Get Activation Return Count
     */ 
    public String getActivationReturnCount() {
        return activationReturnCount;
    }
    /**
     * Get Activation Return Total
     */ 
    public String getActivationReturnTotal() {
        return activationReturnTotal;
    }
    /**
     * Get Credit Count
     */ 
    public String getCreditCount() {
        return creditCount;
    }
    /**
     * Get Credit Total
     */ 
    public String getCreditTotal() {
        return creditTotal;
    }
    /**
     * Get Balance Transfer Count
     */ 
    public String getBalanceTransferCount() {
        return balanceTransferCount;
    }
    /**
     * Get Balance Transfer Total
     */ 
    public String getBalanceTransferTotal() {
        return balanceTransferTotal;
    }
    /**
     * Get Add Tips Count
     */ 
    public String getAddTipsCount() {
        return addTipsCount;
    }
    /**
     * Get Add Tips Total
     */ 
    public String getAddTipsTotal() {
        return addTipsTotal;
    }
    /**
     * Get Voids Count
     */ 
    public String getVoidsCount() {
        return voidsCount;
    }
    /**
     * Get Voids Total
     */ 
    public String getVoidsTotal() {
        return voidsTotal;
    }
}
