/*
 * Lists the stored bar tabs and lets staff open a new tab, resume an authorized tab, or void its
 * pre-authorization on the card terminal. The repository's live tab list is observed. Each change
 * is enriched on a background thread with the paid state of the tab's linked order, then handed to
 * the adapter on the UI thread. The adapter binds each tab row and routes clicks. A click opens
 * either the home screen, for a tab with no order, or the order detail screen. A long press runs a
 * terminal void and saves the updated tab.
 */
package com.albezo.servio.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pax.poslink.PaymentResponse;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.transaction.PaxPosLinkServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.BarTabsRepository;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.entity.BarTabsEntity;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the bar tab list; the row adapter is an inner class so it can use the activity's
 * navigation, dialog and progress helpers.
 */
public class BarTabsActivity extends BaseActivity {

    static final String TAG = BarTabsActivity.class.getSimpleName();

    private BarTabsAdapter barTabsAdapter;
    private BarTabsRepository barTabsRepository;
    private RecyclerView recyclerView;
    private MaterialButton btnAddNewTab;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_tabs);
        displayBackButton();
        setTitle(getString(R.string.label_bar_tabs_list));
        initViews();
    }

    private void initViews() {

        recyclerView = findViewById(R.id.recyclerView);
        btnAddNewTab = findViewById(R.id.btnTab);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // The adapter starts with an empty list, so the RecyclerView shows nothing until the first
        // LiveData emission arrives.
        barTabsAdapter = new BarTabsAdapter(this);
        recyclerView.setAdapter(barTabsAdapter);

        barTabsRepository = BarTabsRepository.getInstance();
        // The observer runs on the main thread, while the order lookup below is a blocking
        // database read, so the loop is pushed onto the AsyncTask executor.
        barTabsRepository.getLiveBarTabList().observe(this, barTabs -> {
            if(barTabs != null) {
                AsyncTask.execute(() -> {
                    for (BarTabsEntity tab : barTabs) {
                        // Only tabs already linked to an order get a paid flag; tabs without an
                        // order keep whatever flag the entity already holds.
                        if (!Util.isEmpty(tab.getOrderId())) {
                            // This synchronous overload returns the order directly, unlike the
                            // callback overload used on row click; Long.parseLong expects the
                            // stored order id to be numeric text.
                            OrderObject order = ControllerOrder.getInstance()
                                    .getOrderByOrderId(Long.parseLong(tab.getOrderId()));
                            String orderPaymentStatus = Util.validateNull(order.getPaymentStatus());

                            // The comparison ignores case, so "PAID" and "paid" both mark the tab
                            // as paid; any other status, or a null one turned into text by
                            // validateNull, leaves it unpaid.
                            tab.setOrderPaid(orderPaymentStatus.equalsIgnoreCase("PAID"));
                        }
                    }
                    // Adapter updates must happen on the UI thread, so the enriched list is posted
                    // back before notifyDataSetChanged runs.
                    runOnUiThread(() -> barTabsAdapter.setBarTabsList(barTabs));
                });
            }
        });

        // The new-tab button opens the pre-authorization screen, where a tab is created only after
        // the card is authorized.
        btnAddNewTab.setOnClickListener( view -> startNewActivity(BarTabsPreAuthActivity.class, true));
    }

    /**
     * Binds BarTabsEntity rows and wires the click and long-press actions that depend on the tab's
     * status.
     */
    class BarTabsAdapter extends RecyclerView.Adapter<BarTabsAdapter.ViewHolder> {

        private List<BarTabsEntity> barTabsList;
        private final LayoutInflater mInflater;
        final Context context;

        BarTabsAdapter(Context ctx) {
            context = ctx;
            mInflater = LayoutInflater.from(context);
            barTabsList = new ArrayList<>();
        }

        /**
         * Replaces the backing list with the caller's list itself rather than a copy, then redraws
         * every row.
         */
        void setBarTabsList(List<BarTabsEntity> barTabs) {
            this.barTabsList = barTabs;
            notifyDataSetChanged();
        }

        /**
         * Appends one tab to the end of the current list and redraws all rows.
         */
        void updateBarTab(BarTabsEntity tab) {
            barTabsList.add(tab);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.adaptor_bar_tabs_list, parent, false);
            return new BarTabsAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {
            // The position is read from the holder, which holds the adapter position at bind time.
            final int pos = viewHolder.getAdapterPosition();
            BarTabsEntity tab = barTabsList.get(pos);

            // Blank tab or customer names fall back to generic guest labels, so a row never shows
            // an empty title.
            if(Util.isEmpty(tab.getTabName()))
                viewHolder.tabName.setText(R.string.guest_tab);
            else
                viewHolder.tabName.setText(tab.getTabName());

            if(Util.isEmpty(tab.getCustomerName()))
                viewHolder.customerName.setText(R.string.guest_customer);
            else
                viewHolder.customerName.setText(tab.getCustomerName());

            // Shows the authorized amount in currency form; the entity stores it in major units,
            // as saved by the pre-auth screen.
            viewHolder.authAmount.setText(
                    getString(R.string.price_with_currency_str,
                    CurrencyUtil.toTwoDecimals(tab.getAuthAmount())));

            // The card number line is hidden with GONE rather than left empty, so rows without a
            // card collapse that space.
            if(!Util.isEmpty(tab.getCardNumber())) {
                viewHolder.cardNoTv.setText(tab.getCardNumber());
                viewHolder.cardNoTv.setVisibility(View.VISIBLE);
            }else
                viewHolder.cardNoTv.setVisibility(View.GONE);

            viewHolder.dateTv.setText(RcDateFormatter.formattedDateTime(tab.getAuthDate()));

            viewHolder.statusTv.setText(tab.getStatus());

            viewHolder.itemView.setOnClickListener(view -> {
                // Only tabs still in "AUTH" status react to a tap; voided tabs and any other
                // status are inert.
                if(tab.getStatus().equals("AUTH")){
                    // With no linked order, the tab is passed to the home screen under
                    // "BAR_TAB_OBJ" so an order can be started for it.
                    if(Util.isEmpty(tab.getOrderId())){
                        Bundle orderBundle = new Bundle();
                        orderBundle.putSerializable("BAR_TAB_OBJ",tab);
                        startNewActivity(HomeActivity.class, false, orderBundle);

                    }else {
                        // The order is loaded asynchronously; the detail screen opens only if the
                        // lookup returns a non-null order.
                        ControllerOrder.getInstance().getOrderByOrderId(Long.parseLong(tab.getOrderId()), data -> {
                            if (data != null) {
                                Bundle orderBundle = new Bundle();
                                orderBundle.putSerializable("order", data);
                                startNewActivity(OrderDetailActivity.class, true, orderBundle);
                            }
                        });
                    }
                }
            });

            // A long press offers to void the pre-authorization, but only for tabs in "AUTH"
            // status.
            viewHolder.itemView.setOnLongClickListener(view -> {
                if(tab.getStatus().equals("AUTH")) {
                    // The first handler only dismisses the dialog; the second starts the void
                    // using the tab's stored terminal reference number.
                    DialogUtils.showWarnYesOrNoDialog(activity, getString(R.string.void_auth_msg),
                            dialog -> dialog.dismiss(), dialog -> {
                                showProgressDialog(true);
                                PaxPosLinkServices.getInstance(activity).processVoidAuth(tab.getAuthRefNo(), new Callback<PaymentResponse>() {
                                    @Override
                                    public void onSuccess(PaymentResponse response) {
                                        showProgressDialog(false);
                                        // Only result code "000000" counts as success; any other
                                        // code is reported as an error and the tab keeps its
                                        // "AUTH" status.
                                        if (response.ResultCode.equals("000000")) {
                                            // The status is changed before the receipt prints and
                                            // the row is saved, so both reflect the voided state.
                                            tab.setStatus("VOID AUTH");

                                            DialogUtils.showSuccMessage(activity, response.ResultTxt);
                                            RcReceipt.getInstance(context).printAuthReceipt(tab);
                                            // insertBarTab is given the existing entity with its
                                            // id, and the callback logs the row as updated.
                                            BarTabsRepository.getInstance().insertBarTab(tab,
                                                    tabId -> Logger.info(TAG, "Updated BarTab Row : " + tabId));

                                        } else {
                                            // The terminal message is appended only when it is
                                            // present and not "Success", e.g. ResultTxt "DECLINE"
                                            // with Message "Bad ref" shows "DECLINE - Bad ref".
                                            String msg = response.ResultTxt
                                                    + (!Util.isEmpty(response.Message) && !response.Message.equals("Success") ?
                                                    " - " + response.Message : "");

                                            DialogUtils.showErrMessage(activity, msg);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                        showProgressDialog(false);
                                       DialogUtils.showErrMessage(activity, message);
                                    }
                                });
                            });
                    // Returning true consumes the long press for "AUTH" tabs; other tabs return
                    // false so the event is not consumed.
                    return true;
                }
                return false;
            });
        }

        @Override
        public int getItemCount() {
            return barTabsList.size();
        }

        /**
         * Caches the row's text views once per inflated layout, so binding avoids repeated
         * findViewById lookups.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            final AppCompatTextView tabName;
            final AppCompatTextView customerName;
            final AppCompatTextView authAmount;
            final AppCompatTextView cardNoTv;
            final AppCompatTextView dateTv;
            final AppCompatTextView statusTv;

            ViewHolder(View view) {
                super(view);
                tabName = view.findViewById(R.id.tabName);
                customerName = view.findViewById(R.id.customerName);
                authAmount = view.findViewById(R.id.authAmount);
                cardNoTv = view.findViewById(R.id.cardNoTv);
                dateTv = view.findViewById(R.id.dateTv);
                statusTv = view.findViewById(R.id.statusTv);

            }
        }

    }
}
