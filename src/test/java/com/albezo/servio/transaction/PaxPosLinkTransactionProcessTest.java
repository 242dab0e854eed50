/*
 * Drives PaxPosLinkTransactionProcess through a credit sale and two credit refunds under
 * Robolectric. A subclass captures the split tender where the process would post it to the server,
 * and sends nothing. Each test sets the static TempTxnData.txnAmountToPay before construction. It
 * then waits until either a tender is captured or the shared callback records a failure message,
 * and asserts on whichever outcome happened.
 */
package com.albezo.servio.transaction;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.albezo.servio.RegisteredTerminal;

import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.temp.TempTxnData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaxPosLinkTransactionProcessTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Last failure message from the callback, or null if there was none. JUnit builds a new test
     * instance for each test, so it starts as null every time.
     */
    private String failure;

    private final Callback<RcResponse> callback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse response) {
        }

        @Override
        public void onFailure(int code, String message) {
            // Messages starting with REPORTED STATUS are passed over, so only other failures set
            // this field and end a test's wait.
            if (!message.startsWith("REPORTED STATUS")) failure = message;
        }
    };

    /** Stops where the approved tender would be posted to the server. */
    private static class Recording extends PaxPosLinkTransactionProcess {
        /**
         * Set only by postTransactionToServer. It stays null when the transaction fails before
         * reaching that step, and each test's wait condition relies on this.
         */
        PosTxnSplitTenderEntity posted;

        Recording(Context context, TransactionType type, PaymentMode mode, Callback<RcResponse> callback) {
            super(context, type, mode, callback);
        }

        Recording(Context context, TransactionType type, PaymentMode mode, String refTxnNumber, Callback<RcResponse> callback) {
            super(context, type, mode, refTxnNumber, null, callback);
        }

        @Override
        protected void postTransactionToServer() {
            // Captures the superclass's posTxnSplitTender in place of posting it, so a test can
            // read the amount and reference number the process settled on.
            posted = posTxnSplitTender;
        }
    }

    @Test
    public void aCreditSaleIsApprovedForTheAmountAsked() throws Exception {
        // The captured tender is expected to carry exactly this static amount, 12.50.
        TempTxnData.txnAmountToPay = 12.50;
        Recording sale = new Recording(context, TransactionType.SALE, PaymentMode.CREDIT, callback);
        waitFor(() -> sale.posted != null || failure != null);

        // The failure text is the assertion message, so a sale that never reached posting reports
        // the reason it failed.
        assertNotNull(failure, sale.posted);
        assertEquals(12.50, sale.posted.getTenderAmount(), 0.001);
        assertFalse(sale.posted.getReferenceNumber().isEmpty());
    }

    @Test
    public void aReturnOfAReferenceTheTerminalNeverMadeIsRefused() throws Exception {
        // An original credit tender stored locally under S-UNKNOWN gives the refund a reference
        // number to send, one the terminal itself never issued.
        PosTxnSplitTenderEntity original = new PosTxnSplitTenderEntity();
        original.setTxnNumber("S-UNKNOWN");
        original.setPayModeId(PaymentMode.CREDIT.getCode());
        original.setReferenceNumber("424242");
        ControllerTxns.getInstance().insertPosTxnSplitTender(original, id -> { });
        TempTxnData.txnAmountToPay = 5.00;

        Recording refund = new Recording(context, TransactionType.REFUND, PaymentMode.CREDIT, "S-UNKNOWN", callback);
        waitFor(() -> refund.posted != null || failure != null);

        // String.valueOf turns a null failure into the text null, which shows that the refund was
        // never refused.
        assertTrue(String.valueOf(failure), failure != null && failure.contains("ORIGINAL TRANS NOT FOUND"));
    }

    @Test
    public void aRefusedReturnKeepsTheOriginalSalesTipInTheTotalsAndInStore() throws Exception {
        PosTxnSplitTenderEntity original = new PosTxnSplitTenderEntity();
        original.setTxnNumber("S-TIPPED");
        original.setPayModeId(PaymentMode.CREDIT.getCode());
        original.setReferenceNumber("434343");
        // The tip is recorded twice: on the original tender, and as a separate tip row keyed by
        // the same transaction number.
        original.setTipAmount(2.00);
        ControllerTxns.getInstance().insertPosTxnSplitTender(original, id -> { });
        TipTransactionEntity tip = new TipTransactionEntity();
        tip.setTransactionNumber("S-TIPPED");
        tip.setTipAmount(2.00);
        ControllerTxns.getInstance().insertTipTransaction(tip);
        TempTxnData.txnAmountToPay = 7.00;

        Recording refund = new Recording(context, TransactionType.REFUND, PaymentMode.CREDIT, "S-TIPPED", callback);
        waitFor(() -> refund.posted != null || failure != null);

        // After the refusal, the amount to pay must still be 7.00, unchanged by the 2.00 tip. The
        // tip row must still be readable by its transaction number.
        assertNotNull(failure);
        assertEquals(7.00, TempTxnData.txnAmountToPay, 0.001);
        assertNotNull(RegisteredTerminal.<TipTransactionEntity>read(read -> ControllerTxns.getInstance().getTipTransactionByTxnNo("S-TIPPED", read)));
    }
}
