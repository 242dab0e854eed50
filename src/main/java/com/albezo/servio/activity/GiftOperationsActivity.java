/*
 * Activates a gift card against a recorded sale, or checks a gift card's balance, depending on a
 * boolean intent extra. For activation, it loads the sale's existing activations and its
 * gift-eligible total from the transaction store. It then checks that the entered amount fits in
 * the part not yet activated, sends an activation request to the gift service, prints a receipt
 * and stores a new activation record. A balance enquiry sends a zero-amount request and shows the
 * returned balance. When the card-tap button set isPaxDevice and the card field is blank, the card
 * number is read through the PAX reader first, and its callback continues into activation or the
 * balance check; view updates from asynchronous callbacks run inside runOnUiThread.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.custom.TextInputAutoCompleteTextView;
import com.albezo.servio.transaction.PaxPosLinkTransactionProcess;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.GiftCardActivationEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.giftsts.RcSTSRequest;
import com.albezo.webservice.giftsts.RcSTSResponse;
import com.albezo.webservice.giftsts.STSConstants;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftOperationsActivity extends BaseActivity {

    /**
     * Intent extra key: true opens activation mode; false or absent opens balance enquiry mode.
     */
    public static final String IS_ACTIVATION = "IS_ACTIVATION";
    private TextInputLayout giftCardLayout, amountLayout, transactionNumberLayout;
    private TextInputEditText giftCardEt ;
    private TextInputAutoCompleteTextView transactionNumberEt;
    private TextInputEditText amountEt;
    private AppCompatTextView giftEligibleTranAmount, giftAlreadyApprovedAmount;
    /**
     * Set true only by onCardTap and kept for the life of the activity. Once set, a blank card
     * field passes validation, and a blank card number is read through the PAX reader instead.
     */
    private boolean isPaxDevice;

    /**
     * Replaced by the list that getEligibleTransaction delivers, then used to back the dropdown
     * adapter for the transaction number field.
     */
    private List<String> transactionNumberList = new ArrayList<>();
    private boolean isActivation = false;
    /**
     * Last raw amount text the watcher formatted, compared so that the watcher's own setText does
     * not start another round of reformatting.
     */
    private String tempSellingPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_operations);
        displayBackButton();
        // Must be read before initViews, which hides or fills fields according to the mode.
        isActivation = getIntent().getBooleanExtra(IS_ACTIVATION,false);
        if(isActivation){
            setTitle(R.string.gift_activation);
        }else{
            setTitle(R.string.gift_balance_enquiry);
        }
        initViews();
    }

    private void initViews(){
        giftCardEt = findViewById(R.id.giftCardEt);
        amountEt = findViewById(R.id.amountEt);
        transactionNumberEt = findViewById(R.id.transactionNumberEt);
        giftEligibleTranAmount = findViewById(R.id.giftEligibleTranAmount);
        giftAlreadyApprovedAmount = findViewById(R.id.giftAlreadyApprovedAmount);
        giftCardLayout =findViewById(R.id.giftCardLayout);
        amountLayout = findViewById(R.id.amountLayout);
        transactionNumberLayout = findViewById(R.id.transactionNumberLayout);

        MaterialButton transactionBtn = findViewById(R.id.transactionBtn);
        MaterialButton btnCardTap = findViewById(R.id.btn_card_tap);
        btnCardTap.setOnClickListener(this::onCardTap);
        // Attached in both modes, although the amount field is hidden during a balance enquiry.
        amountEt.addTextChangedListener(amountChangeWatcher);
        // Balance mode hides the amount, transaction and already-approved views and relabels the
        // button; only activation mode loads the eligible transaction list.
        if(!isActivation){
            giftAlreadyApprovedAmount.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            transactionNumberLayout.setVisibility(View.GONE);
            transactionBtn.setText(getString(R.string.check_balance));
        }else{
            populateEligibleTransactions();
        }
        transactionBtn.setOnClickListener(v -> {
            // In balance mode the progress dialog shown here is closed later by the reader or
            // request callbacks, not in this listener.
            if(isValid()){
                if (isActivation) {
                    processActivation();
                } else {
                    showProgressDialog(true);
                    // A typed card number always wins; the reader is used only when tapping was
                    // chosen and the field is empty.
                    if(isPaxDevice && Util.isEmpty(Util.validateNull(giftCardEt.getText()))){
                        initiatePaxReader();
                    }else {
                        checkBalance();
                    }
                }
            }
        });
        giftCardLayout.setHint(getString(R.string.gift_card_no));
    }

    /**
     * Runs two nested store lookups, activations first and then the sale total, and applies the
     * checks on the UI thread. Each failed check hides the progress dialog and returns before any
     * request is sent. Example: total 100.00, already activated 60.00 and amount 50.00 gives
     * 110.00 > 100.00, so the remaining-amount error shows 60.00 and 40.00.
     */
    private void processActivation(){
        String tranID = Util.validateNull(transactionNumberEt.getText());
        showProgressDialog(true);
        // First get card activation details
        ControllerTxns.getInstance().getCardActivationsByTransaction(tranID, cardActivations -> {
            // Then get transaction amount
            ControllerTxns.getInstance().getProductsByTxnNo(tranID, totalAmount -> {
                runOnUiThread(() -> {
                    // No amount means the transaction number is unknown
                    if (totalAmount == null) {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(GiftOperationsActivity.this,
                                getString(R.string.invalid_gift_transaction_number));
                        return;
                    }
                    // A zero total only hides the label and does not stop the flow; the amount
                    // check below then rejects any positive amount, for example 0.00 < 25.00.
                    if (totalAmount > 0.0) {
                        // Show eligible transaction amount
                        giftEligibleTranAmount.setVisibility(View.VISIBLE);
                        giftEligibleTranAmount.setText(getString(R.string.total_gift_eligible_transaction_amount_s,
                                CurrencyUtil.toTwoDecimals(totalAmount)));
                    } else {
                        giftEligibleTranAmount.setVisibility(View.GONE);
                    }

                    // Stays 0.0 when the sale has no activations, and then the already-approved
                    // label keeps whatever visibility it had before.
                    double totalPrevioustranactionActivatedAmount = 0.0;
                    if(cardActivations.size()>0){
                        // Calculate total activated amount from card activations
                        for (GiftCardActivationEntity activation : cardActivations) {
                            totalPrevioustranactionActivatedAmount += activation.getActivatedAmount();
                        }
                        // Show already approved amount
                        if (totalPrevioustranactionActivatedAmount > 0.0) {
                            giftAlreadyApprovedAmount.setVisibility(View.VISIBLE);
                            giftAlreadyApprovedAmount.setText(getString(R.string.already_approved_amount_s,
                                    CurrencyUtil.toTwoDecimals(totalPrevioustranactionActivatedAmount)));
                        } else {
                            giftAlreadyApprovedAmount.setVisibility(View.GONE);
                        }
                    }

                    // Perform validations
                    if (totalAmount < Double.parseDouble(Util.validateNull(amountEt.getText()))) {
                        // Reached when the amount alone exceeds the eligible total, for example
                        // amount 120.00 against total 100.00. The error goes on the field rather
                        // than into a dialog.
                        amountLayout.setError(getString(R.string.please_provide_a_valid_amount));
                        amountLayout.requestFocus();
                        showProgressDialog(false);
                        return;
                    }

                    double totalApprovedAmount = totalPrevioustranactionActivatedAmount;
                    // Exact equality of the sum and the total means nothing remains to activate;
                    // for example, two activations of 50.00 against a total of 100.00.
                    if (totalAmount == totalApprovedAmount) {
                        DialogUtils.showErrMessage(GiftOperationsActivity.this,
                                getString(R.string.error_message_gift_amount_fully_activated));
                        showProgressDialog(false);
                        return;
                    }

                    // Checks the sum of prior activations and this amount, so a total of 100.00
                    // with 70.00 approved rejects 40.00 but accepts 30.00.
                    if (totalAmount < totalApprovedAmount +Double.parseDouble(Util.validateNull(amountEt.getText()))) {
                        DialogUtils.showErrMessage(GiftOperationsActivity.this,
                                getString(R.string.error_message_gift_amount_remaining,
                                        CurrencyUtil.toTwoDecimals(totalApprovedAmount),
                                        CurrencyUtil.toTwoDecimals(totalAmount - totalApprovedAmount)));
                        showProgressDialog(false);
                        return;
                    }
                    // All validations passed, proceed with activation
                    if(isPaxDevice && Util.isEmpty(Util.validateNull(giftCardEt.getText()))){
                        initiatePaxReader();
                    }else {
                        activation();
                    }
                });
            });
        });
    }

    /**
     * Passes null as the second argument and PaymentMode.GIFT. A successful read puts the card
     * number into giftCardEt, because activation and checkBalance both take the number from that
     * field. The progress dialog stays open through the read.
     */
    private void initiatePaxReader(){
        new PaxPosLinkTransactionProcess(context, null, PaymentMode.GIFT, new Callback<RcResponse>(){
            @Override
            public void onSuccess(RcResponse result) {
                // Any nonzero response code counts as a failed read, even inside onSuccess.
                if (result.getResponseCode() == 0) {
                    String cardNumber = result.getResponseMessage();
                    // This has to happen before the calls below, since they read the card number
                    // back from the field.
                    giftCardEt .setText(cardNumber);
                    if (isActivation) {
                        activation();
                    } else {
                        checkBalance();
                    }
                } else {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, getString(R.string.failed_to_read_gift_card));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(activity, message, activity.getString(R.string.failed_to_read_gift_card));
            }
        });
    }


    /**
     * Builds an ACTIVATION request from the stored gift merchant and terminal IDs, the card number
     * and the entered amount, with an empty transaction id.
     */
    private void activation() {
        RcSTSRequest request = new RcSTSRequest();
        request.setMerchantNumber(ApiPreferences.getGiftMerchantID(context));
        request.setTerminalID(ApiPreferences.getGiftTerminalID(context));
        request.setCardNumber(Util.validateNull(giftCardEt.getText()));
        request.setTransactionId("");
        request.setTransactionAmount(Double.parseDouble(Util.validateNull(amountEt.getText())));
        request.setActionCode(STSConstants.STSGiftProcessOption.ACTIVATION);
        request.printRequest();

        RcWebServices.getInstance(context).giftOperations(request, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                RcSTSResponse response = new RcSTSResponse(STSConstants.STSGiftProcessOption.REDEMPTION,result);
                 // Response code "00" or "0" counts as success; any other code shows the service's
                 // response text.
                 if (response.getResponseCode().equals("00") || response.getResponseCode().equals("0")) {
                     String amountBalance = CurrencyUtil.toFormattedDecimals(response.getAmountBalance());
                     // Prints the entered amount and the formatted remaining balance. The flag is
                     // true here and false in checkBalance, which marks the two kinds of receipt
                     // apart.
                     RcReceipt.getInstance(context).printGiftActivationAndBalance(true, Util.validateNull(amountEt.getText()),amountBalance);
                     // Create and store gift card activation record
                     GiftCardActivationEntity activation = new GiftCardActivationEntity();
                     // The stored record ties the amount to the transaction number;
                     // processActivation and showTransactionInfo add these records up to get the
                     // already-approved figure.
                     activation.setActivatedAmount(Double.parseDouble(Util.validateNull(amountEt.getText())));
                     activation.setTransactionNumber(Util.validateNull(transactionNumberEt.getText()));
                     DbController.addDelay();
                     ControllerTxns.getInstance().insertGiftActivation(activation);
                     runOnUiThread(() -> {
                         showProgressDialog(false);
                         // Queries the store again so that the eligible and already-approved
                         // labels reflect the stored activations.
                         showTransactionInfo(Util.validateNull(transactionNumberEt.getText()));
                         DialogUtils.showSuccMessage(context, getString(R.string.activated_amount, Util.validateNull(amountEt.getText())));
                         showTransactionInfo(Util.validateNull(transactionNumberEt.getText()));
                         // Clears the amount and card fields but keeps the transaction number, so
                         // another card can be activated against the same sale.
                         amountEt.setText("");
                         giftCardEt.setText("");
                     });
                } else {
                     runOnUiThread(() -> {
                         showProgressDialog(false);
                         DialogUtils.showErrMessage(context, response.getResponseText());
                     });
                 }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Network or service failure: only the dialog is closed and the message shown, and
                // nothing is printed or stored.
                runOnUiThread(() -> {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                });
            }
        });
    }

    /**
     * Sends a BALANCE_ENQUIRY with amount 0.00 and an empty transaction id, using the same
     * merchant and terminal IDs as activation.
     */
    private void checkBalance(){
        RcSTSRequest request = new RcSTSRequest();
        request.setMerchantNumber(ApiPreferences.getGiftMerchantID(context));
        request.setTerminalID(ApiPreferences.getGiftTerminalID(context));
        request.setCardNumber(Util.validateNull(giftCardEt.getText()));
        request.setTransactionId("");
        request.setTransactionAmount(0.00);
        request.setActionCode(STSConstants.STSGiftProcessOption.BALANCE_ENQUIRY);
        request.printRequest();
        RcWebServices.getInstance(context).giftOperations(request, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                RcSTSResponse response = new RcSTSResponse(STSConstants.STSGiftProcessOption.REDEMPTION,result);
                 if (response.getResponseCode().equals("00") || response.getResponseCode().equals("0")) {
                     runOnUiThread(() -> {
                         showProgressDialog(false);
                             // Dismissing the balance dialog finishes the activity, so each
                             // enquiry ends the screen.
                             DialogUtils.showMessageDialog(context,
                                     getString(R.string.gift_balance,
                                             CurrencyUtil.toFormattedDecimals(response.getAmountBalance())),
                                     d -> finish());
                         // "0.00" fills the amount slot on the receipt because an enquiry has no
                         // transaction amount.
                         RcReceipt.getInstance(context).printGiftActivationAndBalance(false, "0.00" ,
                                 CurrencyUtil.toFormattedDecimals(response.getAmountBalance()));
                         giftCardEt.setText("");
                     });

                 } else {
                     runOnUiThread(() -> {
                         showProgressDialog(false);
                         DialogUtils.showErrMessage(context, response.getResponseText());
                     });
                 }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                runOnUiThread(() -> {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                });
            }
        });

    }

    /**
     * Every check runs instead of stopping at the first failure, so all field errors appear
     * together. Each branch also clears its error when the field is valid.
     */
    private boolean isValid(){
        boolean isValid = true;
        // The card number is required only when tapping was not chosen; after a tap the reader may
        // supply it.
        if(!isPaxDevice && Util.isEmpty(giftCardEt.getText())){
            giftCardLayout.setError(getString(R.string.empty_input_error_msg));
            isValid = false;
        }else{
            giftCardLayout.setError(null);
        }
        if(isActivation){
            if(Util.isEmpty(transactionNumberEt.getText())){
                transactionNumberLayout.setError(getString(R.string.empty_input_error_msg));
                isValid = false;
            }else{
                transactionNumberLayout.setError(null);
            }
            // The short-circuit || keeps parseDouble from seeing empty text. Text that parses to
            // zero, such as "0.00", is rejected like empty text.
            if(Util.isEmpty(amountEt.getText())||0.00 == Double.parseDouble(Util.validateNull(amountEt.getText()))){
                amountLayout.setError(getString(R.string.empty_input_error_msg));
                isValid = false;
            }else{
                amountLayout.setError(null);
            }
        }
        return isValid;
    }

    /**
     * The adapter is built on the UI thread after the asynchronous list arrives. Choosing a
     * suggestion shows that sale's figures, and any edit to the field hides them.
     */
    private void populateEligibleTransactions(){
        ControllerTxns.getInstance().getEligibleTransaction(t -> {
            // The adapter is built from this list.
            transactionNumberList = t;
            runOnUiThread(() -> {
                ArrayAdapter adapter = new ArrayAdapter(context,
                        android.R.layout.simple_list_item_1, transactionNumberList);
                transactionNumberEt.setAdapter(adapter);
            });
        });
        // Shows the sale's eligible and already-approved amounts as soon as a suggestion is
        // picked, before any activation is attempted.
        transactionNumberEt.setOnItemClickListener((parent, view, position, id) -> {
            showTransactionInfo((String) parent.getItemAtPosition(position));
        });
        transactionNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides both labels on every edit, so figures from a previously chosen sale are
                // not left showing beside a different number.
                giftEligibleTranAmount.setVisibility(View.GONE);
                giftAlreadyApprovedAmount.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Runs the same two lookups as processActivation but only updates the labels, with no
     * validation, no dialogs and no request.
     */
    private void showTransactionInfo(String tranID){
        ControllerTxns.getInstance().getCardActivationsByTransaction(tranID, cardActivations -> {
            ControllerTxns.getInstance().getProductsByTxnNo(tranID, totalAmount -> {
                runOnUiThread(() -> {
                    if (totalAmount > 0.0) {
                        giftEligibleTranAmount.setVisibility(View.VISIBLE);
                        giftEligibleTranAmount.setText(getString(R.string.total_gift_eligible_transaction_amount_s,
                                CurrencyUtil.toTwoDecimals(totalAmount)));
                    } else {
                        giftEligibleTranAmount.setVisibility(View.GONE);
                    }
                    // An empty activation list leaves the already-approved label's visibility
                    // unchanged.
                    if(cardActivations.size()>0){
                        // Calculate total activated amount from card activations
                        double totalActivatedAmount = 0.0;
                        for (GiftCardActivationEntity activation : cardActivations) {
                            totalActivatedAmount += activation.getActivatedAmount();
                        }

                        // Show already approved amount
                        if (totalActivatedAmount > 0.0) {
                            giftAlreadyApprovedAmount.setVisibility(View.VISIBLE);
                            giftAlreadyApprovedAmount.setText(getString(R.string.already_approved_amount_s,
                                    CurrencyUtil.toTwoDecimals(totalActivatedAmount)));
                        } else {
                            giftAlreadyApprovedAmount.setVisibility(View.GONE);
                        }
                    }

                });
            });
        });

    }

    /**
     * Reformats the amount with CurrencyUtil as the user types and keeps the cursor at the end of
     * the text.
     */
    TextWatcher amountChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // setText below calls onTextChanged again with the formatted text. The formatted text
            // becomes tempSellingPrice and is formatted again; once formatting returns the same
            // text, the equality check stops the loop.
            if(!Util.isEmpty(s) && !tempSellingPrice.equalsIgnoreCase(s.toString()) ){
                String tempPrice = s.toString();
                tempSellingPrice =tempPrice;
                String newText = CurrencyUtil.toFormattedDecimals(tempPrice);
                amountEt.setText(newText);
                // Puts the cursor after the last character, since setText would otherwise move it.
                int pos = newText.length();
                setEditTextSelection(pos, 0, amountEt);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Records that the card reader should be used. Activation still validates and runs the full
     * store checks before reading the card. A balance enquiry goes straight to the reader without
     * validation, even when a card number has been typed.
     */
    public void onCardTap(View view) {
        isPaxDevice = true;
        if(isActivation){
            if (isValid()) {
                processActivation();
            }
        }else {
            showProgressDialog(true);
            initiatePaxReader();
        }
    }
}
