/*
 * Tests, under Robolectric, that RcReceiptServiceImpl formats receipt text and sends it to a Star
 * printer port. The first test builds content with addContent and addLineText. It rebuilds the
 * expected bytes from that same content with StarPrinterFunctions.createTextReceiptData, then
 * prints through printReceipt. It waits on StarPrintCapture until the callback reports, and checks
 * that the captured output bytes contain the expected bytes. The second test checks that calling
 * setPaperSize after construction decides the width of the dash line.
 */
package com.rc.sdk.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.ILocalizeStarReceipts;
import com.rc.sdk.printer.stario.StarModelCapability;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// The module on its own, without the app's Application start-up.
@Config(application = Application.class)
public class RcReceiptServiceImplTest {

    @Test
    public void receiptReachesThePortAsTheBuiltTextReceipt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StarPrinterDetails printer = new StarPrinterDetails();
        printer.setModelIndex(StarModelCapability.TSP650II);
        printer.setPortName("TCP:printer.local");
        printer.setPortSettings("");
        printer.setPaperSize(576);
        RcReceiptServiceImpl service = new RcReceiptServiceImpl(context, printer);
        service.addContent("Coffee", "3.50", 25, 0, IRcPrinterService.CAlign.LEFT);
        service.addLineText();
        String content = service.getContent();
        // The expected bytes come from the same content string, with the model's emulation and 576
        // dots, so the check pins the service to exactly this encoding rather than to the text
        // alone.
        byte[] expected = StarPrinterFunctions.createTextReceiptData(StarModelCapability.getEmulation(StarModelCapability.TSP650II),
                ILocalizeStarReceipts.createLocalizeReceipts(0, 576), content, false);

        List<String> results = new ArrayList<>();
        // The capture is created before printReceipt so that standard output is already redirected
        // when the send writes to it; await puts the original stream back.
        StarPrintCapture capture = new StarPrintCapture();
        service.printReceipt(content, new OnCallBackListener<String>() {
            @Override
            public void onSuccess(String message) {
                results.add(message);
            }

            @Override
            public void onError(String message) {
                results.add("error: " + message);
            }
        });
        // This polls up to 500 times, 10 ms apart, idling the main looper so that a callback
        // posted there can run. If nothing arrives it gives up after about 5 s, and results.get(0)
        // then throws.
        capture.await(() -> !results.isEmpty());

        assertEquals("Success!", results.get(0));
        assertTrue(StarPrintCapture.contains(capture.bytes(), expected));
        // 48 characters a line on a 576-dot text printer: a 21-wide name column, a 27-wide price column.
        assertTrue(content.contains("\n" + String.format("%-21s%27s", "Coffee", "3.50")));
    }

    @Test
    public void dashLineTakesTheWidthGivenBySetPaperSize() {
        StarPrinterDetails printer = new StarPrinterDetails();
        printer.setModelIndex(StarModelCapability.TSP650II);
        printer.setPaperSize(576);
        RcReceiptServiceImpl service = new RcReceiptServiceImpl(RuntimeEnvironment.getApplication(), printer);
        service.setPaperSize(32);
        service.addLineText();
        // Expects 32 dashes after a newline, so the later setPaperSize(32) wins over the printer
        // details' 576.
        assertEquals("\n" + new String(new char[32]).replace('\0', '-'), service.getContent());
    }
}
