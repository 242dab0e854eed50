package com.rc.sdk.printer;

import android.content.Context;

import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.model.KDSOrder;

/**
 * Prints kitchen tickets on the kitchen (secondary) printers.
 */
public interface IRcReceiptModelService {

    /**
     * A new service each call; the listener hears each printer's send result.
     */
    static IRcReceiptModelService getInstance(Context context, OnCallBackListener<String> printerCallback) {
        return new RcReceiptModelServiceImpl(context, printerCallback);
    }

    void printKitchenReceipt(KDSOrder kdsOrder, boolean isReprint);
}
