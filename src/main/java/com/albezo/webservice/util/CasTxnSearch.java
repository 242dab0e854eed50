/*
 * Fetches a transaction by number from the web service and maps each returned record into local
 * transaction, item, split-tender and card-authorization entities. searchTransaction calls the
 * service, then on success parses the data and signals the job callback. parseTransactionData does
 * the mapping and, through ControllerTxns callbacks, inserts a record only when its transaction
 * number is not already stored.
 */
package com.albezo.webservice.util;

import android.content.Context;

import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.JobCallback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.CasTxnData;
import com.albezo.webservice.model.object.CasTxnItem;
import com.albezo.webservice.model.object.CasTxnPayment;
import com.albezo.webservice.model.response.TxnSearchResponse;

import java.util.ArrayList;
import java.util.List;

public class CasTxnSearch {
    private Context context;
    private static final String TAG = "CasTxnSearch";

    /**
     * context is assigned after construction, so instances are meant to come from here, and each
     * call returns a new one.
     */
    public static CasTxnSearch getInstance(Context context){
        CasTxnSearch casTxnSearch = new CasTxnSearch();
        casTxnSearch.context = context;
        return casTxnSearch;
    }

    public void searchTransaction(String txnNumber, JobCallback jobCallback){
        RcWebServices.getInstance(context).getTransactionData(txnNumber, new Callback<TxnSearchResponse>() {
            @Override
            public void onSuccess(TxnSearchResponse txnSearchResponse) {
                // A null response, or a page number of zero or below, is routed to this callback's
                // own onFailure, so the job callback is finished on that path too and the failure
                // is logged.
                if(txnSearchResponse!=null&&txnSearchResponse.getPageNo()>0){
                    parseTransactionData(txnSearchResponse.getData(),jobCallback);
                    // Finishing is signalled as soon as parseTransactionData returns; the lookups
                    // and inserts it started report through their own callbacks and are not waited
                    // for here.
                    jobCallback.onJobFinished();
                }else {
                    onFailure(1,"Failed to fetch transaction");
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Logger.error(TAG,"Transaction Search failed :: "+s);
                jobCallback.onJobFinished();
            }
        });
    }

    /**
     * A null or empty list does nothing. Each record becomes one transaction entity plus lists of
     * items, tenders and card authorizations.
     */
    public void parseTransactionData(List<CasTxnData> txnDataList,JobCallback jobCallback){
        if(txnDataList!=null&&txnDataList.size()>0) {
            for (CasTxnData casTxnData : txnDataList) {
                PosTxnsEntity txnsEntity = new PosTxnsEntity();
                // The id is narrowed to int here, while the authorization record below stores the
                // value returned by getTransactionID unchanged.
                txnsEntity.setTxnId(casTxnData.getTransactionID().intValue());
                txnsEntity.setTxnNumber(casTxnData.getTransactionNumber());
                txnsEntity.setTxnType(casTxnData.getTransactionTypeID());
                txnsEntity.setPaymentMode(casTxnData.getPayModeID());
                // The service date is converted from GMT to local milliseconds and stored as whole
                // seconds in a string; integer division drops the remainder, so 90,500 ms becomes
                // "90".
                txnsEntity.setTxnDate(String.valueOf(RcDateFormatter.convertGmtToLocalTimeInMillis(casTxnData.getDate()) / 1000));
                txnsEntity.setTxnAmount(casTxnData.getTotalAmount());
                // Tax, savings and commission arrive as strings and are parsed only when present.
                // A non-numeric value throws NumberFormatException, which ends parsing of the rest
                // of the list.
                if (casTxnData.getTax() != null)
                    txnsEntity.setTaxTotal(Double.parseDouble(casTxnData.getTax()));
                if (casTxnData.getSavings() != null)
                    txnsEntity.setTxnDiscount(Double.parseDouble(casTxnData.getSavings()));
                if (casTxnData.getCommission() != null) {
                    txnsEntity.setCommission(Double.parseDouble(casTxnData.getCommission()));
                }
                List<PosTxnItemsEntity> itemsEntities = new ArrayList<>();
                if (casTxnData.getItems() != null) {
                    for (CasTxnItem txnItem : casTxnData.getItems()) {
                        PosTxnItemsEntity itemsEntity = new PosTxnItemsEntity();
                        itemsEntity.setTxnNumber(txnItem.getTransactionNumber());
                        if (txnItem.getPromo1Amount() != null) itemsEntity.setDiscount(txnItem.getPromo1Amount());
                        if (txnItem.getPromo1ID() != null) itemsEntity.setDiscountId(txnItem.getPromo1ID());
                        itemsEntity.setItemId(txnItem.getItemID());
                        itemsEntity.setItemName(txnItem.getName());
                        // Each item takes the parent transaction's type rather than a type of its
                        // own.
                        itemsEntity.setItemTxnType(casTxnData.getTransactionTypeID());
                        itemsEntity.setItemUpc(txnItem.getUpc());
                        if (txnItem.getPromo1Amount() != null)
                            itemsEntity.setDiscount(txnItem.getPromo1Amount());
                        if (txnItem.getPromo2Amount() != null)
                            itemsEntity.setCouponAmount(txnItem.getPromo2Amount());
                        // Net amount is quantity times rate, with no discount, coupon or tax
                        // applied; for example 3 at 2.50 gives 7.50.
                        itemsEntity.setNetAmount(txnItem.getQuantity() * txnItem.getRate());
                        itemsEntity.setQuantity(txnItem.getQuantity());
                        itemsEntity.setSellingPrice(txnItem.getRate());
                        itemsEntity.setUnitCost(txnItem.getUnitCost());
                        if (txnItem.getTax1Amount() != null) itemsEntity.setTaxAmount(txnItem.getTax1Amount());
                        if (txnItem.getTaxID() != null) itemsEntity.setTaxId(txnItem.getTaxID());
                        if (txnItem.getTax1Amount() != null)
                            itemsEntity.setTaxRate1(txnItem.getTax1Amount());
                        if (txnItem.getTax2Amount() != null)
                            itemsEntity.setTaxRate2(txnItem.getTax2Amount());
                        itemsEntities.add(itemsEntity);
                    }
                }
                // One split-tender row is built per payment, and only card payments add an
                // authorization row, so the two lists can differ in length.
                List<PosTxnSplitTenderEntity> tenderEntities = new ArrayList<>();
                List<PosAuthDotNetTxnsEntity> authDotNetTxnsEntities = new ArrayList<>();
                if (casTxnData.getPayments() != null) {
                    for (CasTxnPayment txnPayment : casTxnData.getPayments()) {
                        PosTxnSplitTenderEntity splitTenderEntity = new PosTxnSplitTenderEntity();
                        splitTenderEntity.setCardNumber(txnPayment.getCardNumber());
                        splitTenderEntity.setAuthCode(txnPayment.getAuthCode());
                        splitTenderEntity.setCardType(txnPayment.getCardType());
                        // The tender's mode id is looked up from the payment's mode value through
                        // PaymentMode, while the credit/debit test below uses the payment's own
                        // payModeID.
                        splitTenderEntity.setPayModeId(PaymentMode.getCodeByValue(txnPayment.getMode()));
                        splitTenderEntity.setReferenceNumber(txnPayment.getReferenceNumber());
                        splitTenderEntity.setTenderAmount(txnPayment.getAmount());
                        splitTenderEntity.setTxnNumber(txnPayment.getTransactionNumber());
                        // Every tender row gets the whole transaction total as both total and
                        // tendered amount, serial number 1 and an empty processor.
                        splitTenderEntity.setTotalAmount(casTxnData.getTotalAmount());
                        splitTenderEntity.setProcessor("");
                        splitTenderEntity.setSerialNumber(1);
                        splitTenderEntity.setTenderedAmount(casTxnData.getTotalAmount());
                        // Only payments whose payModeID equals the CREDIT or DEBIT code produce an
                        // authorization record, marked with sequence 1, result 0 and a null
                        // troutd.
                        if (txnPayment.getPayModeID() == PaymentMode.CREDIT.getCode() || txnPayment.getPayModeID() == PaymentMode.DEBIT.getCode()) {
                            PosAuthDotNetTxnsEntity authDotNetTxnsEntity = new PosAuthDotNetTxnsEntity();
                            authDotNetTxnsEntity.setAmount(txnPayment.getAmount());
                            authDotNetTxnsEntity.setSequenceNumber(1);
                            authDotNetTxnsEntity.setTroutd(null);
                            authDotNetTxnsEntity.setTxnDate(String.valueOf(RcDateFormatter.convertGmtToLocalTimeInMillis(casTxnData.getDate()) / 1000));
                            authDotNetTxnsEntity.setTxnId(casTxnData.getTransactionID());
                            authDotNetTxnsEntity.setTxnNumber(casTxnData.getTransactionNumber());
                            authDotNetTxnsEntity.setTxnType(casTxnData.getTransactionType());
                            authDotNetTxnsEntity.setPayModeId(txnPayment.getPayModeID());
                            authDotNetTxnsEntity.setResult(0);
                            authDotNetTxnsEntities.add(authDotNetTxnsEntity);
                        }
                        tenderEntities.add(splitTenderEntity);
                    }
                }
                // Only store the transaction if it isn't in the local database yet
                ControllerTxns.getInstance().getTxnsByTxnNumber(casTxnData.getTransactionNumber(), posTxnsEntity -> {
                    // Items, tenders and authorizations are inserted only after the transaction
                    // row insert reports back, and their insert results are ignored. Each lambda
                    // captures the lists built in its own loop iteration.
                    if (posTxnsEntity == null) {
                        ControllerTxns.getInstance().insertPosTxn(txnsEntity, aLong -> {
                            ControllerTxns.getInstance().insertPosTxnItemsList(itemsEntities, aLongs -> {
                            });
                            ControllerTxns.getInstance().insertPosTxnSplitTenderList(tenderEntities, aLongs -> {
                            });
                            ControllerTxns.getInstance().insertAuthDotNetTxnsList(authDotNetTxnsEntities, aLongs -> {
                            });
                        });
                    }
                });
            }
        }
    }
}
