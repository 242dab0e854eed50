/*
 * Builds a text receipt for the transaction named in TempTxnData and sends it to the Poynt printer
 * service. The constructor blocks until five database lookups have filled the store, transaction,
 * item, split-tender and card-transaction fields. printReceipt then rebuilds the shared body line
 * list through generateReceipt, the header, item, total, tender and footer steps. It passes the
 * result to each bound printer whose provider name matches. The printer's answer arrives later
 * through receiptPrintingServiceListener, which forwards it to the callback saved by the latest
 * printReceipt call.
 */
package com.albezo.servio.device.poynt;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import co.poynt.os.model.AccessoryProvider;
import co.poynt.os.model.PrintedReceipt;
import co.poynt.os.model.PrintedReceiptLine;
import co.poynt.os.model.PrintedReceiptLineFont;
import co.poynt.os.model.PrintedReceiptSection;
import co.poynt.os.model.PrintedReceiptV2;
import co.poynt.os.model.PrinterStatus;
import co.poynt.os.services.v1.IPoyntPrinterService;
import co.poynt.os.services.v1.IPoyntPrinterServiceListener;

import com.albezo.servio.R;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.receipt.ReceiptFormatter;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class PrintPoyntReceipt{

    private static final String TAG ="PrintPoyntReceipt" ;
    private Context context;

    /**
     * Dash rule cached by addLineText after its first use, so the length is worked out only once
     * per instance.
     */
    private String lineText = "";

    private String txnNumber = "";
    private PosTxnsEntity posTxn;
    private StoreEntity store;
    private List<PosTxnItemsEntity> posTxnItemsList;
    private List<PosTxnSplitTenderEntity> posTxnSplitTenderList;
    private List<PosAuthDotNetTxnsEntity> posAuthDotNetTxnList;
    /**
     * Line list that every text helper appends to; generateReceipt clears it, so each printed copy
     * starts from an empty list.
     */
    private List<PrintedReceiptLine> body;
    private PoyntPrinterServiceHelper printerServiceHelper;

    /**
     * Replaced by the helper's current printer map on every printReceipt call.
     */
    private HashMap<AccessoryProvider, IBinder> mPrinterServices = new HashMap<>();
    private PrinterCallback printerCallback;

    private PrintedReceipt printedReceipt;

    /**
     * Loads the transaction for TempTxnData.txnNumber and blocks the calling thread until the
     * lookups have answered, so TempTxnData must already hold the current transaction when this is
     * constructed, and it must not be constructed on the database thread.
     */
    public PrintPoyntReceipt(Context context){
        this.context = context;
        body = new ArrayList<>();
        printedReceipt = new PrintedReceipt();
        printerServiceHelper = new PoyntPrinterServiceHelper(context, null);
        getTransactionData();
    }

    private void getTransactionData(){
        txnNumber = TempTxnData.txnNumber;

        // The count of five matches the five lookups below; if any callback never answers, await
        // blocks forever.
        final CountDownLatch lookups = new CountDownLatch(5);
        ControllerDataSync.getInstance().getRegStore(vv -> { store = vv; lookups.countDown(); });

        ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, vv -> { posTxn = vv; lookups.countDown(); });
        ControllerTxns.getInstance().getTxnItemsListByTxnNumber(txnNumber, vv -> { posTxnItemsList = vv; lookups.countDown(); });
        ControllerTxns.getInstance().getTxnSplitTenderListByTxnNumber(txnNumber, vv -> { posTxnSplitTenderList = vv; lookups.countDown(); });
        ControllerTxns.getInstance().getAuthDotNetTxnsListByTxnNumber(txnNumber, vv -> { posAuthDotNetTxnList = vv; lookups.countDown(); });

        // the lookups answer on the database thread; the receipt is built only once all have answered
        try {
            // After an interrupt the fields whose callbacks have not yet run stay null, and the
            // receipt is still built from them later.
            lookups.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private void getItemDetailsHeader(){
        threeCols("Item", "Price($)","Total($)");
        threeCols("UPC", "Qty","Dis($)");
        addLineText();
    }

    /**
     * Releases the printer bindings held by the helper; call it when this instance is no longer
     * used.
     */
    public void unregister(){
        printerServiceHelper.unBindServices();

    }

    /**
     * Each non-empty header line of the store is centred in order, and empty ones are skipped
     * without leaving a gap; with no store, nothing is added.
     */
    private void getPrintReceiptHeader(){
        if(store != null){
            if(!Util.isEmpty(store.getHeaderLine1())){
                centerText(store.getHeaderLine1());
            }
            if(!Util.isEmpty(store.getHeaderLine2())){
                centerText(store.getHeaderLine2());
            }
            if(!Util.isEmpty(store.getHeaderLine3())){
                centerText(store.getHeaderLine3());
            }
            if(!Util.isEmpty(store.getHeaderLine4())){
                centerText(store.getHeaderLine4());
            }
            if(!Util.isEmpty(store.getHeaderLine5())){
                centerText(store.getHeaderLine5());
            }
        }
    }

    private void getPrintReceiptFooter(){

        if(store != null){
            if(!Util.isEmpty(store.getFooterLine1())){
                centerText(store.getFooterLine1());
            }
            if(!Util.isEmpty(store.getFooterLine2())){
                centerText(store.getFooterLine2());
            }
            if(!Util.isEmpty(store.getFooterLine3())){
                centerText(store.getFooterLine3());
            }
            if(!Util.isEmpty(store.getFooterLine4())){
                centerText(store.getFooterLine4());
            }
            if(!Util.isEmpty(store.getFooterLine5())){
                centerText(store.getFooterLine5());
            }
        }
        // Two blank lines are added even when there is no store, so the cut line below is always
        // set apart from the footer.
        addSpaceLine();addSpaceLine();
    }

    /**
     * Builds one copy from scratch, so printing a customer copy and then a merchant copy gives two
     * separate bodies rather than one growing list.
     */
    private PrintedReceiptV2 generateReceipt(boolean isCustomerCopy){

        PrintedReceiptV2 printedReceiptV2 = new PrintedReceiptV2();
        body.clear();

        if(isCustomerCopy){

            centerText("CUSTOMER COPY");

        }else {
            centerText("MERCHANT COPY");

        }
        addEmptyLine();
        getPrintReceiptHeader();
        String TXNo = "Trans# : "+ posTxn.getTxnNumber();
        String Txtype = "Trans. Type : "+ TransactionType.getValue(posTxn.getTxnType());
        // The stored date is scaled by 1000 before formatting, so a stored value of 5 is passed as
        // "5000".
        String txndate = "Date: "+ RcDateFormatter.formattedDateTime(String.valueOf(Long.valueOf(posTxn.getTxnDate())*1000));
        leftText(TXNo);
        // The employee and customer lines print fixed text; no lookup supplies them.
        leftText("Employee : Demo Employee");
        leftText(Txtype);
        leftText(txndate);
        leftText("Customer : Guest Customer");
        addEmptyLine();
        getPosTxnItemDetails();
        getTransTotal();

        if(posTxnSplitTenderList != null && posTxnSplitTenderList.size() > 0){
            for(PosTxnSplitTenderEntity tenderEntity:posTxnSplitTenderList){
                twoCols(PaymentMode.getCodeById(tenderEntity.getPayModeId())+"($)", CurrencyUtil.toTwoDecimals(tenderEntity.getTotalAmount()));
                addEmptyLine();
                // Only credit and debit tenders get a signature rule, and only on the merchant
                // copy; the customer copy adds nothing here.
                if((tenderEntity.getPayModeId() == PaymentMode.CREDIT.getCode()) || (tenderEntity.getPayModeId() == PaymentMode.DEBIT.getCode())){
                    if(isCustomerCopy){
                    }else {
                        this.centerText("-----------------------------------");
                        this.centerText("Signature");

                    }
                }
            }
        }

        addEmptyLine();
        getPrintReceiptFooter();
        body.add(newLine(".................."));
        // All body lines share one font set on the section, so the helpers only supply text and
        // never styling.
        PrintedReceiptLineFont printedReceiptLineFont = new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT17,18);
        PrintedReceiptSection section = new PrintedReceiptSection(body, printedReceiptLineFont);
        printedReceiptV2.setBody1(section);
        return printedReceiptV2;
    }

    private void getPosTxnItemDetails(){

        getItemDetailsHeader();
        if(posTxnItemsList != null && posTxnItemsList.size() > 0){
            int count = posTxnItemsList.size();
            for(PosTxnItemsEntity item:posTxnItemsList){
                String label = "";
                // Only refund items with a positive selling price get a "-" prefix, and it is used
                // on net amount, discount and coupon. The price column strips any minus sign, so
                // it always prints unsigned.
                if(item.getItemTxnType() == ItemTransactionType.REFUND.getCode() && (item.getSellingPrice() > 0)){
                    label = "-";
                }
                String discounted = "";
                if(item.getDiscount() > 0){
                    discounted = label + item.getDiscount();
                }else {
                    discounted = "0.00" ;
                }
                threeCols(item.getItemName(), CurrencyUtil.toTwoDecimals(item.getSellingPrice()).replace("-",""), label + CurrencyUtil.toTwoDecimals(item.getNetAmount()));
                threeCols(item.getItemUpc(), item.getQuantity()+"", CurrencyUtil.toTwoDecimals(discounted));
                if(item.getCouponAmount() > 0){
                    twoCols("Coupon",label + CurrencyUtil.toTwoDecimals(item.getCouponAmount()));
                }
                // Counts down so that blank lines go only between items: with 3 items, blank lines
                // follow the first and second but not the third.
                count--;
                if(count > 0){
                    addEmptyLine();
                }
            }
        }
    }

    /**
     * Amounts come from the TempTxnData totals, not from the loaded transaction. A refund
     * transaction prefixes every one of them with "-", so a total of 12.5 prints as "-12.50"
     * assuming the two-decimal formatting.
     */
    private void getTransTotal(){
        String label = "";
        if(posTxn.getTxnType() == TransactionType.REFUND.getCode()){
            label = "-";
        }
        addLineText();
        twoCols("SubTotal($)", label + CurrencyUtil.toTwoDecimals(TempTxnData.txnSubtotal));
        twoCols("Discount($)", label + CurrencyUtil.toTwoDecimals(TempTxnData.txnDiscount));
        twoCols("Tax($)", label + CurrencyUtil.toTwoDecimals(TempTxnData.txnTax));
        twoCols("Total($)", label + CurrencyUtil.toTwoDecimals(TempTxnData.txnTotal));
        addLineText();
    }

    private PrintedReceiptLine newLine(String text){
        PrintedReceiptLine line = new PrintedReceiptLine();
        line.setText(text);
        return line;
    }

    /**
     * All the text helpers lay out text for a 32-character line through ReceiptFormatter.
     */
    private void leftText(String text){
        body.add(newLine(ReceiptFormatter.leftText(text, 32)));
    }

    private void centerText(String text){
        body.add(newLine(ReceiptFormatter.centerText(text, 32)));
    }

    private void rightText(String text){
        body.add(newLine(ReceiptFormatter.rightText(text, 32)));
    }

    private void twoCols(String col1, String col2){
        body.add(newLine(ReceiptFormatter.twoCols(col1, col2, 32)));
    }

    private void threeCols(String col1, String col2, String col3){
        body.add(newLine(ReceiptFormatter.threeCols(col1, col2, col3, 32)));
    }

    private void fourCols(String col1, String col2, String col3, String col4){

    }

    private void addEmptyLine(){
        body.add(newLine(""));
    }

    /**
     * Adds the same empty line as addEmptyLine; the footer uses it for trailing feed.
     */
    private void addSpaceLine(){
        body.add(newLine(""));
    }

    public void printReceipt(boolean isCustomerCopy, PrinterCallback printerCallback){
        this.printerCallback = printerCallback;
        // The print call below uses a fresh UUID of its own as the job id.
        String requestId = UUID.randomUUID().toString();
        PrintedReceiptV2 printedReceiptV2 = generateReceipt(isCustomerCopy);
        IPoyntPrinterService iPoyntPrinterService;
        mPrinterServices = printerServiceHelper.getPrinters();
        // Every bound provider named "Poynt Printer" is sent the same receipt, so two matching
        // providers would print it twice.
        for (AccessoryProvider ap : mPrinterServices.keySet()) {
            Log.d(TAG, ap.getProviderName());
            if(ap.getProviderName().equals("Poynt Printer")) {

                IBinder service = mPrinterServices.get(ap);

                iPoyntPrinterService = IPoyntPrinterService.Stub.asInterface(service);
                if(iPoyntPrinterService != null){
                    try {
                        iPoyntPrinterService.printReceipt(UUID.randomUUID().toString(), printedReceiptV2, receiptPrintingServiceListener, null);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // A failed remote call is reported right away with the exception message;
                        // successful calls report later through the listener.
                        if (printerCallback != null)
                            printerCallback.onResponse(-1, e.getMessage());
                    }
                }
            }
        }
    }

    private void addLineText(){

        if(lineText.length() == 0) {
            StringBuilder lineBuilder = new StringBuilder();
            // Takes the rule width from a default PrintedReceipt, so the dash line follows that
            // model's maximum line length, not the 32 used by the text helpers.
            for (int i = 0; i < this.printedReceipt.getMaxTextLineLength(); ++i) {
                lineBuilder.append("-");
            }
            this.lineText = lineBuilder.toString();
        }
        body.add(newLine(this.lineText));
    }

    private IPoyntPrinterServiceListener receiptPrintingServiceListener = new IPoyntPrinterServiceListener.Stub() {

        // Runs on a binder thread, not the UI thread. Code -1 is passed for both outcomes, so only
        // the message tells them apart.
        @Override
        public void onPrintResponse(PrinterStatus printerStatus, String s) throws RemoteException {

            // A queued job counts as success alongside a printed one, so the success string can
            // arrive before paper comes out.
            if(printerStatus.getCode() == PrinterStatus.Code.PRINTER_JOB_PRINTED || printerStatus.getCode() == PrinterStatus.Code.PRINTER_JOB_QUEUED){
                printerCallback.onResponse(-1, context.getString(R.string.success));

            }else {
                printerCallback.onResponse(-1, printerStatus.getMessage());

            }
        }
    };
}
