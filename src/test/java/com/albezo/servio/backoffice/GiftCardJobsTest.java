/*
 * Robolectric tests for GiftOperationsActivity. The IS_ACTIVATION extra opens it in activation
 * mode, and without the extra it opens in balance mode. Each test runs against a terminal started
 * in setUp and stopped in tearDown, with the gift merchant and terminal IDs stored first. The
 * activation test first writes a sale of two 25.00 gift cards under SALE, so the screen can weigh
 * the typed amount against 50.00. It then checks the stored activation through ControllerTxns and
 * the balance reported for the same card.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.backoffice.PeopleJobsTest.confirm;
import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.backoffice.PeopleJobsTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.GiftOperationsActivity;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.GiftCardActivationEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.storage.ApiPreferences;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Gift card activation against a sold gift card, then a balance enquiry, with the backend stand-in's gift host.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardJobsTest {

    /**
     * Card used for both the activation and the later balance enquiry; the refusal test uses a
     * different number that is never activated.
     */
    private static final String CARD = "6000111122223333";
    /**
     * Transaction number that ties together the seeded line items, the number typed on the
     * activation screen and the activation records read back.
     */
    private static final String SALE = "1-0042";

    private final Context context = RuntimeEnvironment.getApplication();
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(context);
        // The gift host settings, as the gift configuration screen stores them.
        ApiPreferences.setGiftMerchantID(context, "M100");
        ApiPreferences.setGiftTerminalID(context, "T1");
    }

    @After
    public void tearDown() throws Exception {
        terminal.stop();
    }

    @Test
    public void activationIsLimitedToTheSoldAmountAndTheBalanceFollows() throws Exception {
        // Seeds the sale first, since the screen weighs the amount against what was sold under
        // SALE: 2 × 25.00 = 50.00.
        sellTwoGiftCardsOf25();
        Intent activate = new Intent(context, GiftOperationsActivity.class);
        activate.putExtra(GiftOperationsActivity.IS_ACTIVATION, true);
        GiftOperationsActivity screen = Robolectric.buildActivity(GiftOperationsActivity.class, activate).setup().get();

        // Nothing entered.
        screen.findViewById(R.id.transactionBtn).performClick();
        String empty = screen.getString(R.string.empty_input_error_msg);
        // With both fields empty, one click sets the same empty-input error on the card layout and
        // on the amount layout.
        assertEquals(empty, String.valueOf(((TextInputLayout) screen.findViewById(R.id.giftCardLayout)).getError()));
        assertEquals(empty, String.valueOf(((TextInputLayout) screen.findViewById(R.id.amountLayout)).getError()));

        ((EditText) screen.findViewById(R.id.giftCardEt)).setText(CARD);
        ((EditText) screen.findViewById(R.id.transactionNumberEt)).setText(SALE);
        EditText amount = screen.findViewById(R.id.amountEt);
        // Amounts are typed in cents: 60.00 is more than the 50.00 sold.
        amount.setText("6000");
        // The field formats its digits as cents, so typing 6000 shows 60.00.
        assertEquals("60.00", amount.getText().toString());
        screen.findViewById(R.id.transactionBtn).performClick();
        TextInputLayout amountLayout = screen.findViewById(R.id.amountLayout);
        // The over-limit error is polled for with waitFor rather than asserted straight after the
        // click.
        waitFor(() -> screen.getString(R.string.please_provide_a_valid_amount).equals(String.valueOf(amountLayout.getError())));
        TextView eligible = screen.findViewById(R.id.giftEligibleTranAmount);
        // The eligible label carries the sold total, 50.00, which is why 60.00 was refused.
        assertTrue(eligible.getText().toString().contains("50.00"));

        // 3000 cents is 30.00, within the 50.00 sold, so this time activation goes through.
        amount.setText("3000");
        screen.findViewById(R.id.transactionBtn).performClick();
        waitForDialog("Gift card activated with $30.00");
        TextView approved = screen.findViewById(R.id.giftAlreadyApprovedAmount);
        waitFor(() -> approved.isShown() && approved.getText().toString().contains("30.00"));
        // Exactly one activation is stored for SALE, holding 30.00, compared within 0.001 because
        // the amount is a double.
        List<GiftCardActivationEntity> activations = read(cb -> ControllerTxns.getInstance().getCardActivationsByTransaction(SALE, cb));
        assertEquals(1, activations.size());
        assertEquals(30.0, activations.get(0).getActivatedAmount(), 0.001);

        // Built without the extra, the screen opens in balance mode, where the amount field is not
        // shown.
        GiftOperationsActivity balance = Robolectric.buildActivity(GiftOperationsActivity.class).setup().get();
        assertFalse(balance.findViewById(R.id.amountLayout).isShown());
        ((EditText) balance.findViewById(R.id.giftCardEt)).setText(CARD);
        balance.findViewById(R.id.transactionBtn).performClick();
        // The balance reported is the 30.00 activated, not the 50.00 sold, and after this message
        // the screen is finishing.
        confirm("Gift card balance: $30.00");
        assertTrue(balance.isFinishing());
    }

    @Test
    public void balanceOfACardNeverActivatedIsRefusedByTheHost() throws Exception {
        GiftOperationsActivity balance = Robolectric.buildActivity(GiftOperationsActivity.class).setup().get();
        ((EditText) balance.findViewById(R.id.giftCardEt)).setText("6000999988887777");
        balance.findViewById(R.id.transactionBtn).performClick();
        // An unactivated card yields the refusal text in a dialog, and unlike a successful enquiry
        // the screen stays open.
        waitForDialog("CARD NOT ACTIVE");
        assertFalse(balance.isFinishing());
    }

    /** A past sale holding two 25.00 gift cards (item type 4). */
    private void sellTwoGiftCardsOf25() throws InterruptedException {
        ProductEntity giftCard = new ProductEntity();
        giftCard.setItemID("GC25");
        giftCard.setUpc("GC25");
        giftCard.setName("Gift Card 25");
        giftCard.setTypeID(4);
        giftCard.setSellingPrice(25.0);
        ControllerItem.getInstance().insert(giftCard);
        PosTxnItemsEntity line = new PosTxnItemsEntity();
        line.setTxnNumber(SALE);
        line.setItemId("GC25");
        line.setItemName("Gift Card 25");
        // Quantity 2 at 25.0 each makes the 50.00 eligible total checked in the test.
        line.setQuantity(2);
        line.setSellingPrice(25.0);
        // A one-element array is a flag the insert callback can set from its lambda; waitFor polls
        // it so the test does not go on before the insert completes.
        boolean[] stored = {false};
        ControllerTxns.getInstance().insertPosTxnItem(line, id -> stored[0] = true);
        waitFor(() -> stored[0]);
    }
}
