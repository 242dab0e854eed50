/*
 * Shows a transaction on a secondary display: cart rows through TransactionCartAdapter, a customer
 * greeting with loyalty points, and the total, tax and savings. onCreate inflates the layout, and
 * initViews wires the views, applies the light or dark theme and renders the data given to the
 * constructor. setAndUpdateTransactionData later replaces that data and renders it again, and null
 * data shows an empty cart with zero amounts. The rating chosen on the bar is kept in the static
 * ratingPoints, which WelcomePresentation resets to 0.
 */
package com.albezo.sdk.cds.presentation;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.sdk.cds.R;
import com.albezo.sdk.cds.adapter.TransactionCartAdapter;
import com.albezo.sdk.cds.model.Customer;
import com.albezo.sdk.cds.model.TransactionData;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.sdk.cds.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Display class to show transaction screen.
 */
public class TransactionPresentation extends Presentation {

    private AppCompatRatingBar ratingBar;
    private AppCompatTextView customerName, customerPoints, promoMsg,
            totalAmount, taxAmount, savingsAmount;

    private final Context context;
    /**
     * Static, so the last rating outlives this presentation and can be read or reset from
     * elsewhere in the package.
     */
    static float ratingPoints;

    private RecyclerView recyclerTransactionView;
    private TransactionData transactionData;
    private TransactionCartAdapter transactionCartAdapter;

    public TransactionPresentation(Context outerContext, Display display, TransactionData transactionData) {
        super(outerContext, display);
        this.context = outerContext;
        this.transactionData = transactionData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transaction);
        initViews();
    }

    /**
     * Call this only after onCreate has run, because setTransactionData uses the adapter and text
     * views that initViews creates.
     */
    public void setAndUpdateTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
        setTransactionData();
    }

    private void initViews() {
        ratingBar = findViewById(R.id.ratingBar);
        customerName = findViewById(R.id.customerNameTv);
        customerPoints = findViewById(R.id.pointTv);
        totalAmount = findViewById(R.id.totalTV);
        taxAmount = findViewById(R.id.taxTv);
        savingsAmount = findViewById(R.id.savingsTv);
        promoMsg = findViewById(R.id.thankYouTv);

        recyclerTransactionView = findViewById(R.id.transactionRcv);
        recyclerTransactionView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter has to exist before setTransactionData below, which pushes the product list
        // into it.
        transactionCartAdapter = new TransactionCartAdapter(getContext());
        recyclerTransactionView.setAdapter(transactionCartAdapter);

        if (PreferenceManager.isLightModeTheme(context)){
            findViewById(R.id.rootView).setBackgroundColor(context.getResources().getColor(R.color.colorLightBg));
            promoMsg.setTextColor(context.getResources().getColor(R.color.colorDarkBg));
        }else {
            findViewById(R.id.rootView).setBackgroundColor(context.getResources().getColor(R.color.colorDarkBg));
            promoMsg.setTextColor(context.getResources().getColor(R.color.colorLightBg));
        }

        setTransactionData();
        setRatingBar();
    }

    private void setRatingBar() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Records every change, whether it came from the user or from code, because
                // fromUser is not checked.
                ratingPoints = rating;
            }
        });
    }

    private void setTransactionData() {
        if (transactionData != null) {
            transactionCartAdapter.updateList(transactionData.getProductList());
            Customer customer = transactionData.getCustomer();
            // A customer without a first name is treated like no customer. A missing or empty last
            // name becomes an empty string, so a first name A alone gives "Hello A " with a
            // trailing space.
            if(customer!=null && customer.getFirstName() != null) {
                String lastName = Util.isEmpty(customer.getLastName()) ? "" : customer.getLastName();
                customerName.setText(String.format("Hello %s %s", customer.getFirstName(), lastName));
                customerPoints.setText(String.format("%s Pts", customer.getLoyaltyPoints()));
            } else {
                customerName.setText("Hello");
                customerPoints.setText("0 Pts");
            }

            // MessageFormat replaces {0} with the total; a dollar sign has no special meaning in
            // its patterns, so it is printed as written.
            totalAmount.setText(MessageFormat.format("Total\n${0}", transactionData.getTotal()));
            taxAmount.setText(transactionData.getTax());
            savingsAmount.setText(transactionData.getSavings());
        } else {
            clearTransactionData();
        }
    }

    private void clearTransactionData() {
        transactionCartAdapter.updateList(new ArrayList<>());

        customerName.setText("Hello");
        customerPoints.setText("0 Pts");

        // MessageFormat formats the double 0.00 with the default number format, which drops the
        // trailing zeros, so this shows Total and $0 while tax and savings show 0.00.
        totalAmount.setText(MessageFormat.format("Total\n${0}", 0.00));
        taxAmount.setText("0.00");
        savingsAmount.setText("0.00");
    }
}
