/*
 * Builds an on-screen cash summary for the current day and can print it as a receipt. onCreate
 * binds the views and then starts three independent loads. The first gets today's total
 * transaction amount, which fills cash sales and is written back to the cash summary store. The
 * second is a merchant, store and cash summary chain that ends in setData. The third gets today's
 * transactions, which fill the list through the inner adapter. The views must be bound before any
 * callback runs, because every callback writes to them. The print menu item reloads today's
 * transactions and passes them, with the loaded summary, to the receipt builder.
 */
package com.albezo.servio.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerCashSummary;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.CashSummaryReportEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcDateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CashSummaryReportActivity extends BaseActivity {

    private RecyclerView transactionRecy;
    private CashSummaryAdapter adapter;
    private AppCompatTextView storeTxt;
    private AppCompatTextView registerTxt;
    private AppCompatTextView date;
    private AppCompatTextView cashSalesTxt;
    private AppCompatTextView specialTransactionTxt;
    private AppCompatTextView cashPayoutTxt;
    private AppCompatTextView cashPickUpTxt;
    private AppCompatTextView openingBalanceTxt;
    private AppCompatTextView closingBalanceTxt;
    private MerchantEntity merchantEntity;
    /**
     * Starts as an empty entity and is replaced when the store lookup in onCreate returns.
     */
    private StoreEntity store = new StoreEntity();
    private final String empName = "";
    private List<PosTxnsEntity> posTxnsEntityList;
    /**
     * Stays 0 until the total callback fires, so setData shows a zero cash sales figure if the
     * summary chain finishes first. The total callback then overwrites it.
     */
    double dayTotalTxnAmount = 0;
    private CashSummaryReportEntity cashSummaryReportEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_summary_report);
        setTitle(getString(R.string.cashSummaryReport));
        displayBackButton();
        intialiseViews();
        // These three loads are independent callbacks. setData reads whatever dayTotalTxnAmount
        // holds when the summary chain finishes. The total callback redraws the cash sales text
        // itself if the total arrives later.
        ControllerTxns.getInstance().getTodayTotalTxnAmount(result -> {
            // The total is shown here and is also saved through updateCashSales together with the
            // day start time, so the stored cash sales follow the live figure each time this
            // screen opens.
            dayTotalTxnAmount = result;
            cashSalesTxt.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(String.valueOf(dayTotalTxnAmount))));
            ControllerCashSummary.getInstance().updateCashSales(String.valueOf(result), RcDateFormatter.getDayStartTimeInMillis());
        });
        ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
            this.merchantEntity = merchantEntity;
            // The store lookup needs the merchant's store id, and setData needs the store name, so
            // these calls are nested instead of running side by side.
            ControllerDataSync.getInstance().getStoreById(this.merchantEntity.getStoreId(), store -> {
                this.store = store;
                ControllerCashSummary.getInstance().getCashSummaryData(cashSummaryReportEntity -> {
                    this.cashSummaryReportEntity = cashSummaryReportEntity;
                    setData();
                });
            });
        });
        ControllerTxns.getInstance().getTodayTransaction(posTxnsEntityList -> {
            this.posTxnsEntityList = posTxnsEntityList;
            // A new adapter is built in this callback, so its list holds only this result.
            adapter = new CashSummaryAdapter();
            adapter.updateList(this.posTxnsEntityList);
            transactionRecy.setLayoutManager(new LinearLayoutManager(context));
            transactionRecy.setAdapter(adapter);
        });



    }

    /**
     * Fills the header and balance views from the store, the register id in preferences,
     * dayTotalTxnAmount and cashSummaryReportEntity. It is called only at the end of the merchant
     * chain.
     */
    private void setData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyy");
        // day start time is given in seconds
        java.util.Date dt = new java.util.Date(RcDateFormatter.getDayStartTimeInMillis() * 1000L);
        date.setText(simpleDateFormat.format(dt));
        storeTxt.setText(store.getStoreName());
        registerTxt.setText(String.valueOf(ApiPreferences.getRegisterId(context)));
        cashSalesTxt.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(String.valueOf(dayTotalTxnAmount))));


        // When a summary row exists, each balance goes through Util.validateNull, is cut to two
        // decimals and is put into the dollar price string. When there is none, all four balances
        // show the zero price string.
        if (cashSummaryReportEntity != null) {
            openingBalanceTxt.setText(getString(R.string.price_with_dollar_sign,CurrencyUtil.toTwoDecimals(Util.validateNull(cashSummaryReportEntity.getOpeningBalance()))));
            cashPayoutTxt.setText(getString(R.string.price_with_dollar_sign,CurrencyUtil.toTwoDecimals(Util.validateNull(cashSummaryReportEntity.getCashPayout()))));
            cashPickUpTxt.setText(getString(R.string.price_with_dollar_sign,CurrencyUtil.toTwoDecimals(Util.validateNull(cashSummaryReportEntity.getCashPickUp()))));
            closingBalanceTxt.setText(getString(R.string.price_with_dollar_sign,CurrencyUtil.toTwoDecimals(Util.validateNull(cashSummaryReportEntity.getClosingBalance()))));
        } else {
            openingBalanceTxt.setText(getString(R.string.zero_price_decimal));
            cashPayoutTxt.setText(getString(R.string.zero_price_decimal));
            cashPickUpTxt.setText(getString(R.string.zero_price_decimal));
            closingBalanceTxt.setText(getString(R.string.zero_price_decimal));

        }

    }

    /**
     * Looks up by id every view that the callbacks and setData write to.
     */
    private void intialiseViews() {
        transactionRecy = findViewById(R.id.recyclerview);
        storeTxt = findViewById(R.id.storeValue);
        registerTxt = findViewById(R.id.registerValue);
        date = findViewById(R.id.dateValue);
        closingBalanceTxt = findViewById(R.id.closingBalanceValue);
        openingBalanceTxt = findViewById(R.id.openingBalanceValue);
        cashSalesTxt = findViewById(R.id.cashSalesValue);
        cashPayoutTxt = findViewById(R.id.cashPayoutValue);
        cashPickUpTxt = findViewById(R.id.cashPckUpValue);
        specialTransactionTxt = findViewById(R.id.specialTransactionValue);
    }

    /**
     * Lists today's transactions, one row for each entry.
     */
    private class CashSummaryAdapter extends RecyclerView.Adapter<CashSummaryAdapter.MyViewHolder> {
        private final List<PosTxnsEntity> posTxnsList = new ArrayList<>();
        /**
         * Appends instead of replacing, so a second call would show both lists. onCreate calls it
         * once on each new adapter.
         */
        public void updateList(List<PosTxnsEntity> listObj) {
            posTxnsList.addAll(listObj);
            notifyDataSetChanged();
        }

        @Override
        public CashSummaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.transaction_report_item, parent, false);
            return new CashSummaryAdapter.MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView date;
            AppCompatTextView employeeTxt;
            AppCompatTextView amountTxt;
            AppCompatTextView type;

            public MyViewHolder(View view) {
                super(view);
                date = view.findViewById(R.id.transactionDate);
                employeeTxt = view.findViewById(R.id.employee);
                amountTxt = view.findViewById(R.id.amount);
                type = view.findViewById(R.id.transactionType);
            }
        }

        @Override
        public void onBindViewHolder(CashSummaryAdapter.MyViewHolder holder, int position) {
            // Each row's data is read by position from the activity's posTxnsEntityList, while the
            // row count comes from posTxnsList. Both are filled from the same list in onCreate.
            PosTxnsEntity posTxnsEntity = posTxnsEntityList.get(position);
            // The employee column shows the raw id, and the amount column shows the plain
            // String.valueOf text.
            holder.employeeTxt.setText(String.valueOf(posTxnsEntity.getEmployeeId()));
            holder.amountTxt.setText(String.valueOf(posTxnsEntity.getTxnAmount()));
            holder.type.setText(getType(posTxnsEntity.getTxnType()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            // Every row shows the day start date instead of the time of its own transaction.
            java.util.Date dt = new java.util.Date(RcDateFormatter.getDayStartTimeInMillis() * 1000L);
            holder.date.setText(simpleDateFormat.format(dt));

        }

        @Override
        public int getItemCount() {
            return posTxnsList.size();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the print report action, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.cash_report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(final MenuItem item) {
        // Today's transactions are fetched again here instead of reusing the adapter's list, so
        // the receipt uses the data as it stands at the tap.
        if (item.getItemId() == R.id.printReport) {
            ControllerTxns.getInstance().getTodayTransaction(list -> {
                Logger.debug(CashSummaryReportActivity.class.getSimpleName(), list.size()+"");
                // An empty day prints nothing. cashSummaryReportEntity is passed as it stands and
                // may still be null if its load has not finished.
                // Built off the database thread: the receipt waits for its own store and employee
                // lookups, which run on that thread.
                if (list.size() > 0) {
                    AsyncTask.execute(() -> RcReceipt.getInstance(context).cashSummaryReport(list, cashSummaryReportEntity));
                }
            });
        }
        // Every item, including print, is also passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a numeric transaction type to a label. 1 gives the sale string, 4 gives the refund
     * string, and any other value, such as 2, gives the other string.
     */
    private String getType(int type) {
        switch (type) {
            case 1:
                return getString(R.string.SALE);
            case 4:
                return getString(R.string.REFUND);
            default:
                return getString(R.string.Other);

        }

    }
}
