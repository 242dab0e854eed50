/*
 * Collects a tab name, customer name and hold amount, then asks the card terminal for a credit
 * pre-authorization of that amount in cents. The amount field starts at 100.00 and is reformatted
 * as the user types. The result arrives in a shared transaction callback. On success it builds a
 * BarTabsEntity from the terminal response and its parsed ext data, saves it, prints a receipt,
 * and opens the home screen with the new tab. Failures and other result codes only show an error
 * dialog.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pax.poslink.PaymentResponse;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.BarTabsRepository;
import com.albezo.webservice.db.entity.BarTabsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.pax.PaxExtDataModel;
import com.albezo.webservice.pax.PaxExtDataParser;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.util.CurrencyUtil;

/**
 * Screen for opening a new bar tab by pre-authorizing a card.
 */
public class BarTabsPreAuthActivity extends BaseActivity {

    private static final String TAG = BarTabsPreAuthActivity.class.getSimpleName();
    private TextInputLayout layoutTabName, layoutCustomerName, layoutAmount;
    private TextInputEditText inputTabName, inputCustomerName,inputAmount;
    private MaterialButton btnAuthorize;
    /**
     * Holds the last amount text seen by the watcher, so the watcher can tell its own reformatting
     * apart from user edits.
     */
    private String tempAuthAmount;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_tabs_pre_auth);
        displayBackButton();
        setTitle(R.string.addNewBarTab);
        initViews();
    }


    private void initViews() {
        layoutTabName = findViewById(R.id.layoutTabName);
        inputTabName = findViewById(R.id.inputTabName);
        layoutCustomerName = findViewById(R.id.layoutCustomerName);
        inputCustomerName = findViewById(R.id.inputCustomerName);
        layoutAmount = findViewById(R.id.layoutAmount);
        inputAmount = findViewById(R.id.inputAmount);
        btnAuthorize = findViewById(R.id.btnAuthorize);

        // The default hold is set before the watcher is attached, so this initial text is not
        // reformatted.
        inputAmount.setText(CurrencyUtil.toTwoDecimals("100"));
        // Seeding the last-seen value keeps the first watcher call from comparing against null.
        tempAuthAmount = Util.validateNull(inputAmount.getText());

        inputAmount.addTextChangedListener(authAmountChangeWatcher);

        btnAuthorize.setOnClickListener(view -> {
            showProgressDialog(true);
            String authInputAmount = Util.validateNull(inputAmount.getText());

            // Non-positive amounts, such as zero, fall through to the default below.
            double authAmountInDouble = Util.getDouble(authInputAmount);
            if (authAmountInDouble <= 0) {
                // Fall back to 100.00 when the entered amount is not positive.
                authAmountInDouble = 100.00;
            }

            // The terminal takes the amount in cents, rounded to avoid floating error, e.g. 25.50
            // * 100 gives 2550; the fallback 100.00 sends 10000.
            DeviceTypeFactory.getPAXDevice(activity).
                        preAuth(Math.round(authAmountInDouble * 100), PaymentMode.CREDIT, txnCallback);

        });

    }

    /**
     * Pre Auth Amount Change Listener.
     */
   TextWatcher authAmountChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is left alone, so the user can clear the field before typing a new
            // amount.
            if (Util.isEmpty(s)) return;
            // The setText below re-enters this method; returning early when the text matches the
            // stored value stops further rounds once the text settles.
            if (tempAuthAmount.equalsIgnoreCase(s.toString())) return;

            // The raw text is stored before formatting, so the next call, triggered by setText,
            // compares against it.
            tempAuthAmount = s.toString();
            String formattedAmount = CurrencyUtil.toFormattedDecimals(tempAuthAmount);
            inputAmount.setText(formattedAmount);
            // Moves the cursor to the end of the reformatted text, so typing keeps appending
            // digits.
            setEditTextSelection(formattedAmount.length(), 0, inputAmount);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Payment Transaction Callback.
     */
    private final Callback<PaymentResponse> txnCallback = new Callback<PaymentResponse>() {
        @Override
        public void onSuccess(PaymentResponse paymentResponse) {
            Logger.info(TAG, "Transaction Success");
            showProgressDialog(false);
            // Only result code "000000" creates a tab; any other code shows the terminal's result
            // text and saves nothing.
            if (paymentResponse.ResultCode.equals("000000")) {
                BarTabsEntity tab = new BarTabsEntity();
                tab.setTabName(Util.validateNull(inputTabName.getText()));
                tab.setCustomerName(Util.validateNull(inputCustomerName.getText()));
                // The approved amount comes back in cents and is stored in major units, e.g.
                // "2550" becomes 25.5.
                tab.setAuthAmount(Util.getDouble(paymentResponse.ApprovedAmount) / 100);
                tab.setAuthCode(paymentResponse.AuthCode);
                tab.setAuthRefNo(paymentResponse.RefNum);
                // The masked account number from the response is what the tab list shows on each
                // row.
                tab.setCardNumber(paymentResponse.BogusAccountNum);
                tab.setCardType(paymentResponse.CardType);
                tab.setAppCryptogram(paymentResponse.CardType);
                tab.setAppCryptogramType(paymentResponse.CardType);
                tab.setAppIdentifier(paymentResponse.CardType);
                tab.setAppLabel(paymentResponse.CardType);
                tab.setAvsCode(paymentResponse.AvsResponse);
                tab.setCardHolderName(paymentResponse.CardType);
                tab.setEntryMode(paymentResponse.CardType);
                tab.setTroutd(paymentResponse.HostCode);

                // EMV and receipt details (AC, TVR, TSI and similar) are taken from the response's
                // ext data rather than its top-level fields.
                PaxExtDataModel extDataModel = PaxExtDataParser.parseExtData(paymentResponse, paymentResponse.ExtData);
                tab.setAc(extDataModel.getAC());
                tab.setArc(extDataModel.getARC());
                tab.setCid(extDataModel.getCID());
                tab.setCvm(String.valueOf(extDataModel.getCVM()));
                tab.setIad(extDataModel.getIAD());
                tab.setTsi(extDataModel.getTSI());
                tab.setTvr(extDataModel.getTVR());
                tab.setMid(extDataModel.getMID());
                tab.setRrn(paymentResponse.RetrievalReferenceNumber);
                tab.setTsn(extDataModel.getTSN());
                tab.setResultText(extDataModel.getResultText());

                // The auth time is stored as epoch milliseconds in text form for the list's date
                // formatter; the following lines reassign entry mode, cardholder name and app
                // fields from the ext data, replacing the values set above.
                tab.setAuthDate(String.valueOf(System.currentTimeMillis()));
                tab.setEntryMode(extDataModel.getEntryMode());
                tab.setCardHolderName(extDataModel.getPLNameOnCard());
                tab.setAppLabel(extDataModel.getAPPLAB());
                tab.setAppIdentifier(extDataModel.getAID());
                tab.setAppCryptogramType(extDataModel.getTCTYPE());
                tab.setAppCryptogram(extDataModel.getTC());

                // Blank customer or tab names fall back to the cardholder name from the card, so
                // list rows can show a name.
                if(Util.isEmpty(tab.getCustomerName()))
                    tab.setCustomerName(tab.getCardHolderName());
                if(Util.isEmpty(tab.getTabName()))
                    tab.setTabName(tab.getCardHolderName());

                // Create and save tab in local DB
                BarTabsRepository.getInstance().insertBarTab(tab, tabId -> {

                    // Printing a Pre Auth Receipt.
                    tab.setTabId(tabId);
                    // The tab id from the insert is set before printing and navigation, so both
                    // carry the saved row's id.
                    RcReceipt.getInstance(context).printAuthReceipt(tab);

                    // Open the home screen with the new tab
                    Bundle orderBundle = new Bundle();
                    // The home screen reads the tab under "BAR_TAB_OBJ", the same key the list
                    // screen uses for tabs without an order.
                    orderBundle.putSerializable("BAR_TAB_OBJ",tab);
                    startNewActivity(HomeActivity.class, false, orderBundle);

                });
            } else {
                // The progress dialog was already hidden above, so declined results only need the
                // error message.
                DialogUtils.showErrMessage(context, paymentResponse.ResultTxt);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            Logger.info(TAG, "Transaction onFailure");
            // Hides the progress shown when the authorize button was pressed, before reporting the
            // failure message.
            showProgressDialog(false);
            DialogUtils.showErrMessage(context, msg);
        }
    };
}
