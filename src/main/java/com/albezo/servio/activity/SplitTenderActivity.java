/*
 * Runs the split-payment screen of a checkout. The remaining due amount in TempTxnData is divided
 * either by a chosen number of payers or, when the screen is opened from an order's split checks,
 * by the item totals of each check, and each tender is sent to the device one at a time. onCreate
 * loads the order's checks in the background, and initViews wires the amount field, the split
 * radio buttons and the watchers; setTransactionDetails refreshes the totals and the suggested
 * amount after every change. A tender tap goes through onTenderButtonClick to
 * validateFeesAndProcess, which may add fee items before calling the device, and the shared
 * txnCallback passes each result to validatePayment, which either prepares the next tender or
 * opens FinalCheckoutActivity once nothing is due.
 */
package com.albezo.servio.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.relation.CheckWithItems;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.PayAnyWhereTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcTxnNumberGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SplitTenderActivity extends BaseActivity implements PayAnyWhereConstants {
    private static final String TAG = SplitTenderActivity.class.getSimpleName();
    /**
     * The three split-by-number fields are static, so they are shared by every instance and keep
     * their values after the activity closes until clearSplitByNumberData resets them.
     * splitByNumber is how many payments the remaining due is still divided into.
     */
    private static double splitAmountToPay;
    private static int splitByNumber = 1;
    private static boolean isSplitByNumber;
    public static final String TRANS_TYPE = "TRANS_TYPE";
    private TransactionType transType;
    /**
     * Holds the last text the amount watcher accepted. Comparing against it stops the watcher from
     * reprocessing its own setText calls.
     */
    private String tempAmountToPay = "";
    /**
     * Change owed to the customer, computed by etAmountToPayWatcher and copied into
     * TempTxnData.changeAmount when a tender button is tapped.
     */
    private double change = 0D;
    private double amountToPay = 0D;
    /**
     * Set only by setPaymentDetails: it becomes true when no split tender has been recorded yet,
     * so back navigation is blocked once any partial payment exists.
     */
    private boolean isCanGoBack = false;
    private TextView tvAmountTotal, tvAmountDue, tvTenderTotalAmountPaid;
    private EditText etAmountToPay;
    private LinearLayout llPaymentDetails;
    private RadioGroup radioGroupSplitByNumber;
    private RadioButton btnSplitByUp;
    private EditText edtSplitByUp;
    private List<PosTxnSplitTenderEntity> rcSplitTendersList;
    private PaymentMode payMode;
    private FeeDetailsItem tenderFeeDetails = null, rebateFeeDetails = null;
    private List<CheckWithItems> checkWithItemsList = new ArrayList<>();
    private RecyclerView checkdividerRecy;
    private CheckDividerAdapter checkDividerAdapter;
    private long orderId;
    private boolean isFromOrderSplitCheck;
    /**
     * selectedId is the highlighted check. clickedCheckId must be non-zero for a tender tap to
     * proceed in split-check mode and is cleared on each tap. LastTransactionCheckId lets onResume
     * re-arm clickedCheckId.
     */
    private int selectedId, LastTransactionCheckId, clickedCheckId;
    private AppCompatTextView labelSplitAmount;
    /**
     * Check IDs already paid on this screen. The adapter renders these as disabled, and
     * onTenderButtonClick compares the count with the number of checks.
     */
    private final List<Integer> numberOfChecksPaid = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_tender);

        displayBackButton();
        setTitle(R.string.title_activity_split_tender);

        Intent intent = getIntent();
        // With no TRANS_TYPE extra, the screen treats the payment as a sale.
        if (intent != null && intent.hasExtra(TRANS_TYPE)) {
            this.transType = (TransactionType) intent.getSerializableExtra(TRANS_TYPE);
        } else {
            this.transType = TransactionType.SALE;
        }

        checkdividerRecy = findViewById(R.id.checkdividerRecy);
        if (intent != null && intent.hasExtra(SplitCheckByItemActivity.IS_FROM_ORDER_SPLIT_CHECK)) {
            isFromOrderSplitCheck = intent.getBooleanExtra(SplitCheckByItemActivity.IS_FROM_ORDER_SPLIT_CHECK, false);
            orderId = intent.getLongExtra(SplitCheckByItemActivity.ORDER_ID, 0l);
            if (isFromOrderSplitCheck) {
                // Loads checks off the main thread. The UI part is posted with runOnUiThread from
                // a background thread, so it runs after onCreate returns, by which time initViews
                // has assigned etAmountToPay and the other views it touches.
                AsyncTask.execute(() -> {
                    List<CheckWithItems> checkWithItems = ControllerOrder.getInstance().getSynchronousChecksWithCheckItems(orderId);
                    activity.runOnUiThread(() -> {
                        checkWithItemsList = checkWithItems;

                        checkdividerRecy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        checkdividerRecy.addItemDecoration(new DividerItemDecoration(context, RecyclerView.HORIZONTAL));
                        checkDividerAdapter = new CheckDividerAdapter();
                        checkdividerRecy.setAdapter(checkDividerAdapter);

                        // Drops checks whose items sum to zero before they are shown. This also
                        // lowers the list size that onTenderButtonClick uses to detect the last
                        // unpaid check.
                        Iterator<CheckWithItems> i = checkWithItemsList.iterator();
                        while (i.hasNext()) {
                            double amount = getTotalCheckAmount(i.next());
                            if (amount == 0d) {
                                i.remove(); // Remove the current element from the iterator and the list.
                            }
                        }
                        checkDividerAdapter.updateSplitCheckItemList(checkWithItemsList);


                        double checkTotal = 0;
                        for (CheckWithItems finalOrderChecksEntity : checkWithItemsList) {
                            List<OrderCheckItemEntity> orderCheckItems = finalOrderChecksEntity.getOrderCheckItemEntities();
                            for (OrderCheckItemEntity orderCheckItemEntity : orderCheckItems) {
                                checkTotal = orderCheckItemEntity.getItemAmount();
                            }
                        }
                        double totalCheckAmount = 0d;
                        // With no non-zero checks, the amount fields keep the values that
                        // initViews set from TempTxnData.
                        if (checkWithItemsList.isEmpty()) {
                            return;
                        }
                        // Preselects the first check. Its item total becomes the amount to pay,
                        // and selectedId, clickedCheckId and LastTransactionCheckId all point to
                        // it, so a tender can be tapped without first choosing a check.
                        CheckWithItems firstCheck = checkWithItemsList.get(0);
                        List<OrderCheckItemEntity> orderCheckItemEntities = firstCheck.getOrderCheckItemEntities();
                        for (OrderCheckItemEntity orderCheckItemEntity : orderCheckItemEntities) {
                            totalCheckAmount += orderCheckItemEntity.getItemAmount();
                        }
                        selectedId = checkWithItemsList.get(0).getOrderChecksEntity().getCheckID();


                        clickedCheckId = selectedId;
                        LastTransactionCheckId = selectedId;
                        TempTxnData.txnAmountToPay = CurrencyUtil.toTwoDecimalsDouble(totalCheckAmount);
                        etAmountToPay.setText(String.valueOf(CurrencyUtil.toTwoDecimalsDouble(totalCheckAmount)));
                        setTransactionDetails();

                    });

                });

            }
        } else {
            isFromOrderSplitCheck = false;
        }


        initViews();
    }

    /**
     * Binds the views and restores state. The listeners are attached before setTransactionDetails
     * and setSplitRadioButtonFocus run, so those initial calls already pass through the watchers
     * and the radio listener.
     */
    private void initViews() {
        rcSplitTendersList = new ArrayList<>();
        tvAmountTotal = findViewById(R.id.tenderTotalAmount);
        tvAmountDue = findViewById(R.id.tenderDueAmount);
        tvTenderTotalAmountPaid = findViewById(R.id.tv_tender_total_amount_paid);
        labelSplitAmount = findViewById(R.id.labelSplitAmount);
        etAmountToPay = findViewById(R.id.edtTenderAmountToPay);
        llPaymentDetails = findViewById(R.id.ll_transaction_payment_details);
        radioGroupSplitByNumber = findViewById(R.id.radioGroupSplitByNumber);
        RadioButton split_by1 = findViewById(R.id.split_by1);
        // Checked before the change listener is attached, so this initial selection does not mark
        // the screen as split-by-number.
        split_by1.setChecked(true);
        btnSplitByUp = findViewById(R.id.split_by_up);
        edtSplitByUp = findViewById(R.id.edt_split_by_up);
        edtSplitByUp.addTextChangedListener(edtSplitByUpWatcher);

        // Any radio choice switches to split-by-number mode and shows the "up" button in place of
        // its edit box. onSplitByNumberBtnClicked then sets the divisor and refreshes the amount.
        radioGroupSplitByNumber.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != -1) {
                isSplitByNumber = true;
                btnSplitByUp.setVisibility(View.VISIBLE);
                edtSplitByUp.setVisibility(View.GONE);
                onSplitByNumberBtnClicked(checkedId);
            }
        });

        // The amount field should not open the keyboard as soon as the screen appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etAmountToPay.getWindowToken(), 0);
        }

        // On focus the cursor moves to the end of the amount, so typing appends digits.
        etAmountToPay.setOnFocusChangeListener((view, b) -> {
            if (b) {
                etAmountToPay.setSelection(etAmountToPay.getText().length());
            }
        });
        tempAmountToPay = etAmountToPay.getText().toString();
        etAmountToPay.addTextChangedListener(etAmountToPayWatcher);
        setTransactionDetails();
        // Re-selects the radio button that matches the static splitByNumber left from an earlier
        // split payment. When that number is not 1, the check change fires the radio listener.
        setSplitRadioButtonFocus();
        setPaymentDetails(TempTxnData.txnNumber);

        if (isFromOrderSplitCheck) {
            setDataForSplitChecks();
        }
    }

    /**
     * In split-check mode the amount comes from the selected check and cannot be edited, and the
     * check list replaces the split-by-number buttons.
     */
    private void setDataForSplitChecks() {
        etAmountToPay.setEnabled(false);
        checkdividerRecy.setVisibility(View.VISIBLE);
        radioGroupSplitByNumber.setVisibility(View.GONE);
        labelSplitAmount.setText(getString(R.string.splitCheckAmount));
    }

    /**
     * Called after each approved tender. More tendering is needed while the rounded due amount is
     * positive, or while it is negative for an exchange or return. Otherwise the transaction
     * numbers are saved and checkout finishes. The cash drawer opens for a cash tender in either
     * case.
     */
    private void validatePayment() {
        if (Util.round2(TempTxnData.txnTotalDue) > 0 || (TempTxnData.txnTotalDue < 0 && (TempTxnData.isExchangeTxn || TempTxnData.isReturnTxn))) {
            // Drops the divisor by one so the remaining due is spread over the payers still left.
            // For example, with 90 due split 3 ways, one payment of 30 leaves 60 due, divided by 2
            // to give 30.
            if (splitByNumber > 1) {
                splitByNumber = splitByNumber - 1;
            }
            // Marks the just-paid check. Zeroing LastTransactionCheckId stops onResume from
            // re-arming the paid check for another tender.
            if (isFromOrderSplitCheck && selectedId != 0) {
                LastTransactionCheckId = 0;
                numberOfChecksPaid.add(selectedId);
                checkDividerAdapter.notifyDataSetChanged();
            }
            setTransactionDetails();
            setPaymentDetails(TempTxnData.txnNumber);
        } else {
            RcTxnNumberGenerator.saveTransactionNumbers();
            startNewActivity(FinalCheckoutActivity.class, false);
        }
        if (payMode != null && payMode.getCode() == PaymentMode.CASH.getCode()) {
            DeviceTypeFactory.getDevice(activity).openCashDrawer();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only when no split tender has been recorded. The split flag and any
        // applied edge fee are rolled back so the previous screen recomputes the sale items
        // without them.
        if (this.isCanGoBack) {
            TempTxnData.isSplitTxn = false;
            if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.isEdgeFeeApplied) {
                TempTxnData.isEdgeFeeApplied = false;
                TempSaleItems.reUpdateTempSaleItems(true);
            }
            super.onBackPressed();
        } else {
            DialogUtils.showMessageDialog(context, getString(R.string.please_complete_transaction));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Refreshes the total and due labels and proposes an amount. In split-by-number mode this is
     * the due amount divided by splitByNumber, rounded to two decimals (100 / 3 = 33.333 becomes
     * 33.33). In split-check mode it is the selected check's amount, and otherwise it is the full
     * due amount. Setting the text fires etAmountToPayWatcher, which recalculates change.
     */
    private void setTransactionDetails() {
        tvAmountTotal.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnTotal));
        tvAmountDue.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue));

        if (isSplitByNumber) {
            splitAmountToPay = TempTxnData.txnTotalDue / splitByNumber;
            // Rounds by formatting to two decimals and parsing the result back, so the stored
            // split amount matches what is shown.
            splitAmountToPay = Double.parseDouble(CurrencyUtil.toTwoDecimals(splitAmountToPay));
            etAmountToPay.setText(CurrencyUtil.toTwoDecimals(splitAmountToPay));
        } else {
            if (isFromOrderSplitCheck) {
                etAmountToPay.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnAmountToPay));
            } else {
                etAmountToPay.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue));
            }
        }
        etAmountToPay.setSelection(etAmountToPay.getText().length());

        tvTenderTotalAmountPaid.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue));
    }

    /**
     * Rebuilds one row per recorded split tender, showing its mode, amount, auth code and
     * reference number. It also sets isCanGoBack: any recorded tender blocks going back, while a
     * null transaction number or an empty list allows it.
     */
    private void setPaymentDetails(String txnNumber) {
        if (txnNumber != null) {

            rcSplitTendersList = BaseTransactionProcess.getPosTxnSplitTenderList();

            if (rcSplitTendersList != null && rcSplitTendersList.size() > 0) {
                this.isCanGoBack = false;
                llPaymentDetails.removeAllViews();
                int payDetailsItemHeight = (int) getResources().getDimension(R.dimen.split_tender_payment_details_height);

                for (PosTxnSplitTenderEntity rcPayAnywhereTxnsRes : rcSplitTendersList) {
                    // Inflated without a parent, so the row gets its layout params explicitly
                    // below.
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_split_payment_details, null, false);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, payDetailsItemHeight);
                    view.setLayoutParams(lp);
                    view.setBackgroundResource(R.drawable.bg_odd);
                    TextView tvPayThroughMode = view.findViewById(R.id.tv_payThrough_mode);
                    TextView tvPayThroughAmount = view.findViewById(R.id.tv_payThrough_amount);
                    TextView tvPayThroughAuthCode = view.findViewById(R.id.tv_payThrough_authCode);
                    TextView tvPayThrougRefNumber = view.findViewById(R.id.tv_payThrough_refNumber);
                    tvPayThroughMode.setText(PaymentMode.getCodeById(rcPayAnywhereTxnsRes.getPayModeId()));
                    tvPayThroughAmount.setText(CurrencyUtil.toTwoDecimals(rcPayAnywhereTxnsRes.getTotalAmount()));
                    tvPayThroughAuthCode.setText(rcPayAnywhereTxnsRes.getAuthCode());
                    tvPayThrougRefNumber.setText(rcPayAnywhereTxnsRes.getReferenceNumber());
                    llPaymentDetails.addView(view);
                }
                tvTenderTotalAmountPaid.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue));
            } else {
                this.isCanGoBack = true;
            }
        } else {
            this.isCanGoBack = true;
        }
    }

    /**
     * Maps the chosen radio button to a divisor, with 5 for the "up" option, which also reveals
     * the edit box so a larger number can be typed. Writing "5" there fires edtSplitByUpWatcher as
     * well. If the due label does not parse, the exception is logged and splitByNumber stays
     * unchanged.
     */
    public void onSplitByNumberBtnClicked(int checkedId) {
        try {
            double paidAmount = Double.parseDouble(tvAmountDue.getText().toString());
            switch (checkedId) {
                case R.id.split_by1:
                    splitByNumber = 1;
                    break;
                case R.id.split_by2:
                    splitByNumber = 2;
                    break;
                case R.id.split_by3:
                    splitByNumber = 3;
                    break;
                case R.id.split_by4:
                    splitByNumber = 4;
                    break;
                case R.id.split_by_up:
                    btnSplitByUp.setVisibility(View.GONE);
                    edtSplitByUp.setVisibility(View.VISIBLE);
                    splitByNumber = 5;
                    edtSplitByUp.setText(String.valueOf(5));
                    break;
                default:
                    splitByNumber = 1;
            }
            // Only a provisional value, because setTransactionDetails recomputes splitAmountToPay
            // from TempTxnData.txnTotalDue when split-by-number mode is on.
            splitAmountToPay = paidAmount / splitByNumber;
            setTransactionDetails();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Checks the radio button matching splitByNumber. A value above 5 has no button, so the edit
     * box is shown with the number instead, and setting that text triggers edtSplitByUpWatcher.
     */
    public void setSplitRadioButtonFocus() {
        try {
            double paidAmount = Double.parseDouble(tvAmountDue.getText().toString());
            switch (splitByNumber) {
                case 1:
                    RadioButton rBtn1 = findViewById(R.id.split_by1);
                    rBtn1.setChecked(true);
                    break;
                case 2:
                    RadioButton rBtn2 = findViewById(R.id.split_by2);
                    rBtn2.setChecked(true);
                    break;
                case 3:
                    RadioButton rBtn3 = findViewById(R.id.split_by3);
                    rBtn3.setChecked(true);
                    break;
                case 4:
                    RadioButton rBtn4 = findViewById(R.id.split_by4);
                    rBtn4.setChecked(true);
                    break;
                case 5:
                    RadioButton rBtnUp = findViewById(R.id.split_by_up);
                    rBtnUp.setChecked(true);
                    break;
                default:
                    btnSplitByUp.setVisibility(View.GONE);
                    edtSplitByUp.setVisibility(View.VISIBLE);
                    edtSplitByUp.setText(String.valueOf(splitByNumber));
            }

            splitAmountToPay = paidAmount / splitByNumber;

        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Resets the static split state to a single payment outside split-by-number mode. Without this
     * call the next use of the screen starts with the old divisor.
     */
    public static void clearSplitByNumberData() {
        isSplitByNumber = false;
        splitAmountToPay = 0;
        splitByNumber = 1;
    }

    private final TextWatcher etAmountToPayWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs only for new, non-blank text. Because tempAmountToPay is updated before the
            // setText calls below, the nested watcher call that each setText triggers stops once
            // the text no longer changes.
            if (!tempAmountToPay.equalsIgnoreCase(s.toString()) && !TextUtils.isEmpty(s.toString().trim())) {
                tempAmountToPay = s.toString();
                String str = s.toString();
                // Removes commas, dots, pipes and whitespace, so that only the digits and any sign
                // are checked as a number.
                String validStr = str.replaceAll("[,.|\\s]", "");
                if (Util.isNumber(validStr)) {
                    if (str.contains("-") || str.equals(".")) {
                        etAmountToPay.setText("");
                    }
                    if (!str.equals("") && !str.equals(".")) {
                        String formattedStr = CurrencyUtil.toFormattedDecimals(str);
                        try {
                            etAmountToPay.setText(formattedStr);
                            setEditTextSelection(formattedStr.length(), 0, etAmountToPay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    System.out.println("  1: " + tempAmountToPay + " ,  2: " + etAmountToPay);
                    // tempAmountToPay already holds the current text at this point, so this
                    // removes the last character of what is now in the field.
                    etAmountToPay.setText(tempAmountToPay.substring(0, tempAmountToPay.length() - 1));
                }
            }

            try {
                // This local shadows the amountToPay field. The field is set only when a tender
                // button is tapped.
                double amountToPay = Util.getValidatedAmount(etAmountToPay.getText());
                double tenderDueAmount = Util.getValidatedAmount(tvAmountDue.getText().toString());

                change = 0D;
                // Change applies only to positive sales outside split-check mode, and in
                // split-by-number mode only when one payer remains. For example, 50 entered
                // against 40 due gives 10 change. In every other case change stays 0.
                if (TempTxnData.txnTotal > 0 && !isFromOrderSplitCheck) {
                    if (isSplitByNumber) {
                        if (splitByNumber <= 1) {
                            if (amountToPay > tenderDueAmount) {
                                change = amountToPay - tenderDueAmount;
                            }
                        }
                    } else {
                        if (amountToPay > tenderDueAmount) {
                            change = amountToPay - tenderDueAmount;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private final TextWatcher edtSplitByUpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A typed count of 0 is treated as 1 so that the division below never divides by zero.
            if (!Util.isEmpty(s.toString())) {
                splitByNumber = Integer.parseInt(s.toString());
                splitByNumber = splitByNumber == 0 ? 1 : splitByNumber;
                double transactionDueAmount = Double.parseDouble(tvAmountDue.getText().toString());
                splitAmountToPay = transactionDueAmount / splitByNumber;
                setTransactionDetails();
            }
        }
    };

    /**
     * Reads the amount, stores the tendered amount, change and a zero tip in TempTxnData, and then
     * starts the payment for the tapped tender button. Cash and check hide the progress dialog
     * before processing, and the split and house buttons only show a "not supported" message. In
     * split-check mode a check must be armed first.
     */
    public void onTenderButtonClick(View v) {
        if (isFromOrderSplitCheck) {
            // When all checks but one are paid, the last check is charged exactly what is still
            // due. total - (total - due) reduces to due: with a total of 100 and 30 due, 100 - 70
            // = 30.
            if (numberOfChecksPaid.size() == checkWithItemsList.size() - 1) {
                TempTxnData.txnAmountToPay = TempTxnData.txnTotal - (TempTxnData.txnTotal - TempTxnData.txnTotalDue);
                etAmountToPay.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnAmountToPay));
            }
            // Clearing clickedCheckId makes each check good for a single tap. Another tender needs
            // a new check selection, or onResume restoring LastTransactionCheckId.
            if (clickedCheckId != 0) {
                clickedCheckId = 0;
                showProgressDialog(true, getString(R.string.transaction_progress_msg));
                this.amountToPay = Util.getValidatedAmount(etAmountToPay.getText());
                TempTxnData.txnAmountToPay = amountToPay;
                TempTxnData.tenderedAmount = amountToPay;
                TempTxnData.changeAmount = change;
                TempTxnData.tenderTipAmount = 0D;

                switch (v.getId()) {
                    case R.id.tenderCash:
                        showProgressDialog(false);
                        validateFeesAndProcess(PaymentMode.CASH);
                        break;

                    case R.id.tenderEbt:
                        validateFeesAndProcess(PaymentMode.EBT);
                        break;

                    case R.id.tenderCredit:
                        validateFeesAndProcess(PaymentMode.CREDIT);
                        break;

                    case R.id.tenderDebit:
                        validateFeesAndProcess(PaymentMode.DEBIT);
                        break;

                    case R.id.tenderCheck:
                        showProgressDialog(false);
                        validateFeesAndProcess(PaymentMode.CHECK);
                        break;

                    case R.id.tenderStoreCredit:
                        validateFeesAndProcess(PaymentMode.STORE_CREDIT);
                        break;

                    case R.id.tenderGift:
                        validateFeesAndProcess(PaymentMode.GIFT);
                        break;

                    case R.id.tenderSplit:
                    case R.id.tenderHouse:
                        showProgressDialog(false);
                        showToast(getString(R.string.not_supported));
                        break;

                    default:
                        break;
                }
            } else {
                DialogUtils.showErrMessage(context, getString(R.string.select_checks_to_proceed));
            }
        } else {
            showProgressDialog(true, getString(R.string.transaction_progress_msg));
            this.amountToPay = Util.getValidatedAmount(etAmountToPay.getText());
            TempTxnData.txnAmountToPay = amountToPay;
            TempTxnData.tenderedAmount = amountToPay;
            TempTxnData.changeAmount = change;
            TempTxnData.tenderTipAmount = 0D;

            switch (v.getId()) {
                case R.id.tenderCash:
                    showProgressDialog(false);
                    validateFeesAndProcess(PaymentMode.CASH);
                    break;

                case R.id.tenderEbt:
                    validateFeesAndProcess(PaymentMode.EBT);
                    break;

                case R.id.tenderCredit:
                    validateFeesAndProcess(PaymentMode.CREDIT);
                    break;

                case R.id.tenderDebit:
                    validateFeesAndProcess(PaymentMode.DEBIT);
                    break;

                case R.id.tenderCheck:
                    showProgressDialog(false);
                    validateFeesAndProcess(PaymentMode.CHECK);
                    break;

                case R.id.tenderStoreCredit:
                    validateFeesAndProcess(PaymentMode.STORE_CREDIT);
                    break;

                case R.id.tenderGift:
                    validateFeesAndProcess(PaymentMode.GIFT);
                    break;

                case R.id.tenderSplit:
                case R.id.tenderHouse:
                    showProgressDialog(false);
                    showToast(getString(R.string.not_supported));
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Returns skip the fee lookup and go straight to the device. For other types, the fee list for
     * the tender type is searched for the first tender-based fee and the first rebate, each found
     * item is added to the sale items in a chain, and the device pay call runs in the innermost
     * callback so that it happens only after the fees are in place.
     */
    private void validateFeesAndProcess(PaymentMode payMode) {
        this.payMode = payMode;
        if (TempTxnData.isReturnTxn) {
            // Amounts go to the device in cents. Rounding rather than truncating keeps values such
            // as 19.99 * 100 = 1998.999... at 1999.
            DeviceTypeFactory.getDevice(activity).unverifiedReturnTxn(
                    Math.round(this.amountToPay * 100d),
                    payMode,
                    txnCallback);
        } else {
            ControllerDataSync.getInstance().getFeeDetailsByTenderType(payMode.toString().toUpperCase(), list -> runOnUiThread(() -> {
                if (!(list == null || list.size() <= 0)) {
                    boolean isTenderFeeAvailable = false;
                    boolean isRebateAvailable = false;
                    for (FeeDetailsItem f : list) {
                        // The two flags keep only the first match of each reason code, and the
                        // loop ends once both are found.
                        if (!isTenderFeeAvailable && f.getReasonCode() == FeeReasonCode.TENDER_BASED_FEE.getCodeId()) {
                            tenderFeeDetails = f;
                            isTenderFeeAvailable = true;
                        }

                        if (!isRebateAvailable && f.getReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
                            rebateFeeDetails = f;
                            isRebateAvailable = true;
                        }

                        if (isTenderFeeAvailable && isRebateAvailable) {
                            break;
                        }
                    }
                    if (isTenderFeeAvailable && isRebateAvailable) {
                        TempSaleItems.addFeeItemTempSaleItems(tenderFeeDetails, true, () ->
                                TempSaleItems.addFeeItemTempSaleItems(rebateFeeDetails, true, () ->
                                        DeviceTypeFactory.getDevice(activity).pay(
                                                Math.round(this.amountToPay * 100d),
                                                payMode,
                                                txnCallback))
                        );
                    } else if (isTenderFeeAvailable) {
                        TempSaleItems.addFeeItemTempSaleItems(tenderFeeDetails, true, () ->
                                DeviceTypeFactory.getDevice(activity).pay(
                                        Math.round(this.amountToPay * 100d),
                                        payMode,
                                        txnCallback)
                        );
                    } else if (isRebateAvailable) {
                        TempSaleItems.addFeeItemTempSaleItems(rebateFeeDetails, true, () ->
                                DeviceTypeFactory.getDevice(activity).pay(
                                        Math.round(this.amountToPay * 100d),
                                        payMode,
                                        txnCallback)
                        );
                    } else {
                        DeviceTypeFactory.getDevice(activity).pay(
                                Math.round(this.amountToPay * 100d),
                                payMode,
                                this.txnCallback);
                    }
                    return;
                }
                // An empty or null fee list charges the amount as it is, with no fee items added.
                DeviceTypeFactory.getDevice(this).pay(
                        Math.round(this.amountToPay * 100d),
                        payMode,
                        this.txnCallback);
            }));
        }
    }

    /**
     * Shared by every payment path on this screen, including the payment-app result handling.
     * Response code 0 moves to the next tender or to checkout. Any other code shows the message
     * and deletes the stored rows for the current transaction number.
     */
    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse response) {
            Logger.info(TAG, "Transaction Success");
            showProgressDialog(false);
            if (response.getResponseCode() == 0) {
                validatePayment();
            } else {
                DialogUtils.showErrMessage(context, response.getResponseMessage());

                //CLEAR UNCOMPLETED TXN DATA FROM DB
                ControllerTxns.getInstance().deleteTxnsByTxnNumber(TempTxnData.txnNumber);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            Logger.info(TAG, "Transaction onFailure");
            // For offline error codes the last request is queued as a WorkManager job that runs
            // only with a connected network. The tender is then handled locally as an approved
            // response, so the split flow continues.
            if (RcApiResponseCodes.isOfflineCodes(errorCode)) {

                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Data.Builder dataBuilder = new Data.Builder();
                dataBuilder.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());
                OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(TransactionWorker.class);
                request.addTag(TransactionWorker.class.getSimpleName());
                request.setConstraints(constraints);
                request.setInputData(dataBuilder.build());
                WorkManager.getInstance().enqueue(request.build());
                onSuccess(new RcResponse(0, "Success"));

            } else {
                Logger.error(TAG, "Transaction onFailure");
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorMessage);
                //CLEAR UNCOMPLETED TXN DATA FROM DB
                ControllerTxns.getInstance().deleteTxnsByTxnNumber(TempTxnData.txnNumber);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 123 and 369 are handled, mapped to SALE and REFUND respectively. Both
        // OK and canceled results are parsed, because the returned data carries the outcome. Other
        // result codes are ignored.
        if (requestCode == 123 || requestCode == 369) {
            TransactionType transactionType = requestCode == 123 ? TransactionType.SALE : TransactionType.REFUND;
            if (resultCode == RESULT_OK) {
                Logger.debug(TAG, "payanywhere result ok");
                parsePayAnyWherePaymentResponse(data, transactionType);
            } else if (resultCode == RESULT_CANCELED) {
                Logger.debug(TAG, "payanywhere result cancelled");
                parsePayAnyWherePaymentResponse(data, transactionType);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the check that was selected before the screen was left, so it can be tendered
        // again after returning. After a check is paid, validatePayment zeroes
        // LastTransactionCheckId, so a paid check is not re-armed.
        if (LastTransactionCheckId != 0) {
            clickedCheckId = LastTransactionCheckId;
        }
    }

    private void parsePayAnyWherePaymentResponse(Intent data, TransactionType transType) {
        if (data != null) {
            Logger.debug(TAG, "payanywhere response data");
            Util.dumpIntent(data);
            String transactionResult = data.getStringExtra("transactionResult");
            // Either of these two result strings counts as approved and is processed into a
            // transaction that reports to txnCallback. Any other result is reported as a failure
            // with code 1, which is not an offline code, so nothing is queued.
            if ("Approved".equalsIgnoreCase(transactionResult) || "transactionApproved".equals(transactionResult)) {
                new PayAnyWhereTransactionProcess(context, transType, payMode, data, txnCallback);
            } else {
                Logger.error(TAG, "payanywhere transaction is " + transactionResult);
                txnCallback.onFailure(1, activity.getString(R.string.transaction) + " " + transactionResult);
            }
        } else {
            Logger.error(TAG, "payanywhere transaction responses data is empty ");
            // Fee items that may already have been added for this tender are removed before the
            // failure is reported.
            TempSaleItems.removeFeeItems();
            txnCallback.onFailure(1, activity.getString(R.string.transaction_failed));
        }
    }


    /**
     * Sums getItemAmount over the check's items, so a check with no items totals 0.
     */
    private double getTotalCheckAmount(CheckWithItems checkWithItems) {
        double amountWithoutTax = 0;
        if (checkWithItems.getOrderCheckItemEntities().size() > 0) {
            List<OrderCheckItemEntity> checkItemEntities = checkWithItems.getOrderCheckItemEntities();
            for (OrderCheckItemEntity checkItem : checkItemEntities) {
                amountWithoutTax += checkItem.getItemAmount();
            }
        }
        return amountWithoutTax;
    }


    /**
     * Shows one button per check, labeled with its number and item total. The highlighted button
     * is the selected check, and paid checks are disabled. Tapping a check selects it and loads
     * its total as the amount to pay.
     */
    private class CheckDividerAdapter extends RecyclerView.Adapter<CheckDividerAdapter.ViewHolder> {
        private List<CheckWithItems> checksWithItems;

        public CheckDividerAdapter() {
            this.checksWithItems = new ArrayList<>();
        }

        @Override
        public CheckDividerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.split_divider_item, parent, false);
            return new CheckDividerAdapter.ViewHolder(view);
        }

        private void updateSplitCheckItemList(List<CheckWithItems> orderCheckItemEntityList) {
            // Keeps the list reference itself, the same one held in checkWithItemsList, rather
            // than a copy of it.
            this.checksWithItems = orderCheckItemEntityList;
            notifyDataSetChanged();

        }

        @Override
        public void onBindViewHolder(CheckDividerAdapter.ViewHolder viewHolder, int position) {
            CheckWithItems checkWithItems = checksWithItems.get(position);
            double voidedAmount = getTotalCheckAmount(checkWithItems);
            viewHolder.checksDividerBut.setText("Check No. - " + checkWithItems.getOrderChecksEntity().getCheckNumber() + "    Total : $" + CurrencyUtil.toTwoDecimalsDouble(voidedAmount));
            if (selectedId == checkWithItems.getOrderChecksEntity().getCheckID()) {
                viewHolder.checksDividerBut.setBackgroundResource(R.drawable.selected_list_whitebackground);
                viewHolder.checksDividerBut.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                viewHolder.checksDividerBut.setBackgroundResource(R.drawable.selected_list_item_bg);
                viewHolder.checksDividerBut.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            // Paid styling overrides the selection styling. setEnabled is set in both branches
            // because recycled views may still carry the state of another check.
            if (numberOfChecksPaid.contains(checkWithItems.getOrderChecksEntity().getCheckID())) {
                viewHolder.checksDividerBut.setBackgroundResource(R.drawable.disable_selected_itemlist_bg);
                viewHolder.checksDividerBut.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.checksDividerBut.setEnabled(false);
                viewHolder.checksDividerBut.setText("Check No. - " + checkWithItems.getOrderChecksEntity().getCheckNumber() + "    Paid : $" + CurrencyUtil.toTwoDecimalsDouble(voidedAmount));
            } else {
                viewHolder.checksDividerBut.setEnabled(true);

            }
        }

        @Override
        public int getItemCount() {
            return checksWithItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public AppCompatButton checksDividerBut;

            public ViewHolder(View itemView) {
                super(itemView);
                checksDividerBut = itemView.findViewById(R.id.checksDivider);
                checksDividerBut.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Ignores taps while the item's position is unknown, for example during a layout
                // change.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Selecting a check sets all three check ids, so the tender button is armed and
                // onResume can restore it.
                selectedId = checksWithItems.get(getAdapterPosition()).getOrderChecksEntity().getCheckID();
                clickedCheckId = checksWithItems.get(getAdapterPosition()).getOrderChecksEntity().getCheckID();
                LastTransactionCheckId = selectedId;
                double totalCheckAmount = 0d;
                CheckWithItems clickedCheck = checksWithItems.get(getAdapterPosition());
                List<OrderCheckItemEntity> orderCheckItemEntities = clickedCheck.getOrderCheckItemEntities();
                for (OrderCheckItemEntity orderCheckItemEntity : orderCheckItemEntities) {
                    totalCheckAmount += orderCheckItemEntity.getItemAmount();
                }
                // The raw sum is shown only briefly. setTransactionDetails then rewrites the field
                // from txnAmountToPay in two-decimal form when split-by-number mode is off, and
                // notifyDataSetChanged moves the highlight to this check.
                etAmountToPay.setText(String.valueOf(totalCheckAmount));
                TempTxnData.txnAmountToPay = totalCheckAmount;
                setTransactionDetails();
                notifyDataSetChanged();
            }
        }
    }
}
