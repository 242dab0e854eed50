package com.albezo.webservice.giftsts;

import static com.albezo.webservice.giftsts.STSConstants.REQUEST_PARAMETER;

import android.text.TextUtils;

import com.albezo.webservice.giftsts.STSConstants.STSGiftProcessOption;
import com.albezo.webservice.giftsts.STSConstants.STS_BusinessType;
import com.albezo.webservice.giftsts.STSConstants.STS_PosEntryMode;
import com.albezo.webservice.giftsts.STSConstants.STS_TransType;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.util.Util;

import java.util.Objects;

/**
 * Class represents STS gift card transaction request.
 */
public class RcSTSRequest {

    /**
     * Merchant  Number 
     */
    private String merchantNumber;
    /**
     * Terminal ID 
     */
    private String terminalID;
    /**
     * Business Type
     */
    private STS_BusinessType businessType;
    /**
     * Action Code   
     */
    private STSGiftProcessOption actionCode;
    /**
     * Transaction Type   
     */
    private STS_TransType transType;
    /**
     * POS Entry Mode   
     */
    private STS_PosEntryMode posEntryMode;
    
    /**
     * Track Data 1   
     */
    private String trackData1;
    
    /**
     * Track Data 2   
     */
    private String trackData2;
    
    /**
     * Card Number   
     */
    private String cardNumber;
    
    /**
     * Expiration Date
     */
    private String expirationDate;
    /**
     * Clerk ID    
     */
    private String clerkID;    
    /**
     * Server ID    
     */
    private String serverID;    
    /**
     * Ticket    
     */
    
    private String ticket;
    /**
     * Table Number    
     */
    private String tableNumber;
    
    /**
     * Auth Reference
     */
    private String authReference;
    /**
     * Transaction ID    
     */
    private String transactionId;    
    
    /**
     * Transaction Amount     
     */
    private double transactionAmount;
    
    private String req = REQUEST_PARAMETER;
    
    private String stx;
    private String etx;

   
    /**
     * Default Constructors   
     */
    public RcSTSRequest(){
        // Sets the defaults MANUAL entry, RETAIL_OR_OTHER business and NON_LOYALTY type, so a bare
        // request takes the manual-card path.
        this.clear();
        // STX and ETX frame the XML body; their order in getRequest decides which of them the
        // checksum covers.
        this.stx = Util.convertHexToString("02");
        this.etx = Util.convertHexToString("03");
    }
    
    /**
     * Computes a two's-complement checksum so that the data bytes plus the result sum to zero mod
     * 256. Example: bytes 0x41, 0x42 sum to 0x83, and (0x83 ^ 0xFF) + 1 = 0x7D, so 0x83 + 0x7D =
     * 0x100, which is 0 in a byte. An empty array gives 0.
     */
    private byte calculateLRC(byte[] data){
        byte lrc = 0x00;
        for(int i=0; i<= data.length - 1; i++) {
            // Addition wraps inside the byte cast, so the running sum never leaves the 0..255
            // range.
            lrc = (byte) ((byte)(data[i] + lrc) & 0xff);
        }
        lrc = (byte) (((lrc ^ 0xff) + 0x01) & 0xff) ;

        return lrc;
    }
    
