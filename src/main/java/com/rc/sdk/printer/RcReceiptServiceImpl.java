/*
 * Builds a receipt as plain text and sends it to a Star printer as command bytes. Each addContent
 * overload appends one padded line to contentToPrint, starting with a newline and using paperSize
 * as the characters-per-line width. The printReceipt overloads take that buffer, or a String
 * passed in, convert it to command bytes based on the model's capabilities, and hand them to
 * StarCommunication.sendCommands. Both constructors first run an initializeCommandBuilder
 * overload, which sets printer, emulation, localizeReceipts, modelIndex and paperSize; every later
 * call relies on them.
 */
package com.rc.sdk.printer;

import android.content.Context;
import android.util.Log;

import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.ILocalizeStarReceipts;
import com.rc.sdk.printer.stario.StarCommunication;
import com.rc.sdk.printer.stario.StarModelCapability;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterFunctions;
import com.rc.sdk.printer.stario.StarPrinterManager;
import com.rc.sdk.printer.util.RcPrinterUtils;
import com.starmicronics.starioextension.StarIoExt;

import java.util.ArrayList;
import java.util.List;

public class RcReceiptServiceImpl extends IRcReceiptService {

    private static final String TAG = RcReceiptServiceImpl.class.getSimpleName();
    /**
     * Connection target; its port name and settings are the default destination of every send.
     */
    private StarPrinterDetails printer;
    private ILocalizeStarReceipts localizeReceipts;
    /**
     * Stays -1 until initializeCommandBuilder copies the printer's model index; the capability
     * checks use it to choose plain text, UTF-8 text or raster output.
     */
    private int modelIndex = -1;
    /**
     * Derived from the model index, passed to every receipt-data builder and returned by
     * getEmulation.
     */
    private StarIoExt.Emulation emulation;

    /**
     * Printer details are resolved from printerType through StarPrinterManager rather than
     * supplied by the caller.
     */
    public RcReceiptServiceImpl(Context context, IRcPrinterService.PrinterType printerType) {
        super(context);
        initializeCommandBuilder(printerType);
    }

    /**
     * The caller supplies the details, and this initializeCommandBuilder overload also starts with
     * an empty content buffer.
     */
    public RcReceiptServiceImpl(Context context, StarPrinterDetails printerDetails) {
        super(context);
        initializeCommandBuilder(printerDetails);
    }

    /**
     * Alignment comes only from align; fontSize and style are ignored. Every line starts with "\n",
     * so the buffer begins with a blank line. A null align throws in the switch.
     */
    @Override
    public void addContent(String value, int fontSize, int style, IRcPrinterService.CAlign align) {
        switch (align) {
            case LEFT:
                contentToPrint.append("\n").append(leftText(value, paperSize));
                break;
            case CENTER:
                contentToPrint.append("\n").append(centerText(value, paperSize));
                break;
            case RIGHT:
                contentToPrint.append("\n").append(rightText(value, paperSize));
                break;
        }
    }

    /**
     * Size, style and align are ignored; twoCols splits the paperSize width between text and
     * value.
     */
    @Override
    public void addContent(String text, String value, int fontSize, int style, IRcPrinterService.CAlign align) {
        contentToPrint.append("\n").append(twoCols(text, value, this.paperSize));
    }

    /**
     * Column widths come from twoColsFirst60per40per; size, style and align are ignored.
     */
    @Override
    public void addContentForFirstLargeCol(String text, String value, int fontSize, int style, IRcPrinterService.CAlign align) {
        contentToPrint.append("\n").append(twoColsFirst60per40per(text, value, this.paperSize));
    }

    /**
     * The formatting arguments are ignored; only threeCols and paperSize decide the layout.
     */
    @Override
    public void addContent(String col1, String col2, String col3, int fontSize, int style, IRcPrinterService.CAlign align) {
        contentToPrint.append("\n").append(threeCols(col1, col2, col3, this.paperSize));
    }

