/*
 * Charges or credits a gift card through the gift gateway and, if the gateway approves, fills the
 * split-tender records before handing off to the inherited post step. The constructor assigns the
 * shared fields and calls initializeData, then paymentGatewayProcess, which passes the stored card
 * number to giftPayment. The amount, transaction number, coupon and tip values come from static
 * TempTxnData fields, so those must be set before this object is built. A refund sends an
 * add-value action and every other type sends a redemption. A gateway failure or a non-approval
 * code goes to txnCallback.onFailure with code 1.
 */
package com.albezo.webservice.transaction;

import android.content.Context;

import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.giftsts.RcSTSRequest;
import com.albezo.webservice.giftsts.RcSTSResponse;
import com.albezo.webservice.giftsts.STSConstants;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class GiftTransactionProcess extends BaseTransactionProcess {

    private static final String TAG = CashTransactionProcess.class.getSimpleName();

    /**
     * Card number for the request; it is assigned before paymentGatewayProcess runs because the
     * constructor starts the gateway call itself.
     */
    private final String cardNo;

    public GiftTransactionProcess(Context context, String cardNo, TransactionType txnType, PaymentMode payMode, Callback<RcResponse> txnCallback) {
        this.context = context;
        this.transType = txnType;
        this.payMode = payMode;
        this.txnCallback = txnCallback;
        this.cardNo = cardNo;
        // The gateway call starts here, inside the constructor, so every field it reads must be
        // assigned on the lines above.
        initializeData();
        paymentGatewayProcess();
    }

    @Override
    protected void paymentGatewayProcess() {
        giftPayment(cardNo);
    }

    /**
     * Sends the gift card request to the gateway and records the split tender when approved.
     *
     * @param cardNo gift card number
     */
    private void giftPayment(final String cardNo) {
        RcSTSRequest rcSTSRequest=new RcSTSRequest();
        rcSTSRequest.setMerchantNumber(ApiPreferences.getGiftMerchantID(context));
        rcSTSRequest.setTerminalID(ApiPreferences.getGiftTerminalID(context));
        rcSTSRequest.setCardNumber(cardNo);
        rcSTSRequest.setTransactionId(TempTxnData.txnNumber);

        // The gateway gets the absolute amount, and the action code below carries the direction: a
        // txnAmountToPay of -12.50 sends 12.50, and so does 12.50.
        double txnAmount;
        if(TempTxnData.txnAmountToPay<0){
            txnAmount=TempTxnData.txnAmountToPay*-1;
        }else {
            txnAmount=TempTxnData.txnAmountToPay;
        }
        rcSTSRequest.setTransactionAmount(txnAmount);

        // A refund loads value back onto the card, and any other type draws value off it.
        if(this.transType==TransactionType.REFUND){
            rcSTSRequest.setActionCode(STSConstants.STSGiftProcessOption.ADD_VALUE);
        }else {
            rcSTSRequest.setActionCode(STSConstants.STSGiftProcessOption.REDEMPTION);
        }

        rcSTSRequest.printRequest();


        RcWebServices.getInstance(context).giftOperations(rcSTSRequest, new Callback<String>() {
            @Override
            public void onSuccess(String response) {

               // The reply is parsed as a redemption whichever action code was sent.
               RcSTSResponse stsResponse=new RcSTSResponse(STSConstants.STSGiftProcessOption.REDEMPTION,response);
               // Both "00" and "0" count as approval; any other code sends the gateway's response
               // text to the failure callback with code 1.
               if(stsResponse.getResponseCode().equals("00")||stsResponse.getResponseCode().equals("0") ){

                   pcGiftStsTxn=stsResponse;

                   posTxnSplitTender=new PosTxnSplitTenderEntity();

                   posTxnSplitTender.setAuthCode(stsResponse.getAuthReference());
                   posTxnSplitTender.setCardNumber(cardNo);
                   posTxnSplitTender.setCardType("");
                   posTxnSplitTender.setCheckValidated(1);
                   posTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
                   posTxnSplitTender.setPayModeId(payMode.getCode());
                   posTxnSplitTender.setProcessor("");
                   posTxnSplitTender.setReferenceNumber(stsResponse.getTransactionID());
                   posTxnSplitTender.setSerialNumber(1);
                   posTxnSplitTender.setTxnNumber(saleTxnNumber);
                   // The tender keeps the signed TempTxnData amount, not the absolute value sent
                   // to the gateway, so a refund stays negative here.
                   posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
                   posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
                   posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
                   posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
                   posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);

                   // An exchange also gets a return-side tender with the same card and auth
                   // details, priced at returnTxnTotal with no tip or change.
                   if (TempTxnData.isExchangeTxn) {
                       returnTxnSplitTender = new PosTxnSplitTenderEntity();
                       returnTxnSplitTender.setAuthCode(stsResponse.getAuthReference());
                       returnTxnSplitTender.setCardNumber(cardNo);
                       returnTxnSplitTender.setCardType("");
                       returnTxnSplitTender.setCheckValidated(1);
                       returnTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
                       returnTxnSplitTender.setPayModeId(payMode.getCode());
                       returnTxnSplitTender.setProcessor("");
                       returnTxnSplitTender.setReferenceNumber(stsResponse.getTransactionID());
                       returnTxnSplitTender.setSerialNumber(1);
                       returnTxnSplitTender.setTxnNumber(returnTxnNumber);
                       returnTxnSplitTender.setTotalAmount(TempTxnData.returnTxnTotal);
                       returnTxnSplitTender.setTenderAmount(TempTxnData.returnTxnTotal);
                       returnTxnSplitTender.setTipAmount(0);
                       returnTxnSplitTender.setTenderedAmount(TempTxnData.returnTxnTotal);
                       returnTxnSplitTender.setChangeAmount(0);
                   }

                   // The post step is reached only on approval, after the tender fields above are
                   // filled.
                   postTransactionToServer();

               }else {
                   txnCallback.onFailure(1, stsResponse.getResponseText());
               }




            }

            @Override
            public void onFailure(int code, String message) {
                // Transport-level errors are also reported with code 1, passing the service
                // message through.
                txnCallback.onFailure(1, message);

            }
        });
    }
}
