/*
 * A cash drawer entry screen, created once per tab: open bank, close bank, miscellaneous cash
 * receipt or disbursement, and tip payout. The tab number passed in the arguments decides three
 * things: whether the receipt/disbursement radio group is shown, which transaction type code is
 * posted, and which local cash rows are written. On save the amount is validated and posted as an
 * account transaction. When the post succeeds, or when the device is offline and the request is
 * queued as background work, the fragment stores a local cash management row, updates the daily
 * cash summary, prints a receipt and calls the job callback.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.activity.EndDayProcessDetailsActivity;
import com.albezo.servio.activity.ManagementActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcApiRequestGenerator;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.JobCallback;
import com.albezo.webservice.db.controller.ControllerCashManagement;
import com.albezo.webservice.db.controller.ControllerCashSummary;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.AccountTransactionsEntity;
import com.albezo.webservice.db.entity.CashManagementEntity;
import com.albezo.webservice.db.entity.CashSummaryReportEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.service.ManagementWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Tab numbers outside 1 to 4 match no case in the switches below, so neither a transaction type
 * nor a cash management type is set for them.
 */
public class ManagementFragment extends BaseFragment {
    /* tab numbers - START */
    public static final int OPEN_BANK_TAB_NO = 1;
    public static final int CLOSE_BANK_TAB_NO = 2;
    public static final int MISC_CASH_TAB_NO = 3;
    public static final int TIP_PAYOUT_TAB_NO = 4;
    /* tab numbers - STOP */
    private static final String ARG_TAB_SECTION_NUMBER = "tab_section_number";
    /**
     * Set only in newInstance and not kept in the arguments Bundle. A fragment re-created by the
     * framework through the empty constructor therefore has a null callback, which the success
     * dialog checks for.
     */
    private JobCallback jobCallback;
    private RadioGroup radioGroupMiscCash;
    /**
     * Defaults to the open bank tab when the arguments lack the tab key.
     */
    private int tabSectionNumber = 1;
    // views
    private AppCompatRadioButton radioCashReceipt, radioCashDisbursement;
    private AppCompatEditText inputTxnAmount, inputRemarks;
    private MaterialButton btnSave;

    /**
     * Public no-argument constructor so the framework can re-create the fragment; state must come
     * from the arguments or setters.
     */
    public ManagementFragment() {
    }

    /**
     * Use this factory rather than the constructor so the tab number survives re-creation through
     * the arguments Bundle.
     */
    public static ManagementFragment newInstance(int tabSectionNumber, JobCallback jobCallback) {
        ManagementFragment fragment = new ManagementFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_SECTION_NUMBER, tabSectionNumber);
        fragment.setArguments(args);
        fragment.jobCallback = jobCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_management, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the tab number before touching views, because both the radio group visibility and the
     * close bank prefill depend on it.
     */
    private void initViews(View rootView) {
        Bundle bundle = getArguments();
        if(bundle != null) {
            if(bundle.containsKey(ARG_TAB_SECTION_NUMBER)) {
                tabSectionNumber = bundle.getInt(ARG_TAB_SECTION_NUMBER);
            }
        }
        radioGroupMiscCash = rootView.findViewById(R.id.radioGroupMiscCash);
        radioCashReceipt = rootView.findViewById(R.id.radioCashReceipt);
        radioCashDisbursement = rootView.findViewById(R.id.radioCashDisbursement);
        inputTxnAmount = rootView.findViewById(R.id.inputTxnAmount);
        inputRemarks = rootView.findViewById(R.id.inputRemarks);
        btnSave = rootView.findViewById(R.id.btnSave);
        if (tabSectionNumber == MISC_CASH_TAB_NO) {
            radioGroupMiscCash.setVisibility(View.VISIBLE);
        } else {
            radioGroupMiscCash.setVisibility(View.GONE);
        }
        // The watcher is attached before the initial setText, so the starting "0" also passes
        // through the formatter.
        inputTxnAmount.addTextChangedListener(txnAmountChangeWatcher);
        btnSave.setOnClickListener(v -> onSave());
        inputTxnAmount.setText(CurrencyUtil.toTwoDecimals("0"));
        // Prefill the expected closing balance from today's cash movements
        if (tabSectionNumber == CLOSE_BANK_TAB_NO){
            // The tender report result is not used here; that call only wraps the cash management
            // query. The inner callback may run off the main thread, which is why the field is set
            // through runOnUiThread.
            ControllerTxns.getInstance(context).getTenderReport(false, responseTenderEntityList -> ControllerCashManagement.getInstance().getCashManagementList(false, cashManagementEntityList -> {
                double openBankCalc = 0;
                double cashSaleCalc = 0;
                double cashRefundCalc = 0;
                double cashInCalc = 0;
                double cashOutCalc = 0;
                double tipPayoutCalc = 0;
                double closeBankCalc = 0;
                // A null or empty list leaves every sum at zero, so the field shows a zero
                // balance.
                if (cashManagementEntityList != null && cashManagementEntityList.size() > 0) {
                    for (CashManagementEntity cashMana : cashManagementEntityList) {
                        String cashManType = cashMana.getCashManagementType();
                        // Labels not listed are ignored. The labels match the ones written by
                        // saveCashManagement, so entries saved from these tabs feed back into this
                        // total.
                        switch (cashManType) {
                            case "OPEN BANK":
                                openBankCalc = openBankCalc + cashMana.getCashTransAmount();
                                break;
                            case "CASH SALE":
                                cashSaleCalc = cashSaleCalc + cashMana.getCashTransAmount();
                                break;
                            case "CASH REFUND":
                                cashRefundCalc = cashRefundCalc + cashMana.getCashTransAmount();
                                break;
                            case "CASH IN":
                                cashInCalc = cashInCalc + cashMana.getCashTransAmount();
                                break;
                            case "CASH OUT":
                                cashOutCalc = cashOutCalc + cashMana.getCashTransAmount();
                                break;
                            case "TIP PAYOUT":
                                tipPayoutCalc = tipPayoutCalc + cashMana.getCashTransAmount();
                                break;
                            case "CLOSE BANK":
                                closeBankCalc = closeBankCalc + cashMana.getCashTransAmount();
                                break;
                        }
                    }
                }
                // Expected drawer cash is money in minus money out, with earlier close bank
                // entries also subtracted. Example: open 100, sale 250, cash in 20, refund 30,
                // cash out 10, tip 15, no earlier close gives 370 - 55 = 315.
                double closeBankBalance = (openBankCalc + cashSaleCalc + cashInCalc) - (cashRefundCalc + cashOutCalc + tipPayoutCalc + closeBankCalc);
                activity.runOnUiThread(() -> inputTxnAmount.setText(CurrencyUtil.toTwoDecimals(closeBankBalance)));
            }));
        }
    }

