/*
 * Checks reports and receipt reprints by storing cash sales directly in the transaction database,
 * opening the report or reprint screens and reading what was printed from standard output. setUp
 * starts the terminal and then replaces System.out with a stream that writes both to the real
 * console and into the printed buffer; tearDown restores the console before stopping the terminal.
 * Tests poll printed with waitFor until a known line appears, and reset it between prints so each
 * check sees a single output. storeCashSale is the shared way to put a sale in place, and confirm
 * comes from PeopleJobsTest.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.backoffice.PeopleJobsTest.confirm;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AttendanceActivity;
import com.albezo.servio.activity.ClockInOutActivity;
import com.albezo.servio.activity.ReportActivity;
import com.albezo.servio.activity.ReprintReceiptActivity;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.storage.ApiPreferences;
import com.rc.sdk.printer.IRcPrinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Reports: the day (Z) and shift reports, and attendance. Reports are printed; the stand-in printer writes them
 * to standard output, which the tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects everything written to standard output during a test; reset() clears it before a
     * print that must be read on its own.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The original System.out, kept so that tearDown can restore it.
     */
    private PrintStream console;
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(context);
        console = System.out;
        // Autoflush is on, so each println reaches the buffer at once, while the console still
        // receives everything through the tee.
        System.setOut(new PrintStream(new TeeStream(console, printed), true));
    }

    @After
    public void tearDown() throws Exception {
        // Restored first so the replaced stream does not outlive this test, even after a failed
        // assertion.
        System.setOut(console);
        terminal.stop();
    }

    @Test
    public void dayReportPrintsTodaysSalesOnly() throws Exception {
        // Transaction dates are stored as epoch seconds, so the current time is divided down from
        // milliseconds.
        long now = System.currentTimeMillis() / 1000;
        storeCashSale("1-0001", 10.00, now);
        storeCashSale("1-0002", 5.50, now);
        // Dated three days back (3 × 24 × 3600 = 259200 seconds), this sale must fall outside the
        // day report.
        storeCashSale("1-0000", 99.00, now - 3 * 24 * 3600);

        ReportActivity screen = openPrintableReports();
        screen.findViewById(R.id.dayReportBtn).performClick();
        String report = waitForReport();
        // Only today's two sales count: 10.00 + 5.50 = 15.50 over 2 transactions. Passing the
        // report as the message prints the whole output on failure.
        assertTrue(report, report.contains("Total Sale 15.50"));
        assertTrue(report, report.contains("Sale Transaction 2"));
    }

    @Test
    public void shiftReportCountsOnlySalesSinceTheLastShiftReport() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        storeCashSale("1-0001", 10.00, now - 60);
        ReportActivity screen = openPrintableReports();
        // The shift button is polled until it is shown before it is clicked.
        waitFor(() -> screen.findViewById(R.id.shiftReport).isShown());
        screen.findViewById(R.id.shiftReport).performClick();
        String first = waitForReport();
        assertTrue(first, first.contains("Total Sale 10.00"));
        assertTrue(first, first.contains("Sale Transaction 1"));

        // Clearing the buffer makes the second waitForReport match only the second report.
        printed.reset();
        // Dated after the first report, this sale alone falls in the new shift: one transaction
        // for 4.25, with the earlier 10.00 no longer counted.
        storeCashSale("1-0002", 4.25, now + 5);
        screen.findViewById(R.id.shiftReport).performClick();
        String second = waitForReport();
        assertTrue(second, second.contains("Total Sale 4.25"));
        assertTrue(second, second.contains("Sale Transaction 1"));
    }

    @Test
    public void attendanceListsWhoClockedInTodayAndPrintsIt() throws Exception {
        // Spinner selections reach their listener as on a device, after layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Clocking in through the real screen creates today's attendance entry.
        ClockInOutActivity clock = Robolectric.buildActivity(ClockInOutActivity.class).setup().get();
        ((EditText) clock.findViewById(R.id.pinEt)).setText("1234");
        clock.findViewById(R.id.submitBtn).performClick();
        confirm("Alex Manager clocked in");

        ReportActivity reports = openPrintableReports();
        reports.findViewById(R.id.attendanceReportBtn).performClick();
        // The attendance button only starts an activity; Robolectric records the intent, which is
        // then used to build the attendance screen.
        Intent next = org.robolectric.Shadows.shadowOf(reports).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.attendanceSummaryRcv);
        // Waits until the adapter holds one entry and the list has laid it out as one child view.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Alex Manager", ((TextView) list.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        assertFalse(screen.findViewById(R.id.noEntriesTV).isShown());

        printed.reset();
        screen.findViewById(R.id.detailedBtn).performClick();
        // The detailed print is recognised by the clocked-in employee's name appearing in the
        // output.
        waitFor(() -> printed.toString().contains("Alex Manager"));
    }

    @Test
    public void reprintAsksForASaleThenPrintsTheChosenOnesCustomerCopy() throws Exception {
        // an external Star printer, stored as pairing stores it (the StarIO stand-in writes what it is sent)
        ApiPreferences.setPrinterType(context, "External");
        RegisteredTerminal.storeStarPrinter(context, IRcPrinterService.PrinterType.PRIMARY, "Front", "TCP:printer.local");
        long now = System.currentTimeMillis() / 1000;
        storeCashSale("1-0701", 12.00, now - 60);
        storeCashSale("1-0702", 3.50, now);

        ReprintReceiptActivity screen = Robolectric.buildActivity(ReprintReceiptActivity.class).setup().get();
        screen.findViewById(R.id.customerCopyBtn).performClick();
        // Asking for a copy with no sale selected only shows a toast.
        assertEquals(screen.getString(R.string.pleaseSelectTheTransactionFromTheListToPrintReceipt), ShadowToast.getTextOfLatestToast());
        RecyclerView list = screen.findViewById(R.id.recycler_transaction_print_View);
        // Each poll measures and lays out the list by hand so that its rows become child views;
        // two children means both sales are bound.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 2;
        });
        for (int i = 0; i < 2; i++) {
            // Rows are matched by the transaction number they show, since the order of the list is
            // not relied on.
            if (((TextView) list.getChildAt(i).findViewById(R.id.transactionIdTv)).getText().toString().contains("1-0702")) {
                list.getChildAt(i).performClick();
            }
        }
        screen.findViewById(R.id.customerCopyBtn).performClick();
        // The receipt counts as printed once its transaction line appears in the buffer.
        waitFor(() -> printed.toString().contains("Trans# : "));
        String receipt = printed.toString();
        assertTrue(receipt, receipt.contains("CUSTOMER COPY") && receipt.contains("Trans# : 1-0702"));
    }

    @Test
    public void deliveryReceiptOfASaleWithAKnownCustomerPrintsTheCustomersAddress() throws Exception {
        ApiPreferences.setPrinterType(context, "External");
        RegisteredTerminal.storeStarPrinter(context, IRcPrinterService.PrinterType.PRIMARY, "Front", "TCP:printer.local");
        CustomerEntity dana = new CustomerEntity();
        dana.setCustomerNumber("C-200");
        dana.setFirstName("Dana");
        dana.setAddress("12 Elm Street");
        // The customer is stored before the sale so that the receipt can find the address through
        // the sale's customer number.
        ControllerCustomer.getInstance().insertCustomer(dana);
        // a cash sale to that customer, with no delivery address of its own
        PosTxnsEntity sale = new PosTxnsEntity();
        sale.setTxnNumber("1-0703");
        sale.setTxnType(TransactionType.SALE.getCode());
        sale.setPaymentMode(PaymentMode.CASH.getCode());
        sale.setTxnDate(String.valueOf(System.currentTimeMillis() / 1000));
        sale.setSubTotal(8.00);
        sale.setTxnAmount(8.00);
        sale.setEmployeeId(1);
        sale.setCustomerNumber("C-200");
        boolean[] stored = {false};
        // insertPosTxn reports completion through its callback; the one-element array is a holder
        // the lambda can set.
        ControllerTxns.getInstance().insertPosTxn(sale, id -> stored[0] = true);
        waitFor(() -> stored[0]);

        ReprintReceiptActivity screen = Robolectric.buildActivity(ReprintReceiptActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_transaction_print_View);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 1;
        });
        list.getChildAt(0).performClick();
        // This click opens an alert dialog, and its positive button confirms the delivery print.
        screen.findViewById(R.id.print_delivery_receipt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> printed.toString().contains("DELIVERY RECEIPT"));
        String receipt = printed.toString();
        // The address must come from the customer record, since the sale carries none of its own.
        assertTrue(receipt, receipt.contains("DELIVERY ADDRESS: 12 Elm Street"));
    }

    /** The printed report once its last section is out. */
    private String waitForReport() throws InterruptedException {
        waitFor(() -> printed.toString().contains("CASH TRANSACTIONS"));
        return printed.toString();
    }

    private ReportActivity openPrintableReports() {
        Intent intent = new Intent(context, ReportActivity.class);
        // Every report test here opens the screen with EndDayProcess set to true.
        intent.putExtra(ReportActivity.EndDayProcess, true);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    /** A cash sale of the amount, as the sale screens leave it in the database. */
    public static void storeCashSale(String number, double amount, long epochSeconds) throws InterruptedException {
        PosTxnsEntity sale = new PosTxnsEntity();
        sale.setTxnNumber(number);
        sale.setTxnType(TransactionType.SALE.getCode());
        sale.setPaymentMode(PaymentMode.CASH.getCode());
        sale.setTxnDate(String.valueOf(epochSeconds));
        sale.setSubTotal(amount);
        sale.setTxnAmount(amount);
        // Paid and tendered both equal the amount, so the sale leaves no change due.
        sale.setTxnAmountPaid(amount);
        sale.setTenderedAmount(amount);
        sale.setEmployeeId(1);
        boolean[] done = {false};
        // Blocks until the insert callback fires, so a screen opened afterwards finds the sale.
        ControllerTxns.getInstance().insertPosTxn(sale, id -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Writes to both streams. */
    static final class TeeStream extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        TeeStream(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            // Bytes go to a first and then to b; an exception from a means b does not receive that
            // byte.
            a.write(c);
            b.write(c);
        }

        /** Whole, so that a reader never sees half of what the printer was sent. */
        @Override
        public void write(byte[] data, int offset, int length) throws java.io.IOException {
            a.write(data, offset, length);
            b.write(data, offset, length);
        }
    }
}