    /**
     * The formatting arguments are ignored; fourCols lays out all four values within paperSize
     * characters.
     */
    @Override
    public void addContent(String col1, String col2, String col3, String col4, int fontSize, int style, IRcPrinterService.CAlign align) {
        contentToPrint.append("\n").append(fourCols(col1, col2, col3, col4, this.paperSize));
    }


    /**
     * contentToPrint must be non-null here, because toString runs before the delegate's own null
     * check.
     */
    @Override
    public void printReceipt(OnCallBackListener<String> listener) {
        printReceipt(contentToPrint.toString(), listener);
    }

    /**
     * A non-null contentObject must be a String, or the cast throws and lands in the catch block;
     * a null one falls back to the buffer, and empty content sends nothing.
     */
    @Override
    public void printReceipt(Object contentObject) {
        try {
            String printContent = null;
            if (contentObject != null) {
                printContent = (String) contentObject;
            } else if (contentToPrint != null) {
                printContent = contentToPrint.toString();
            }
            if (printContent != null && printContent.length() > 0) {
                Log.i("Receipt : \n", "\n" + printContent);
                byte[] commandBytes = null;
                // Capabilities are tried in order: plain text first (utf8 false), then UTF-8 text,
                // then raster. If none matches, commandBytes stays null and is still passed to
                // sendCommands.
                if (StarModelCapability.canPrintTextReceiptSample(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createTextReceiptData(emulation, localizeReceipts, printContent, false);
                } else if (StarModelCapability.canPrintUtf8EncodedText(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createTextReceiptData(emulation, localizeReceipts, printContent, true);
                } else if (StarModelCapability.canPrintRasterReceiptSample(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createRasterReceiptData(emulation, localizeReceipts, context.getResources(), printContent);
                }

                StarCommunication.sendCommands(this, commandBytes, printer.getPortName(), printer.getPortSettings(),
                        10000,
                        context, new StarCommunication.SendCallback() {
                            @Override
                            public void onStatus(boolean result, StarCommunication.Result communicateResult) {
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception from the cast, the data building or the send ends here and shows this
            // same toast.
            RcPrinterUtils.showToast(context, "Content is Empty");
            e.printStackTrace();
        }
    }

    @Override
    public void printReceipt(Object contentObject, OnCallBackListener<String> listener) {
        // The listener is recorded before anything can throw; commandsCallback then reports the
        // send result.
        printerCallBack = listener;
        try {
            String printContent = null;
            if (contentObject != null) {
                printContent = (String) contentObject;
            } else if (contentToPrint != null) {
                printContent = contentToPrint.toString();
            }
            if (printContent != null && printContent.length() > 0) {
                Log.i("Receipt : \n", "\n" + printContent);
                byte[] commandBytes = null;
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
            RcPrinterUtils.showToast(context, "Content is Empty");
            e.printStackTrace();
        }
    }

    @Override
    public void openCashDrawer() {
        // Builds a one-byte command through a list and converts it. It goes straight to the stored
        // printer's port and does not touch the content buffer.
        List<Byte> byteList = new ArrayList<>();
        byteList.add((byte) 0x07);
        byte[] commands = convertFromListByteArrayTobyteArray(byteList);
        StarCommunication.sendCommands(this, commands, printer.getPortName(), printer.getPortSettings(),
                10000,
                context, commandsCallback);
    }

    @Override
    public StarIoExt.Emulation getEmulation() {
        return emulation;
    }

    /**
     * ByteArrayList convert to byteArray
     *
     * @param byteList - ByteList
     * @return byteArray
     */
    private static byte[] convertFromListByteArrayTobyteArray
    (List<Byte> byteList) {
        // Copies element by element; an empty list yields an empty array, and a null element
        // throws on byteValue.
        int dataLength = byteList.size();
        byte[] byteArray = new byte[dataLength];
        for (int i = 0; i < dataLength; i++) {
            byteArray[i] = byteList.get(i).byteValue();
        }

        return byteArray;
    }

    @Override
    public void printReceipt(String portName, String portSettings, OnCallBackListener<String> listener) {
        // contentToPrint must be non-null, because it is converted before the delegate checks
        // anything.
        printReceipt(contentToPrint.toString(), portName, portSettings, listener);
    }

    @Override
    public void printReceipt(Object contentObject, String portName, String portSettings, OnCallBackListener<String> listener) {
        printerCallBack = listener;
        try {
            Log.i("ReceiptKit", TAG+" Printer Port Name :: "+portName);
            Log.i("ReceiptKit", TAG+" Printer Port Settings :: "+portSettings);
            String printContent = null;
            if (contentObject != null) {
                printContent = (String) contentObject;
            } else if (contentToPrint != null) {
                printContent = contentToPrint.toString();
            }
            if (printContent != null && printContent.length() > 0) {
                Log.i("Receipt : \n", "\n" + printContent);
                byte[] commandBytes = null;
                if (StarModelCapability.canPrintTextReceiptSample(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createTextReceiptData(emulation, localizeReceipts, printContent, false);
                } else if (StarModelCapability.canPrintUtf8EncodedText(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createTextReceiptData(emulation, localizeReceipts, printContent, true);
                } else if (StarModelCapability.canPrintRasterReceiptSample(modelIndex)) {
                    commandBytes = StarPrinterFunctions.createRasterReceiptData(emulation, localizeReceipts, context.getResources(), printContent);
                }
                // A blank portName falls back to the stored printer's name and settings, and
                // portSettings is then ignored; otherwise both given values are used as they are.
                if (RcPrinterUtils.isEmpty(portName)) {
                    StarCommunication.sendCommands(this, commandBytes, printer.getPortName(), printer.getPortSettings(),
                            10000,
                            context, commandsCallback);
                } else {
                    StarCommunication.sendCommands(this, commandBytes, portName, portSettings, 10000, context, commandsCallback);
                }
            } else {
                // Unlike the other overloads, empty content is reported here by a toast, while
                // exceptions are only printed.
                RcPrinterUtils.showToast(context, "Receipt Content is Empty");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the StarPrinterDetails overload, this one leaves contentToPrint and dottedLineText as
     * they are.
     */
    private void initializeCommandBuilder(IRcPrinterService.PrinterType printerType) {
        StarPrinterManager starPrinterManager = new StarPrinterManager(context, printerType);
        printer = starPrinterManager.getPrinterDetails();
        emulation = StarModelCapability.getEmulation(printer.getModelIndex());
        localizeReceipts = ILocalizeStarReceipts.createLocalizeReceipts(0, printer.getPaperSize());
        modelIndex = printer.getModelIndex();
        // True when either text path will be used, which allows more characters per line. For
        // example, a 384-dot printer gets 32 columns with text output and 29 with raster.
        boolean utf8 = StarModelCapability.canPrintTextReceiptSample(modelIndex) || StarModelCapability.canPrintUtf8EncodedText(modelIndex);
        // Characters per line, chosen from the printer's dot width and text capability
        switch (printer.getPaperSize()) {
            // A width of 210 yields 42 whether or not utf8 is set.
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
            // This case holds the same values as the default, so unknown widths behave like 576.
            case 576:
                paperSize = utf8 ? 48 : 38;
                break;
            default:
                paperSize = utf8 ? 48 : 38;
        }
    }

    /**
     * Resets the buffer and dottedLineText before reading the new printer, so content built for
     * another printer is discarded.
     */
    protected void initializeCommandBuilder(StarPrinterDetails printerDetails) {
        contentToPrint = new StringBuilder();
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
            // There is no 576 case here, so 576 reaches the default and still gets 48 or 38.
            case 832:
                paperSize = utf8 ? 69 : 57;
                break;
            default:
                paperSize = utf8 ? 48 : 38;
        }
    }
}
