/*
 * Lets the user redeem the current customer's loyalty points as a discount on the transaction in
 * progress, then records that discount in TempTxnData. onActivityCreated binds the views and asks
 * LoyaltyRepository for the loyalty program; its callback fills the min and max labels and runs
 * calculateValue on the customer's full balance. Each edit of the points field also runs
 * calculateValue through the text watcher, which stores enteredPoints and rebuilds discountEntity.
 * The apply button runs validate, copies discountEntity and the program's redeem fields into
 * TempTxnData, and refreshes the cart. While lytProgram is null, calculateValue only records the
 * number and validate returns false.
 */
package com.albezo.servio.fragment.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.webservice.db.controller.LoyaltyRepository;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.LoyaltyRedeem;
import com.albezo.webservice.enums.DiscountType;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.Util;

import java.text.MessageFormat;

public class LoyaltyRedeemDialog extends BaseDialogFragment {

    private TextView pointBalanceTv, maxRedeemablePointTv, minRedeemablePointTv;
    private TextInputEditText pointsRedeemEt, valueAmountEt;
    private MaterialButton closeBtn, applyBtn;
    private TextInputLayout dollarAmountLayout, pointsRedeemLayout;
    /**
     * Null until the repository callback delivers a program, and stays null if the callback passes
     * null.
     */
    private LoyaltyProgramEntity lytProgram;
    /**
     * Starts as an empty entity, so the apply path reads a non-null object even if calculateValue
     * has not yet built one.
     */
    private DiscountEntity discountEntity = new DiscountEntity();
    /**
     * Last value parsed from the points field; validate compares it to the balance and to the
     * program's limits.
     */
    private double enteredPoints = 0;

    public LoyaltyRedeemDialog() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loyalty_redeem, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            initViews(getView());

            // The labels and the initial calculation depend on both the program and
            // TempTxnData.customer, so they run only when both are non-null.
            LoyaltyRepository.getInstance().getLoyaltyProgram(lytProgram ->{
                this.lytProgram = lytProgram;
                if (lytProgram != null && TempTxnData.customer!=null) {
                    LoyaltyRedeem redeemInfo = lytProgram.getRedeem();
                    maxRedeemablePointTv.setText(MessageFormat.format("Maximum Redeemable :{0}", redeemInfo.getMaxRedeemPoints()));
                    minRedeemablePointTv.setText(MessageFormat.format("Minimum Redeemable :{0}", redeemInfo.getMinRedeemPoints()));
                    // Starts from the customer's whole balance, so the value field shows what
                    // redeeming every point would give.
                    calculateValue(String.valueOf(TempTxnData.customer.getLoyaltyPoints()));
                }
            });

            closeBtn.setOnClickListener(v -> dismissDialogFragment());

