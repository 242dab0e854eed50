/*
 * Declares the operations a point-of-sale device backend supplies: barcode scanning, the cash
 * drawer, receipt printing, and card or tender transactions. Amounts are passed as long values,
 * and results come back later through the given callbacks. The authorization steps report a
 * PaymentResponse; every other transaction reports an RcResponse.
 */
package com.albezo.servio.device;

import com.pax.poslink.PaymentResponse;
import com.albezo.servio.listener.OnScannerListener;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.response.RcResponse;

public interface DeviceType {

     void scanner(OnScannerListener txnCallback);

     void openCashDrawer();

     void print(String refNum, boolean customerCopy, PrinterCallback printerCallback);

     void preAuth(long amount, PaymentMode payMode, Callback<PaymentResponse> txnCallback);

     void incrementalAuth(long amount,String authRefNo, PaymentMode payMode, Callback<PaymentResponse> txnCallback);

     void postAuth(long amount, PaymentMode payMode,String authRefNo, Callback<RcResponse> txnCallback);

     void pay(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback);

     void unverifiedReturnTxn(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback);

     /**
      * The refund is located by the original transaction's reference number, not by an amount and
      * mode.
      */
     void returnTransaction(String refNum, Callback<RcResponse> txnCallback);

     void unverifiedExchangeTxn(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback);
     void verifiedExchangeTxn(long amount, String originalTxnNumber, Callback<RcResponse> txnCallback);

}
