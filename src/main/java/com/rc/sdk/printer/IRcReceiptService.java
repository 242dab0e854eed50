/*
 * Abstract base for receipt services that builds the receipt as text in contentToPrint. Subclasses
 * implement the printReceipt and addContent variants, while the shared methods here append text,
 * blank lines and printer commands. The printer commands come from the StarIO command builder and
 * are stored in the text as UTF-8-decoded characters. Layout helpers come from RcReceiptFormatter
 * and read paperSize, so setPaperSize has to be called first. commandsCallback turns a
 * StarCommunication result into a message, logs it, and reports it to printerCallBack when one is
 * set, also showing a toast on failure.
 */
package com.rc.sdk.printer;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.StarCommunication;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.nio.charset.StandardCharsets;

public abstract class IRcReceiptService extends RcReceiptFormatter {

    /**
     * Used by commandsCallback to show the failure toast.
     */
    protected Context context ;
    /**
     * Optional listener; when null, send results are only logged and, on failure, toasted.
     */
    protected OnCallBackListener<String> printerCallBack;
    /**
     * Every add, font and cut method appends here. clearContent swaps in a new builder rather than
     * emptying this one, so a reference taken earlier keeps the old text.
     */
    protected StringBuilder contentToPrint = new StringBuilder();
    /**
     * Dash separator cached only for addLineText. It hides the inherited lineText, which
     * getLineText fills with underscores, so the two caches stay separate.
     */
    private String lineText=null;

    protected IRcReceiptService(Context context){
        this.context = context;
    }

    public abstract void printReceipt(Object obj , OnCallBackListener<String> printerCallback);
    public abstract void printReceipt(Object obj , String imageUrl , String qrCodeContent , OnCallBackListener<String> printerCallback);
    public abstract void printReceipt(String imageUrl , String qrCodeContent , OnCallBackListener<String> printerCallback);
    public abstract void printReceipt(OnCallBackListener<String> printerCallback);
    public abstract void printReceipt(Object obj);
    public abstract void addContent(String content , int fontSize , int style , IRcPrinterService.CAlign align);
    public abstract void addContent(String title, String description, int fontSize , int style , IRcPrinterService.CAlign align);
    public abstract void addContent(String col1, String col2, String col3,  int fontSize , int style , IRcPrinterService.CAlign align);
    public abstract void addContent(String col1, String col2, String col3, String col4,  int fontSize , int style , IRcPrinterService.CAlign align);
    public abstract void addContentForFirstLargeCol(String col1,String col2,  int fontSize , int style , IRcPrinterService.CAlign align);
    public abstract StarIoExt.Emulation getEmulation();
    public abstract void openCashDrawer();

    /**
     * Maps each StarCommunication.Result to a readable message, and any result not listed becomes
     * Unknown error. Every result other than Success goes to onError plus a long toast, while
     * Success goes to onSuccess.
     */
    protected final StarCommunication.SendCallback commandsCallback = new StarCommunication.SendCallback() {
        @Override
        public void onStatus(boolean successful, StarCommunication.Result resultReason) {
            String strResult;
            switch (resultReason) {
                case ErrorBeginCheckedBlock:
                    strResult = "Printer is offline (beginCheckedBlock)";;
                    break;
                case ErrorEndCheckedBlock:
                    strResult = "Printer is offline (endCheckedBlock)";
                    break;
                case ErrorReadPort:
                    strResult = "Read port error (readPort)";
                    break;
                case ErrorOpenPort:
                    strResult = "Fail to open port, please check port address";
                    break;
                case ErrorWritePort:
                    strResult = "Write port error (writePort)";
                    break;
                case Success:
                    strResult = "Success!";
                    break;
                default:
                    strResult = "Unknown error";
                    break;
            }

            Log.i("", "Print Receipt " + strResult);

            if (resultReason != StarCommunication.Result.Success) {
                Log.e("", "Print Receipt " + strResult);
                if(printerCallBack!=null)
                    printerCallBack.onError(strResult);
                Toast.makeText(context, strResult, Toast.LENGTH_LONG).show();
            } else {
                Log.i("", "Print Receipt " + strResult);
                if(printerCallBack!=null)
                    printerCallBack.onSuccess(strResult);
            }
        }
    };

    public String getContent(){
        return contentToPrint.toString();
    }

    public void clearContent(){
        contentToPrint = new StringBuilder();
    }

    /**
     * Appends a newline, then a row of paperSize dashes. The row is built on the first call and
     * reused after that, so a later setPaperSize does not change its width. With paperSize 0 only
     * the newline is added.
     */
    public void addLineText(){
        if(lineText == null) {
            StringBuilder str = new StringBuilder(paperSize);
            for (int i = 0; i < paperSize; i++) {
                str.append("-");
            }
            lineText = str.toString();
            contentToPrint.append("\n" + lineText);
        }
        else
            contentToPrint.append("\n" + lineText);
    }

    public void addEmptyLine(){
        contentToPrint.append("\n");
    }

    /**
     * Appends a partial cut with paper feed for the given emulation. The command sits inline in
     * the text buffer, so the cut happens at that point in the printed output.
     */
    public void cutPaper(StarIoExt.Emulation emulation){
        ICommandBuilder _builder =StarIoExt.createCommandBuilder(emulation);
        _builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        byte[] cutPaper = _builder.getCommands();
        contentToPrint.append(new String(cutPaper , StandardCharsets.UTF_8));
    }

    /**
     * Switches the text that follows to the large size by placing the command inline in the
     * buffer.
     */
    public void fontLarge(StarIoExt.Emulation emulation){
        contentToPrint.append(new String(getLargeFont(emulation) , StandardCharsets.UTF_8));
    }

    public void fontNormal(StarIoExt.Emulation emulation){
        contentToPrint.append(new String(getSmallFont(emulation) , StandardCharsets.UTF_8));
    }

    /**
     * Normal character size: the width and height multipliers are both 1.
     */
    byte[] getSmallFont(StarIoExt.Emulation emulation){
        ICommandBuilder _builder = StarIoExt.createCommandBuilder(emulation);
        _builder.appendMultiple(1, 1);
        return _builder.getCommands();
    }

    /**
     * Large means double height at normal width (multipliers 1 and 2). The characters per line
     * stay the same, so the column layouts still fit.
     */
    byte[] getLargeFont(StarIoExt.Emulation emulation){
        ICommandBuilder _builder =StarIoExt.createCommandBuilder(emulation);
        _builder.appendMultiple(1,2);
        return _builder.getCommands();
    }

    /**
     * Appends count newlines; a count of zero or less appends nothing.
     */
    public void addEmptyLine(int count){
        for(int i=0;i<count;i++) {
            contentToPrint.append("\n");
        }
    }
}