    /**
     * Resets the card and transaction fields and restores the enum defaults. It leaves the framing
     * characters and the request prefix untouched.
     */
    public void clear(){
        merchantNumber = null;
        terminalID = null;
        trackData1 = null;
        trackData2 = null;
        cardNumber = null;
        expirationDate = null;
        clerkID = "";
        serverID = null;
        ticket = null;
        tableNumber = null;
        authReference = null;
        transactionId = null;
        transactionAmount = 0L;
        actionCode = null;

        posEntryMode = STS_PosEntryMode.MANUAL;
        businessType = STS_BusinessType.RETAIL_OR_OTHER;
        transType = STS_TransType.NON_LOYALTY;
    }
    
    
    /**
     * <p>Set the merchantNumber parameter</p>
     * @param merchantNumber - the merchantNumber value to be set
     */
    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    } 
    
    /**
     * <p>Set the terminalID parameter</p>
     * @param terminalID - the terminalID to be set
     */
    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    } 
    
    /**
     * <p>Set the businessType parameter</p>
     * @param businessType - the businessType to be set
     */
    public void setBusinessType(STS_BusinessType businessType) {
        this.businessType = businessType;
    } 
    
    /**
     * <p>Set the actionCode parameter</p>
     * @param actionCode - the actionCode to be set
     */
    public void setActionCode(STSGiftProcessOption actionCode) {
        this.actionCode = actionCode;
    } 

   
    /**
     * <p>Set the transType parameter</p>
     * @param transType - the transType to be set
     */
    public void setTransType(STS_TransType transType) {
        this.transType = transType;
    } 

   
    /**
     * <p>Set the posEntryMode parameter</p>
     * @param posEntryMode - the posEntryMode to be set
     */
    public void setPosEntryMode(STS_PosEntryMode posEntryMode) {
        this.posEntryMode = posEntryMode;
    } 

    
    /**
     * <p>Set the trackData1 parameter</p>
     * @param trackData1 - the trackData1 to be set
     */
    public void setTrackData1(String trackData1) {
        this.trackData1 = trackData1;
    } 
    
    /**
     * <p>Set the trackData2 parameter</p>
     * @param trackData2 - the trackData2 to be set
     */
    public void setTrackData2(String trackData2) {
        this.trackData2 = trackData2;
    } 
    
    /**
     * <p>Set the cardNumber parameter</p>
     * @param cardNumber - the cardNumber to be set
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    } 
    
    /**
     * <p>Set the expirationDate parameter</p>
     * @param expirationDate - the expirationDate to be set
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * <p>Set the clerkID parameter</p>
     * @param clerkID - the clerkID to be set
     */
    public void setClerkID(String clerkID) {
        this.clerkID = clerkID;
    }

    /**
     * <p>Set the serverID parameter</p>
     * @param serverID - the serverID to be set
     */
    public void setServerID(String serverID) {
        this.serverID = serverID;
    } 

    /**
     * <p>Set the ticket parameter</p>
     * @param ticket - the ticket to be set
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
    
    /**
     * <p>Set the tableNumber parameter</p>
     * @param tableNumber - the tableNumber to be set
     */
    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    } 
    
    /**
     * <p>Set the authReference parameter</p>
     * @param authReference - the authReference to be set
     */
    public void setAuthReference(String authReference) {
        this.authReference = authReference;
    } 
    
    /**
     * <p>Set the transactionId parameter</p>
     * @param transactionId - the transactionId to be set
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    } 

    /**
     * <p>Set the transactionAmount parameter</p>
     * @param transactionAmount - the transactionAmount to be set
     */
    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
    
    
    
    /** 
     * format
     * Auth_Request= + STX + Remaining Message + ETX + LRC  
     * 
     * @return the request string
     * @throws STSRequestException if a required field is missing
     */
    public String getRequest() throws  STSRequestException {
         
        if(actionCode ==null){
            throw new STSRequestException("STS Action Code Not Available");
        }
        // Logged before any other check, so a request that later fails validation still leaves
        // this line in the log.
        Logger.info("Action Code : ",String.valueOf(actionCode.getTransCode()));
        if(TextUtils.isEmpty(merchantNumber)){
            throw new STSRequestException("STS Merchant id not available");
        } 
        
        // A swipe must carry non-empty track 2 data; a null track 2 is rejected here as well as an
        // empty one.
        if((posEntryMode == STS_PosEntryMode.SWIPE) && ((trackData2==null) || (trackData2.equals("")))){
            throw new STSRequestException("TrackData 2 Not Available for Swipe Card");
        }
        // The null check must stay ahead of the empty check below, which calls equals on
        // cardNumber. Under SWIPE both checks short-circuit, so cardNumber may be null there.
        if((posEntryMode == STS_PosEntryMode.MANUAL) && ((cardNumber == null))){
            throw new STSRequestException("Card Number Null for Manual Card Entry");
        }
        if((posEntryMode == STS_PosEntryMode.MANUAL) && ((cardNumber.equals("")))){
            throw new STSRequestException("Card Number Empty for Manual Card Entry");
        }  
        // A transaction ID is required for every action except activation and balance enquiry.
        // Those two may leave it null or empty.
        if(((transactionId == null) &&
                (actionCode != STSGiftProcessOption.ACTIVATION) && (actionCode != STSGiftProcessOption.BALANCE_ENQUIRY))){
            throw new STSRequestException("Transaction ID is Null");
        }  
        if(((Objects.equals(transactionId, "")) &&
                (actionCode != STSGiftProcessOption.ACTIVATION) && (actionCode != STSGiftProcessOption.BALANCE_ENQUIRY))){
            throw new STSRequestException("Transaction ID is Empty");
        }
        if((transType == null)){
            throw new STSRequestException("STS Transaction Type is Null");
        }  
        
        String transType_sts = "";
        String posEntryMode_sts = "";
        String businessType_sts = "";
        String tranID_str = "";
        
        // Any value other than NON_LOYALTY is sent as "L".
        if(transType==STS_TransType.NON_LOYALTY) {
            transType_sts = "N";
        }else{
            transType_sts = "L";
        }
        
        // Any value other than MANUAL, null included, is sent as "S".
        if(posEntryMode==STS_PosEntryMode.MANUAL) {
            posEntryMode_sts = "M";
        }else {
            posEntryMode_sts = "S";
        }
        
        // Any value other than RETAIL_OR_OTHER, null included, is sent as "F".
        if(businessType == STS_BusinessType.RETAIL_OR_OTHER){
            businessType_sts = "R";
        }else{
            businessType_sts = "F";

        }
        
        
     // The Transaction_ID element is left out entirely when the ID is null or empty. The checks
     // above allow that only for activation and balance enquiry.
     if(!Objects.equals(transactionId, "")) {
            if (transactionId != null) {
                tranID_str = "<Transaction_ID>" + transactionId + "</Transaction_ID>";

            }
     }
        String soap = "<Request>" +
                "<Merchant_Number>" + merchantNumber + "</Merchant_Number>" +
                "<Terminal_ID>" + terminalID + "</Terminal_ID>" +
                "<Action_Code>" + actionCode.getTransCode() + "</Action_Code>" +
                "<Trans_Type>" + transType_sts + "</Trans_Type>" +
                "<POS_Entry_Mode>" + posEntryMode_sts + "</POS_Entry_Mode>";
        
        soap += "<Card_Number>" + cardNumber + "</Card_Number>";					
						
        soap += "<Transaction_Amount>" + transactionAmount + "</Transaction_Amount>" +
                tranID_str +
                "<Business_Type>" + businessType_sts + "</Business_Type>" +
                "</Request>";
        
        // ETX is appended before the checksum is taken, so the LRC covers the XML plus ETX but not
        // STX.
        soap = soap + etx;
        // The final form is "Auth_Request=" + STX + XML + ETX + LRC. The LRC byte is written as
        // its signed decimal text, e.g. 0x7D gives "125" and 0xF0 gives "-16". The bytes are taken
        // in the platform default charset.
        req = REQUEST_PARAMETER + stx + soap + String.valueOf(calculateLRC(soap.getBytes()));
            printRequest();
       return req;  
    
    }
    
    /**
     * Logs the request with the card number masked.
     */
    public void printRequest(){
        // Only the logged copy is masked; req keeps the real card number. The match needs the
        // exact element text built in getRequest.
        String str =  req.replaceAll("<Card_Number>" + cardNumber + "</Card_Number>","<Card_Number>XXXX XXXX XXXX XXXX</Card_Number>");
        Logger.error("STS_Request ",str);
    }
        
    /**
     * This is a non-static inner class, so each instance is tied to an enclosing request. Its
     * constructor is package-private, so only this package creates it.
     */
    public class STSRequestException extends Exception{
        private static final long serialVersionUID = -5114365786440407179L;
        private String message = null;

        STSRequestException(String message) {
            super(message);
            // The message is kept separately so that toString returns just the message, without
            // the class name.
            this.message = message;
        }

        public String toString() {
            return message;
        }

        public String getMessage() {
            return message;
        }
    }
}
