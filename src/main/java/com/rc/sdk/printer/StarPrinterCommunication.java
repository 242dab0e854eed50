/*
 * Holds the state for one Star printer and sends receipt text to it, using RcReceiptFormatter for
 * layout. initializeCommandBuilder must run first: it clears the buffers and sets printer,
 * emulation, localizeReceipts, modelIndex and paperSize, which printReceipt and the font helpers
 * read. Text collected in contentToPrint, including bytes added through addByte, is converted to
 * command bytes and sent. commandsCallback then turns the send result into a message for
 * printerCallback and, on failure, a toast.
 */
package com.rc.sdk.printer;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.ILocalizeStarReceipts;
import com.rc.sdk.printer.stario.StarCommunication;
import com.rc.sdk.printer.stario.StarModelCapability;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterFunctions;
import com.rc.sdk.printer.util.RcPrinterUtils;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.nio.charset.StandardCharsets;

public class StarPrinterCommunication extends RcReceiptFormatter {
    private static final String TAG = StarPrinterCommunication.class.getSimpleName();
    private Context context;
    private int modelIndex;
    private ILocalizeStarReceipts localizeReceipts;
    private StarIoExt.Emulation emulation;
    /**
     * Protected so subclasses can append to it; the no-argument printReceipt sends its current
     * text.
     */
    protected StringBuilder contentToPrint = new StringBuilder();

    /**
     * Receives success or error messages when set; while it is null, results are only logged and
     * toasted.
     */
    protected OnCallBackListener<String> printerCallback;
    private StarPrinterDetails printer;

    public StarPrinterCommunication(Context context) {
        this.context = context;
    }

    /**
     * Creates a fresh instance on every call; nothing is cached.
     */
    protected static StarPrinterCommunication getInstance(Context context) {
        StarPrinterCommunication starPrinterCommunication = new StarPrinterCommunication(context);
        starPrinterCommunication.context = context;
        return starPrinterCommunication;
    }

    /**
     * Clears lineText and dottedLineText along with the buffer. For example, paperSize 832 gives
     * 69 columns with text output and 57 with raster.
     */
    protected void initializeCommandBuilder(StarPrinterDetails printerDetails) {
        contentToPrint = new StringBuilder();
        lineText = null;
        dottedLineText = null;
        this.printer = printerDetails;
        emulation = StarModelCapability.getEmulation(printer.getModelIndex());
        localizeReceipts = ILocalizeStarReceipts.createLocalizeReceipts(0, printer.getPaperSize());
        modelIndex = printer.getModelIndex();
        boolean utf8 = StarModelCapability.canPrintTextReceiptSample(modelIndex) || StarModelCapability.canPrintUtf8EncodedText(modelIndex);
        // Characters per line, chosen from the printer's dot width and text capability
        switch (printer.getPaperSize()) {
            case 210:
                paperSize = 42;
                break;
            case 384:
                paperSize = utf8 ? 32 : 29;
                break;
            case 512:
                paperSize = utf8 ? 42 : 35;
                break;
            case 832:
                paperSize = utf8 ? 69 : 57;
                break;
            default:
                paperSize = utf8 ? 48 : 38;
        }
    }

    public void printReceipt() {
        printReceipt(contentToPrint.toString());
    }

    /**
     * Until initializeCommandBuilder has run, printer is null, so this ends in the catch block.
     */
    public void printReceipt(Object contentObject) {
        try {
            String printContent = null;
            if (contentObject != null) {
                printContent = (String) contentObject;
            } else if (contentToPrint != null) {
                printContent = contentToPrint.toString();
            }
            if (printContent != null && printContent.length() > 0) {
                System.out.println("Receipt : " + printContent);
                byte[] commandBytes = null;
                // Same order as the other senders: plain text, then UTF-8 text, then raster, with
                // commandBytes left null if no capability matches.
                if (StarModelCapability.canPrintTextReceiptSample(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createTextReceiptData(emulation, localizeReceipts, printContent, false);
                } else if (StarModelCapability.canPrintUtf8EncodedText(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createTextReceiptData(emulation, localizeReceipts, printContent, true);
                } else if (StarModelCapability.canPrintRasterReceiptSample(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createRasterReceiptData(emulation, localizeReceipts, context.getResources(), printContent);
                }
                StarCommunication.sendCommands(this, commandBytes, printer.getPortName(), printer.getPortSettings(),
                        10000,
                        context, commandsCallback);
            }
        } catch (Exception e) {
            // Errors go to the listener first; the toast text that follows is the same for any
            // exception.
            if (printerCallback != null) {
                printerCallback.onError(e.toString());
            }
            RcPrinterUtils.showToast(context, "Content is Empty");
            e.printStackTrace();
        }
    }

    /**
     * Bytes are decoded as UTF-8 into the text buffer; sequences that are not valid UTF-8 become
     * replacement characters instead of the original bytes.
     */
    void addByte(final byte[] byteArray) {
        contentToPrint.append(new String(byteArray, StandardCharsets.UTF_8));
    }

    /**
     * Returns only the multiplier command, with arguments 1 and 1, and no beginDocument or
     * endDocument around it.
     */
    byte[] getSmallFont() {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        int textHeightByte = 1;
        int textWidthByte = 1;
        builder.appendMultiple(textHeightByte, textWidthByte);
        return builder.getCommands();
    }

    /**
     * Passes 2 as the first multiplier argument and 1 as the second, using the emulation set by
     * initializeCommandBuilder.
     */
    byte[] getLargeFont(){
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        int textHeightByte = 1;
        int textWidthByte = 2;
        builder.appendMultiple(textWidthByte, textHeightByte);
        return builder.getCommands();
    }


    /**
     * Unlike the font helpers, this wraps the spacing command in beginDocument and endDocument.
     */
    byte[] getCharacterSpace(int character) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();
        builder.appendCharacterSpace(character);
        builder.endDocument();
        return builder.getCommands();
    }

    /**
     * Shared by every send from this object. The switch maps each listed Result to a message,
     * values not listed keep "Unknown error", and a null result throws in the switch.
     */
    protected final StarCommunication.SendCallback commandsCallback = new StarCommunication.SendCallback() {
        @Override
        public void onStatus(boolean result, StarCommunication.Result communicateResult) {
            String msg = "Unknown error";
            switch (communicateResult) {
                case Success:
                    msg = "Success!";
                    break;
                case ErrorOpenPort:
                    msg = "Fail to open port, please check port address";
                    break;
                case ErrorBeginCheckedBlock:
                    msg = "Printer is offline (beginCheckedBlock)";
                    break;
                case ErrorEndCheckedBlock:
                    msg = "Printer is offline (endCheckedBlock)";
                    break;
                case ErrorReadPort:
                    msg = "Read port error (readPort)";
                    break;
                case ErrorWritePort:
                    msg = "Write port error (writePort)";
                    break;
            }
            Log.i(TAG, "Print Receipt :: " + msg);
            // Any result other than Success calls onError and shows a long toast; Success only
            // calls onSuccess.
            if (communicateResult != StarCommunication.Result.Success) {
                Log.e("", "Print Receipt " + msg);
                if (printerCallback != null) {
                    printerCallback.onError(msg);
                }
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else {
                Log.i("", "Print Receipt " + msg);
                if (printerCallback != null) {
                    printerCallback.onSuccess(msg);
                }
            }
        }
    };
}