    /**
     * Nothing happens when validation fails or no employee is logged in. Otherwise the progress
     * dialog stays up until the post returns or fails.
     */
    private void onSave() {
        if (isValid()) {
            LoggedInEmp loggedInEmp = CommonPreferences.getLoggedInEmp();
            if (loggedInEmp != null) {
                showProgressDialog(true);
                // The raw field text is kept for printing the receipt, while the parsed value goes
                // into the transaction.
                String txnAmount = Util.validateNull(inputTxnAmount.getText());
                AccountTransactionsEntity accountTxn = new AccountTransactionsEntity();
                try {
                    // Text that does not parse as a double is recorded as an amount of zero rather
                    // than aborting the save.
                    accountTxn.setAmount(Double.parseDouble(txnAmount));
                } catch (NumberFormatException e) {
                    accountTxn.setAmount(0);
                }
                accountTxn.setUserName(loggedInEmp.getUsername());
                accountTxn.setPassword(loggedInEmp.getEncryptedPassword());
                accountTxn.setPayModeID(PaymentMode.CASH.getCode());
                // The transaction date is in epoch seconds, not milliseconds.
                accountTxn.setTransactionDate(Calendar.getInstance().getTimeInMillis()/1000);
                AccountRegisterRequest accountRegistrationObj = CommonPreferences.getAccountRegistrationObj();
                if (accountRegistrationObj != null) {
                    // The register id is sent only when a registration object is stored; otherwise
                    // posID keeps the entity's default.
                    accountTxn.setPosID(accountRegistrationObj.getRegisterId());
                }
                // Transaction type codes: open bank 1, close bank 2, misc receipt 6, misc
                // disbursement 4, tip payout 7. The misc branch treats anything not marked as a
                // receipt as a disbursement; isValid has already required one of the two radios.
                switch (tabSectionNumber) {
                    case OPEN_BANK_TAB_NO:
                        accountTxn.setTransactionType(1);
                        break;
                    case CLOSE_BANK_TAB_NO:
                        accountTxn.setTransactionType(2);
                        break;
                    case MISC_CASH_TAB_NO:
                        if(radioCashReceipt.isChecked()) {
                            accountTxn.setTransactionType(6);
                        }
                        else {
                            accountTxn.setTransactionType(4);
                        }
                        break;
                    case TIP_PAYOUT_TAB_NO:
                        accountTxn.setTransactionType(7);
                        break;
                }
                RcWebServices.getInstance(context).postBatchAccountTxns(accountTxn, new Callback<RcResponse>() {
                    @Override
                    public void onSuccess(RcResponse data) {
                        showProgressDialog(false);
                        // Response code 0 means success; any other code shows the server message,
                        // and nothing is stored locally.
                        if (data.getResponseCode() == 0) {
                            // The amount is read again from the field when the response arrives,
                            // and the same tab number decides the summary column and the cash
                            // management label.
                            saveCashManagement(Util.getDouble(Util.validateNull(inputTxnAmount.getText())), tabSectionNumber);
                            saveDataForCashReportSummary(Util.validateNull(inputTxnAmount.getText()), tabSectionNumber);
                            // A close bank (type 2) receipt needs the tender report and the cash
                            // management list, so it is printed from inside those two nested
                            // queries. Every other type prints from the entered amount alone.
                            if (accountTxn.getTransactionType() == 2) {
                                ControllerTxns.getInstance(context).getTenderReport(false, responseTenderEntityList ->
                                        ControllerCashManagement.getInstance().getCashManagementList(false, cashManagementEntityList ->
                                                RcReceipt.getInstance(context).printCloseBankReceipts(txnAmount, responseTenderEntityList, cashManagementEntityList)));
                            }
                            else {
                                RcReceipt.getInstance(context).printManageBankReceipts(txnAmount, accountTxn.getTransactionType(), loggedInEmp);
                            }
                            // The form is cleared, the caller notified and the end-of-day activity
                            // closed only when the success dialog is dismissed, not when the
                            // response arrives.
                            DialogUtils.showSuccMessage(context, data.getResponseMessage(), dialog -> {
                                clearInputFields();
                                if (jobCallback != null) {
                                    jobCallback.onJobFinished();
                                }
                                if ((activity instanceof EndDayProcessDetailsActivity)) {
                                    activity.finish();
                                }
                            });
                        } else {
                            DialogUtils.showErrMessage(context, data.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String error) {
                        // Only offline response codes are queued. If the request body cannot be
                        // built, control falls through to the error dialog.
                        if(RcApiResponseCodes.isOfflineCodes(responseCode)) {
                            JSONObject reqBody = RcApiRequestGenerator.batchAccountTxnsRequestBody(accountTxn);
                            if(reqBody != null) {
                                // offline: queue the request to be sent once the network is back
                                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                                Data.Builder reqInput = new Data.Builder();
                                // The serialized request body travels to ManagementWorker under
                                // the "request" key.
                                reqInput.putString("request", reqBody.toString());
                                OneTimeWorkRequest.Builder inputReq = new OneTimeWorkRequest.Builder(ManagementWorker.class);
                                // The tag lets this queued work be looked up or cancelled by the
                                // worker's class name.
                                inputReq.addTag(ManagementWorker.class.getSimpleName());
                                inputReq.setConstraints(constraints);
                                inputReq.setInputData(reqInput.build());
                                WorkManager.getInstance().enqueue(inputReq.build());
                                // A synthetic success with code 0 runs the normal success path.
                                // That path hides the dialog, stores local rows and prints as
                                // though the post went through, so the work must not also run the
                                // error branch below.
                                onSuccess(new RcResponse(0, "Success"));
                                return;
                            }
                        }
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, error);
                    }
                });
            }
        }
    }

    /**
     * The summary table is updated in place once any row exists; otherwise a first row is
     * inserted. Updates are keyed by the start of the current day. The tip payout tab matches no
     * case in either branch, so it changes no summary column. On a first save it still inserts a
     * row that carries only the date.
     */
    private void saveDataForCashReportSummary(final String amount, int tabSectionNumber) {
        CashSummaryReportEntity cashSummaryReportEntity = new CashSummaryReportEntity();
        // getCount is asynchronous, so the radio state is read when the count returns, not when
        // the method is called.
        ControllerCashSummary.getInstance().getCount(count -> {
            if (count > 0) {
                switch (tabSectionNumber) {
                    case OPEN_BANK_TAB_NO:
                        ControllerCashSummary.getInstance().updateOpeningBalance(amount, RcDateFormatter.getDayStartTimeInMillis());
                        break;
                    case CLOSE_BANK_TAB_NO:
                        ControllerCashSummary.getInstance().updateClosingBalance(amount, RcDateFormatter.getDayStartTimeInMillis());
                        break;
                    case MISC_CASH_TAB_NO:
                        // In the summary, a misc cash receipt counts as cash pick-up and a
                        // disbursement counts as cash payout.
                        if (radioCashReceipt.isChecked()) {
                            ControllerCashSummary.getInstance().updateCashPickUp(amount, RcDateFormatter.getDayStartTimeInMillis());
                        } else {
                            cashSummaryReportEntity.setCashPayout(amount);
                            ControllerCashSummary.getInstance().updateCashPayout(amount, RcDateFormatter.getDayStartTimeInMillis());
                        }
                        break;
                }
            } else {
                // The first summary row is always inserted with id 1.
                cashSummaryReportEntity.setId(1L);
                switch (tabSectionNumber) {
                    case OPEN_BANK_TAB_NO:
                        cashSummaryReportEntity.setOpeningBalance(amount);
                        break;
                    case CLOSE_BANK_TAB_NO:
                        cashSummaryReportEntity.setClosingBalance(amount);
                        break;
                    case MISC_CASH_TAB_NO:
                        if (radioCashReceipt.isChecked()) {
                            cashSummaryReportEntity.setCashPickUp(amount);
                        }else {
                            cashSummaryReportEntity.setCashPayout(amount);
                        }
                        break;
                }
                // The row is dated at the start of the current day, the same value the update
                // calls use, so later saves that day can find it.
                cashSummaryReportEntity.setDate(RcDateFormatter.getDayStartTimeInMillis());
                ControllerCashSummary.getInstance().insert(cashSummaryReportEntity, id -> Logger.debug(ManagementActivity.class.getSimpleName(), String.valueOf(id)));
            }
        });
    }


    /**
     * Writes one ledger row per successful save. Its type label is the value the close bank
     * prefill in initViews sums by.
     */
    private void saveCashManagement(final double amount, int tabSectionNumber) {
        CashManagementEntity cashManagementEntity = new CashManagementEntity();
        // The employee id is left unset when no employee is logged in; the register id comes from
        // ApiPreferences instead of the registration object used in onSave.
        if (CommonPreferences.getLoggedInEmp() != null) {
            cashManagementEntity.setEmployeeId(CommonPreferences.getLoggedInEmp().getEmpId());
        }
        cashManagementEntity.setRegisterId(ApiPreferences.getRegisterId(context));
        cashManagementEntity.setDate(RcDateFormatter.getCurrentTimeStamp());
        cashManagementEntity.setCashTransAmount(amount);
        switch (tabSectionNumber) {
            case OPEN_BANK_TAB_NO:
                cashManagementEntity.setCashManagementType("OPEN BANK");
                break;
            case CLOSE_BANK_TAB_NO:
                cashManagementEntity.setCashManagementType("CLOSE BANK");
                break;
            case MISC_CASH_TAB_NO:
                if (radioCashReceipt.isChecked()){
                    cashManagementEntity.setCashManagementType("CASH IN");
                }else {
                    cashManagementEntity.setCashManagementType("CASH OUT");
                }
                break;
            case TIP_PAYOUT_TAB_NO:
                cashManagementEntity.setCashManagementType("TIP PAYOUT");
                break;
        }
        // The insert is asynchronous; its result is only logged.
        ControllerCashManagement.getInstance().insert(cashManagementEntity, idLong -> Logger.info(TAG, "Insert Row " + idLong));
    }

    /**
     * Checks run in order, and the amount check is skipped when the misc tab has no radio
     * selected. So at most one message is shown, although err is built by appending.
     */
    private boolean isValid() {
        boolean valid = true;
        String err = "";
        if(tabSectionNumber == MISC_CASH_TAB_NO) {
            if(!radioCashReceipt.isChecked() && !radioCashDisbursement.isChecked()) {
                valid = false;
                err += getString(R.string.please_select_cash_receipt_or_cash_disbursement_option) + "\n";
            }
        }
        if(valid) {
            // Only emptiness is checked here. A zero or unparseable amount passes and is handled
            // by onSave.
            if(Util.isEmpty(Util.validateNull(inputTxnAmount.getText()))) {
                valid = false;
                err += getString(R.string.please_enter_transaction_amount) + "\n";
            }
        }
        if(!Util.isEmpty(err)) {
            DialogUtils.showErrMessage(context, err);
        }
        return valid;
    }

    /**
     * Resetting to a formatted zero rather than empty text keeps the field in the same shape as on
     * first display. This setText also passes through the watcher.
     */
    private void clearInputFields() {
        inputTxnAmount.setText(CurrencyUtil.toTwoDecimals("0"));
        inputRemarks.setText("");
    }

    /**
     * Holds the last text the watcher handled. It stops the watcher from reformatting text it has
     * already stored, since each setText below fires onTextChanged again.
     */
    private String tempTxnAmount = "";
    TextWatcher txnAmountChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is left alone, so clearing the field leaves it empty until isValid
            // rejects it.
            if(!Util.isEmpty(s)) {
                // Re-entry ends when toFormattedDecimals returns its input unchanged. The next
                // callback then sees the same text that was stored in tempTxnAmount.
                if(!tempTxnAmount.equalsIgnoreCase(s.toString())) {
                    String amount = s.toString();
                    tempTxnAmount = amount;
                    amount = CurrencyUtil.toFormattedDecimals(amount);
                    inputTxnAmount.setText(amount);
                    // Formatting replaces the whole text, so the cursor is moved back to the end
                    // of the new value.
                    setEditTextSelection(amount.length(), 0, inputTxnAmount);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
