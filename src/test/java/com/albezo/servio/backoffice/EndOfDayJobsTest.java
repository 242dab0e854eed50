/*
 * Covers end-of-day work on a registered generic device: the steps reached from
 * EndDayProcessActivity, the cash summary report and tip adjustment. openStep clicks a step on the
 * hub screen and builds EndDayProcessDetailsActivity from the intent that click started, and each
 * test then works on that step's screen. Sales, tenders, cash movements and the summary row are
 * written straight into the local database through the controllers, each helper waiting for its
 * insert callback before going on. Standard output is teed into a buffer from setUp until
 * tearDown, so tests can wait for receipt text.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.backoffice.PeopleJobsTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.CashSummaryReportActivity;
import com.albezo.servio.activity.ClockInOutActivity;
import com.albezo.servio.activity.EndDayProcessActivity;
import com.albezo.servio.activity.EndDayProcessDetailsActivity;
import com.albezo.servio.activity.TipAdjustmentActivity;
import com.albezo.webservice.db.controller.ControllerCashManagement;
import com.albezo.webservice.db.controller.ControllerCashSummary;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.CashManagementEntity;
import com.albezo.webservice.db.entity.CashSummaryReportEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.TransactionData;
import com.albezo.webservice.util.RcDateFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * End of day: its steps opened from the end-of-day screen, the cash summary report and tip adjustment, on a
 * generic device (no card terminal of its own).
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfDayJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private RegisteredTerminal terminal;

    /**
     * Holds everything written to standard output during one test; printed receipts are searched
     * here.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The original standard output, put back in tearDown.
     */
    private PrintStream console;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(context);
        // The stand-in printer writes receipts to standard output.
        console = System.out;
        // Autoflush makes each println reach the tee at once, so the buffer can be polled for
        // printed text.
        System.setOut(new PrintStream(new ReportJobsTest.TeeStream(console, printed), true));
    }

    @After
    public void tearDown() throws Exception {
        // Restored before the terminal stops, so output from later tests goes to the console only.
        System.setOut(console);
        terminal.stop();
    }

    @Test
    public void timeCardsListWhoIsClockedInAndLeadToClockingOut() throws Exception {
        // Spinner selections reach their listener as on a device, after layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Clocking in with PIN 1234 gives the time card step an employee to list.
        ClockInOutActivity clock = Robolectric.buildActivity(ClockInOutActivity.class).setup().get();
        ((EditText) clock.findViewById(R.id.pinEt)).setText("1234");
        clock.findViewById(R.id.submitBtn).performClick();
        PeopleJobsTest.confirm("Alex Manager clocked in");

        EndDayProcessDetailsActivity step = openStep(R.id.employeeTimeCard);
        assertEquals(step.getString(R.string.employeeTimeCard), step.getTitle().toString());
        RecyclerView list = step.findViewById(R.id.employeeRecy);
        // Lays the list out on each poll, since a RecyclerView creates its rows only during
        // layout; one row is expected, for Alex Manager.
        waitFor(() -> laidOut(list).getChildCount() == 1);
        assertEquals("Alex Manager", ((TextView) list.getChildAt(0).findViewById(R.id.employee)).getText().toString());
        list.getChildAt(0).findViewById(R.id.clockOut).performClick();
        // The clock-out button starts ClockInOutActivity flagged as coming from the clock-in
        // employee list.
        Intent next = Shadows.shadowOf(step).getNextStartedActivity();
        assertEquals(ClockInOutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(ClockInOutActivity.IS_FROM_CLOCK_IN_EMPLOYEE_FRAG, false));
    }

    @Test
    public void tipReportFromTheEndOfDayReportsPrintsTodaysCardTips() throws Exception {
        EndDayProcessDetailsActivity step = openStep(R.id.printReport);
        assertEquals(step.getString(R.string.printReportLabel), step.getTitle().toString());
        // The tip report button is looked up until present, as the step's content appears after
        // setup.
        waitFor(() -> step.findViewById(R.id.tipReportBtn) != null);
        step.findViewById(R.id.tipReportBtn).performClick();
        // With no sales yet the report is refused with a dialog, which is dismissed before sales
        // are added.
        waitForDialog(step.getString(R.string.noTipTransactionFoundForToday)).dismiss();

        // Transaction times are in epoch seconds; the first sale is placed a minute earlier than
        // the others.
        long now = System.currentTimeMillis() / 1000;
        storeSaleWithTip("1-0501", PaymentMode.CREDIT, 20.00, 2.00, now - 60);
        storeSaleWithTip("1-0502", PaymentMode.DEBIT, 10.00, 1.50, now);
        // Only the card tenders count: the report shows 1-0501 and 1-0502, sales 20.00 + 10.00 =
        // 30.00 and tips 2.00 + 1.50 = 3.50, grand total 33.50, while the cash sale with its 9.00
        // tip is left out.
        storeSaleWithTip("1-0503", PaymentMode.CASH, 5.00, 9.00, now);
        step.findViewById(R.id.tipReportBtn).performClick();
        // The wait is for the By Server: line, after which the whole report is checked.
        waitFor(() -> printed.toString().contains("By Server:"));
        String report = printed.toString();
        assertTrue(report, report.contains("Tip Report") && report.contains("1-0501") && report.contains("1-0502"));
        assertFalse(report, report.contains("1-0503"));
        assertTrue(report, report.contains("Total 30.00 3.50") && report.contains("Grand Total 33.50"));
    }

    @Test
    public void tipAdjustStepListsTodaysCardSalesAndOpensTheChosenOne() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Three sales with no tip; only the two card sales are listed, the newer debit sale 1-0602
        // first and the credit sale 1-0601, a minute older, second.
        storeSaleWithTip("1-0601", PaymentMode.CREDIT, 18.00, 0, now - 60);
        storeSaleWithTip("1-0602", PaymentMode.DEBIT, 7.25, 0, now);
        storeSaleWithTip("1-0603", PaymentMode.CASH, 4.00, 0, now);
        EndDayProcessDetailsActivity step = openStep(R.id.tipAdjust);
        assertEquals(step.getString(R.string.label_tip_adjustment), step.getTitle().toString());
        RecyclerView list = step.findViewById(R.id.recycler_transaction_View);
        waitFor(() -> laidOut(list).getChildCount() == 2);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.transactionIdTv)).getText().toString();
        String second = ((TextView) list.getChildAt(1).findViewById(R.id.transactionIdTv)).getText().toString();
        assertTrue(first + " / " + second, first.startsWith("1-0602 - Debit") && second.startsWith("1-0601 - Credit"));

        // The first row is the debit sale, so its TransactionData goes to TipAdjustmentActivity
        // with fromEod set.
        list.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(step).getNextStartedActivity();
        assertEquals(TipAdjustmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromEod", false));
        assertEquals("1-0602", ((TransactionData) next.getSerializableExtra(TipAdjustmentActivity.TRANSACTION_LIST)).getTxnNumber());
    }

    @Test
    public void closeBankPrefillsTheDrawerBalanceAndSavesIt() throws Exception {
        // The drawer balance is 100.00 + 20.00 - 5.50 = 114.50, which the close bank amount field
        // must show.
        storeCashMovement("OPEN BANK", 100.00);
        storeCashMovement("CASH IN", 20.00);
        storeCashMovement("CASH OUT", 5.50);
        EndDayProcessDetailsActivity step = openStep(R.id.closeBank);
        assertEquals(step.getString(R.string.tab_close_bank), step.getTitle().toString());
        EditText amount = step.findViewById(R.id.inputTxnAmount);
        waitFor(() -> "114.50".equals(amount.getText().toString()));

        // Saving stores one CLOSE BANK movement with that amount, then shows a confirmation dialog
        // whose button closes the step.
        step.findViewById(R.id.btnSave).performClick();
        waitFor(() -> closedBanks().size() == 1);
        assertEquals(114.50, closedBanks().get(0).getCashTransAmount(), 0.001);
        // The dialog and its confirm button are polled for, since they appear only after the save.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirmBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirmBtn).performClick();
        assertTrue(step.isFinishing());
    }

    @Test
    public void batchCloseIsRefusedOnAGenericDeviceAndCancelLeavesTheStepUnticked() throws Exception {
        EndDayProcessDetailsActivity step = openStep(R.id.batchClose);
        assertEquals(step.getString(R.string.batch_close), step.getTitle().toString());
        // On a generic device the batch close button only shows a not-supported dialog.
        step.findViewById(R.id.batchClose).performClick();
        waitForDialog(step.getString(R.string.batch_close_is_not_supported)).dismiss();

        // Cancel finishes the step with RESULT_OK and a bundle under key whose boolean key is
        // true.
        step.findViewById(R.id.cancel).performClick();
        assertTrue(step.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(step).getResultCode());
        assertTrue(Shadows.shadowOf(step).getResultIntent().getBundleExtra("key").getBoolean("key"));
    }

    @Test
    public void cashSummaryShowsAndPrintsTodaysCashSalesAndLists() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        ReportJobsTest.storeCashSale("1-0301", 10.00, now - 60);
        ReportJobsTest.storeCashSale("1-0302", 4.25, now);
        // the day's summary row, as opening the bank stores it
        CashSummaryReportEntity summary = new CashSummaryReportEntity();
        // Opening balance 100.00, dated at the start of today; the printed report must carry that
        // balance.
        summary.setId(1L);
        summary.setOpeningBalance("100.00");
        summary.setDate(RcDateFormatter.getDayStartTimeInMillis());
        boolean[] done = {false};
        // The insert callback sets the flag, and the screen is built only once the row is stored.
        ControllerCashSummary.getInstance().insert(summary, id -> done[0] = true);
        waitFor(() -> done[0]);
        CashSummaryReportActivity screen = Robolectric.buildActivity(CashSummaryReportActivity.class).setup().get();
        assertEquals(screen.getString(R.string.cashSummaryReport), screen.getTitle().toString());
        TextView cashSales = screen.findViewById(R.id.cashSalesValue);
        // Cash sales total 10.00 + 4.25 = $14.25.
        waitFor(() -> "$14.25".equals(cashSales.getText().toString()));
        assertEquals("1", ((TextView) screen.findViewById(R.id.registerValue)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Laid out once more so both rows exist as child views.
        laidOut(list);
        // The two amounts are joined and checked with contains, so row order does not matter; 10.0
        // matches whether the row shows 10.0 or 10.00.
        String amounts = ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText() + " "
                + ((TextView) list.getChildAt(1).findViewById(R.id.amount)).getText();
        assertTrue(amounts, amounts.contains("10.0") && amounts.contains("4.25"));
        assertEquals(screen.getString(R.string.SALE),
                ((TextView) list.getChildAt(0).findViewById(R.id.transactionType)).getText().toString());

        // Printing goes to standard output, which the buffer captures; the opening balance 100.00
        // must be on it.
        Shadows.shadowOf(screen).clickMenuItem(R.id.printReport);
        waitFor(() -> printed.toString().contains("CASH SUMMARY REPORT") && printed.toString().contains("4.25"));
        assertTrue(printed.toString(), printed.toString().contains("100.00"));
    }

    @Test
    public void tipOnACashSaleIsRefusedByTheCardTerminal() throws Exception {
        // A cash sale of 12.00 with no tip, opened for adjustment as if from end of day.
        TransactionData sale = new TransactionData();
        sale.setTxnNumber("1-0401");
        sale.setTxnAmount(12.00);
        sale.setTipAmount(0);
        sale.setPayModeId(PaymentMode.CASH.getCode());
        Intent intent = new Intent(context, TipAdjustmentActivity.class);
        intent.putExtra(TipAdjustmentActivity.TRANSACTION_LIST, sale);
        intent.putExtra("fromEod", true);
        TipAdjustmentActivity screen = Robolectric.buildActivity(TipAdjustmentActivity.class, intent).setup().get();
        assertEquals("1-0401", ((TextView) screen.findViewById(R.id.transactionNoEt)).getText().toString());
        assertEquals("12.00", ((TextView) screen.findViewById(R.id.transactionAmountEt)).getText().toString());

        ((EditText) screen.findViewById(R.id.tipAmountEt)).setText("250");
        assertEquals("2.50", ((TextView) screen.findViewById(R.id.tipAmountEt)).getText().toString());
        screen.findViewById(R.id.btnAdjust).performClick();
        // A cash sale has no card payment on the terminal to adjust.
        waitForDialog("DECLINE : ORIGINAL TRANS NOT FOUND");
        // After the decline the screen stays open.
        assertFalse(screen.isFinishing());
    }

    /** Opens the end-of-day screen, taps the step and opens the step's screen as it is started (portrait). */
    private EndDayProcessDetailsActivity openStep(int stepId) {
        EndDayProcessActivity hub = Robolectric.buildActivity(EndDayProcessActivity.class).setup().get();
        hub.findViewById(stepId).performClick();
        // The intent started by the click decides which step the details screen shows, as the
        // title checks in each test confirm.
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(EndDayProcessDetailsActivity.class, next).setup().get();
    }

    /** A sale paid in one tender with a tip, as the payment screens store it. */
    private void storeSaleWithTip(String number, PaymentMode mode, double amount, double tip, long epochSeconds)
            throws InterruptedException {
        // The sale itself is stored as storeCashSale stores it; the tender below sets the payment
        // mode and tip that the reports read.
        ReportJobsTest.storeCashSale(number, amount, epochSeconds);
        PosTxnSplitTenderEntity tender = new PosTxnSplitTenderEntity();
        tender.setTxnNumber(number);
        tender.setPayModeId(mode.getCode());
        tender.setTenderAmount(amount);
        tender.setTotalAmount(amount);
        tender.setTipAmount(tip);
        boolean[] done = {false};
        // Waits for the tender's insert callback, so the row exists before the caller goes on.
        ControllerTxns.getInstance().insertPosTxnSplitTender(tender, id -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /**
     * Measures the list at exactly 1000 by 2000 pixels and lays it out, so the RecyclerView binds
     * its rows as child views for getChildAt.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** A cash movement as the cash management tabs store it. */
    private static void storeCashMovement(String type, double amount) throws InterruptedException {
        // Register 1 and the current time stamp, as the cash management tabs store them.
        CashManagementEntity movement = new CashManagementEntity();
        movement.setCashManagementType(type);
        movement.setCashTransAmount(amount);
        movement.setRegisterId(1);
        movement.setDate(RcDateFormatter.getCurrentTimeStamp());
        boolean[] done = {false};
        ControllerCashManagement.getInstance().insert(movement, id -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /**
     * Reads every cash movement through the controller and keeps those typed CLOSE BANK; the list
     * is empty until a close bank has been saved.
     */
    private static List<CashManagementEntity> closedBanks() {
        List<CashManagementEntity> closed = new ArrayList<>();
        List<CashManagementEntity> all = RegisteredTerminal.read(cb -> ControllerCashManagement.getInstance().getCashManagementList(false, cb));
        for (CashManagementEntity movement : all) {
            if ("CLOSE BANK".equals(movement.getCashManagementType())) closed.add(movement);
        }
        return closed;
    }
}