            applyBtn.setOnClickListener(v -> {
                // The fields are written to TempTxnData before the cart refresh call, so they are
                // already set when that call runs.
                if (validate()) {
                    TempTxnData.isLoyaltyPromotionApplied = true;
                    TempTxnData.loyaltyDiscountId = discountEntity.getDiscountID();
                    TempTxnData.loyaltyDiscountRate = discountEntity.getRate();
                    TempTxnData.loyaltyType = lytProgram.getRedeem().getProgramID();
                    TempTxnData.loyaltyDiscountType = lytProgram.getRedeem().getRedeemValueType();

                    TempSaleItems.cartUpdateType = 3;
                    TempSaleItems.reUpdateTempSaleItems(false, true);
                    dismissDialogFragment();
                }

            });


        }
        // setText fires the text watcher, which runs calculateValue on the balance and sets
        // enteredPoints before the user types anything.
        pointsRedeemEt.setText(String.valueOf(TempTxnData.customer.getLoyaltyPoints()));
        pointBalanceTv.setText(MessageFormat.format("Point Balance: {0}", TempTxnData.customer.getLoyaltyPoints()));
    }

    /**
     * Once the program has loaded, all three checks run and each writes the same layout error. When
     * several fail, the
     * last one wins: the minimum message replaces the maximum one, which replaces the balance one.
     * Returns true only when enteredPoints is within the balance and the program's min and max.
     */
    private boolean validate() {

        // Returning here sets no error, so pressing apply while the program is loading does
        // nothing visible.
        if (lytProgram == null) {
            return false;
        }

        boolean ok = true;

        if (TempTxnData.customer.getLoyaltyPoints() < enteredPoints) {
            ok = false;
            pointsRedeemLayout.setError("Insufficient points");
        }
        if (lytProgram.getRedeem().getMaxRedeemPoints() < enteredPoints) {
            ok = false;
            pointsRedeemLayout.setError("Entered more than maximum redeemable points: " + lytProgram.getRedeem().getMaxRedeemPoints());
        }
        if (lytProgram.getRedeem().getMinRedeemPoints() > enteredPoints) {
            ok = false;
            pointsRedeemLayout.setError("Enter at least minimum redeemable points: " + lytProgram.getRedeem().getMinRedeemPoints());
        }


        return ok;
    }

    private void initViews(View view) {
        pointBalanceTv = view.findViewById(R.id.pointBalanceTv);
        maxRedeemablePointTv = view.findViewById(R.id.maxRedeemablePointTv);
        minRedeemablePointTv = view.findViewById(R.id.minRedeemablePointTv);
        pointsRedeemEt = view.findViewById(R.id.pointsRedeemEt);
        valueAmountEt = view.findViewById(R.id.valueAmountEt);
        closeBtn = view.findViewById(R.id.closeBtn);
        applyBtn = view.findViewById(R.id.applyBtn);
        dollarAmountLayout = view.findViewById(R.id.dollarAmountLayout);
        pointsRedeemLayout = view.findViewById(R.id.pointsRedeemLayout);

        // The watcher is attached here, before onActivityCreated sets the initial text, so that
        // first setText is also handled by it.
        pointsRedeemEt.addTextChangedListener(textWatcher);

    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field counts as zero points rather than reaching parseDouble with empty
            // text.
            if (Util.isEmpty(s.toString()))
                calculateValue("0");
            else
                calculateValue(s.toString());
        }
    };

    /**
     * Any non-empty text that is not a number makes parseDouble throw NumberFormatException. The
     * value is stored before the program check, so validate sees the latest input even if it
     * arrived first.
     */
    private void calculateValue(String enteredPoints) {

        this.enteredPoints = Double.parseDouble(enteredPoints);

        if (lytProgram == null) {
            return;
        }

        LoyaltyRedeem redeemInfo = lytProgram.getRedeem();
        DiscountEntity discount = new DiscountEntity();

        // The program ID chooses the rate and the layout. Case 2 computes the same rate without a
        // discount ID and hides the value field. Case 3, or any other ID, leaves the new entity's
        // fields at their defaults.
        switch (redeemInfo.getProgramID()) {

            case 1:
                // Only the first promotion's ID becomes the discount ID; with no promotions the ID
                // keeps its default.
                if (lytProgram.getPromotions() != null && !lytProgram.getPromotions().isEmpty()) {
                    discount.setDiscountID(lytProgram.getPromotions().get(0).getPromotionID());
                }

                double amt;
                // The "Percentage" match ignores case, and any other type falls to the amount
                // branch. For example, 500 points at a redeem value of 2 give 500 * 2 / 100 = 10
                // percent.
                if (redeemInfo.getRedeemValueType().equalsIgnoreCase("Percentage")) {
                    amt = (this.enteredPoints * redeemInfo.getRedeemValue()) / 100;
                    discount.setRate(amt);
                    discount.setDiscountType(DiscountType.PERCENTAGE.getId());
                    dollarAmountLayout.setHint("Discount Percentage");
                } else {
                    // For example, 500 points at a redeem value of 0.01 give a 5.0 amount, shown
                    // through CurrencyUtil.toTwoDecimals.
                    amt = this.enteredPoints * redeemInfo.getRedeemValue();
                    discount.setRate(amt);
                    discount.setDiscountType(DiscountType.AMOUNT.getId());
                    dollarAmountLayout.setHint("Dollar Amount");
                }
                valueAmountEt.setText(CurrencyUtil.toTwoDecimals(amt));
                break;
            case 2:
                if (redeemInfo.getRedeemValueType().equalsIgnoreCase("Percentage")) {
                    discount.setRate((this.enteredPoints * redeemInfo.getRedeemValue()) / 100);
                    discount.setDiscountType(DiscountType.PERCENTAGE.getId());
                } else {
                    discount.setRate((this.enteredPoints * redeemInfo.getRedeemValue()));
                    discount.setDiscountType(DiscountType.AMOUNT.getId());
                }
                dollarAmountLayout.setVisibility(View.GONE);
                break;
            case 3:
                dollarAmountLayout.setVisibility(View.GONE);
                break;
        }
        // Replaced on every call, so the apply button always uses the discount from the latest
        // input.
        this.discountEntity = discount;
    }

    /**
     * Passes an empty arguments Bundle; the dialog reads its state from TempTxnData and the
     * repository instead.
     */
    public static LoyaltyRedeemDialog newInstance() {

        Bundle args = new Bundle();
        LoyaltyRedeemDialog fragment = new LoyaltyRedeemDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
