/*
 * Shows a paged list of stored POS transactions and reprints receipts for the one the user taps,
 * through a bottom action sheet. The view model's transaction list LiveData feeds the adapter, and
 * its filter LiveData is posted with null at start and with search text afterwards. Tapping a row
 * stores the transaction in selectedTxn and opens the sheet, whose buttons read that field. The
 * copy buttons pass the transaction number to the device printer on a background thread, while the
 * delivery button first asks for extra comments and then builds an order object from the
 * transaction, its items and its customer.
 */
package com.albezo.servio.activity;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.TransactionListViewModel;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.OrderAddress;
import com.albezo.webservice.model.object.OrderCustomer;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.util.CasTxnSearch;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.RcNumberFormatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ReprintReceiptActivity extends BaseActivity {
    private static final String TAG = "ReprintReceiptActivity";

    /**
     * Rows are identified by transaction number, compared without regard to case, so "T100" and
     * "t100" count as the same row.
     */
    private static final DiffUtil.ItemCallback<PosTxnsEntity> DIFF_CALLBACK_POS_TRANSACTION =
            new DiffUtil.ItemCallback<PosTxnsEntity>() {

                @Override
                public boolean areItemsTheSame(@NonNull PosTxnsEntity oldItem, @NonNull PosTxnsEntity newItem) {
                    return oldItem.getTxnNumber().equalsIgnoreCase(newItem.getTxnNumber());
                }

                @Override
                public boolean areContentsTheSame(@NonNull PosTxnsEntity oldItem, @NonNull PosTxnsEntity newItem) {
                    // Returning false makes DiffUtil treat every row that is kept as changed, so
                    // each submitted list rebinds all matching rows instead of comparing fields.
                    return false;
                }
            };
    /**
     * The peek height is set to zero in initViews, so the collapsed state hides the sheet
     * completely and only the expanded state shows the print buttons.
     */
    private BottomSheetBehavior actionSheet;
    private TransactionListViewModel transactionListViewModel;
    /**
     * Null until a row is tapped, and printCopy checks for that before printing.
     */
    private PosTxnsEntity selectedTxn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reprint_receipt);

        displayBackButton();
        // The view model is scoped to this activity, so the same instance and its LiveData survive
        // configuration changes such as rotation.
        transactionListViewModel = ViewModelProviders.of(ReprintReceiptActivity.this).get(TransactionListViewModel.class);
        setTitle(R.string.more_menu_reprint_receipt);
        initViews();
    }

    private void initViews() {
        View bottomSheet = findViewById(R.id.actionSheet);
        actionSheet = BottomSheetBehavior.from(bottomSheet);
        actionSheet.setPeekHeight(0);
        actionSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        RecyclerView mRecyclerView = findViewById(R.id.recycler_transaction_print_View);

        final ReprintReceiptAdapter adapter = new ReprintReceiptAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        // The list is populated before the adapter starts observing it, and a null filter is
        // posted before any search text exists.
        transactionListViewModel.populateTxnList();
        transactionListViewModel.transactionList.observe(this, adapter::submitList);
        transactionListViewModel.filter.postValue(null);

        final AppCompatButton printDeliveryReceiptBtn = findViewById(R.id.print_delivery_receipt);
        final AppCompatButton customerCopyBtn = findViewById(R.id.customerCopyBtn);
        final AppCompatButton merchantCopyBtn = findViewById(R.id.merchantCopyTv);
        final AppCompatButton bothCopyBtn = findViewById(R.id.bothCopyTv);
        // The button stays disabled while the comments dialog is open and is enabled again on
        // either outcome, which stops a second tap from opening another dialog.
        printDeliveryReceiptBtn.setOnClickListener(v -> {
            printDeliveryReceiptBtn.setEnabled(false);
            DialogUtils.showEditTextDialog(context,
                    getString(R.string.addAdditionalComments),
                    getString(R.string.save),
                    getString(R.string.cancel),
                    getString(R.string.enterAdditionalComments),
                    new DialogUtils.EditTextDialogCallback() {
                        @Override
                        public void onOK(Dialog dialog, EditText editText) {
                            // Saving prints with the entered text as extra notes.
                            dialog.dismiss();
                            printKitchenReceipt(Util.validateNull(editText.getText()));
                            printDeliveryReceiptBtn.setEnabled(true);
                        }

                        @Override
                        public void onCancel(EditText editText) {
                            // Cancelling still prints, only with empty notes, so cancel skips the
                            // comments and not the receipt.
                            printKitchenReceipt("");
                            printDeliveryReceiptBtn.setEnabled(true);
                        }
                    });
        });
        // All three copy buttons share printCopy, which tells them apart by view id.
        customerCopyBtn.setOnClickListener(this::printCopy);
        merchantCopyBtn.setOnClickListener(this::printCopy);
        bothCopyBtn.setOnClickListener(this::printCopy);
    }

    private void printCopy(View view) {
        if (selectedTxn != null) {
            // Printing runs off the main thread. The transaction number is taken at tap time, so a
            // later selection does not change what is printed.
            final String txnNumber = selectedTxn.getTxnNumber();
            AsyncTask.execute(() -> {
                // The view id is read inside the background task, and it picks whether the
                // customer copy, the merchant copy or both are printed.
                switch (view.getId()) {
                    case R.id.customerCopyBtn:
                        // The boolean selects the copy: true for the customer copy and false for
                        // the merchant copy, matching the buttons' ids.
                        DeviceTypeFactory.getDevice(this).print(txnNumber,
                                true,
                                null);
                        break;

                    case R.id.bothCopyTv:
                        // Customer copy first, merchant copy once it has printed
                        DeviceTypeFactory
                                .getDevice(this)
                                .print(txnNumber,
                                        true,
                                        (resultCode, resultMessage) -> DeviceTypeFactory.getDevice(this).print(txnNumber,
                                                false, null));
                        break;

                    case R.id.merchantCopyTv:
                        DeviceTypeFactory.getDevice(this).print(txnNumber,
                                false,
                                null);
                        break;
                }
            });
        } else {
            showToast(getString(R.string.pleaseSelectTheTransactionFromTheListToPrintReceipt));
        }
        // The sheet collapses after every tap, whether or not a transaction was selected and
        // printing started.
        actionSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transaction_list, menu);
        MenuItem searchItem = menu.findItem(R.id.action_txn_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        // Typing only posts the filter. Submitting also shows a progress dialog, runs a
        // transaction search and, once its callback runs, posts the same query again and hides the
        // dialog.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                transactionListViewModel.filter.postValue(Util.validateNull(newText));
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                showProgressDialog(true);
                transactionListViewModel.filter.postValue(Util.validateNull(query));

                CasTxnSearch.getInstance(context)
                        .searchTransaction(Util.validateNull(query), () -> {
                            transactionListViewModel.filter.postValue(Util.validateNull(query));
                            showProgressDialog(false);
                        });

                return true;
            }
        };

        // When the menu has no search item, searchView stays null and no query listener is
        // attached.
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(queryTextListener);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Restricts ints annotated with TxnListOption to 1 or 2. Source retention means the check
     * applies only at build time, and the annotation is not kept in the compiled class.
     */
    @IntDef({TxnListOption.TRANSACTIONS_VIEW, TxnListOption.TIP_ADJUST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TxnListOption {
        int TRANSACTIONS_VIEW = 1;
        int TIP_ADJUST = 2;
    }

    /**
     * Each tap replaces the selection. An open sheet is collapsed and expanded again after 50 ms
     * by a Handler created on the thread that handles the click.
     */
    void onClickItem(PosTxnsEntity posTxnsEntity) {
        selectedTxn = posTxnsEntity;
        if (actionSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // Collapse and re-expand so the sheet visibly refreshes for the new selection
            actionSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            new Handler().postDelayed(() ->
                    actionSheet.setState(BottomSheetBehavior.STATE_EXPANDED), 50);
        } else {
            actionSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Builds the order in two stages. Totals, notes and date come from selectedTxn right away,
     * while items and customer are added inside the asynchronous item lookup, and printing happens
     * only when that callback runs.
     */
    final void printKitchenReceipt(String extraNotes) {
        OrderObject orderObject = new OrderObject();
        orderObject.setTransactionNumber(selectedTxn.getTxnNumber());
        orderObject.setSubTotal(selectedTxn.getSubTotal());
        orderObject.setDiscount(selectedTxn.getTxnDiscountAmount());
        orderObject.setAmount(selectedTxn.getTxnAmount());
        orderObject.setDeliveryAddress(selectedTxn.getDeliveryAddress());
        // Empty transaction comments become an empty string, so the order notes are empty text.
        orderObject.setNotes(Util.isEmpty(selectedTxn.getComments()) ? "" : selectedTxn.getComments());
        // The stored date is a numeric string; Long.parseLong throws NumberFormatException if it
        // holds anything else.
        orderObject.setDate(RcDateFormatter.getISO8601FormatDate(Long.parseLong(selectedTxn.getTxnDate())));

        ControllerTxns
                .getInstance()
                .getTxnAllItemsByTxnNumber(selectedTxn.getTxnNumber(),
                        txnItemsEntityList -> {

                            CustomerEntity customerEntity = ControllerCustomer
                                    .getInstance()
                                    .getCustomerByNumber(selectedTxn.getCustomerNumber());

                            // If no customer matches the transaction's customer number, the order
                            // is printed without customer details. The customer's address is
                            // printed when the transaction holds no delivery address of its own.
                            if (customerEntity != null) {
                                OrderCustomer orderCustomer = new OrderCustomer();
                                orderCustomer.setMobilePhone(customerEntity.getMobilePhone());
                                orderCustomer.setLastName(customerEntity.getLastName());
                                orderCustomer.setFirstName(customerEntity.getFirstName());
                                orderCustomer.setEmail(customerEntity.getEmail());
                                orderCustomer.setCustomerNumber(customerEntity.getCustomerNumber());
                                orderObject.setCustomer(orderCustomer);

                                OrderAddress orderAddress = new OrderAddress();
                                // The full name is the first name, followed by a space and the
                                // trimmed last name only when a last name exists. For example,
                                // "Ana" and " Ruiz " give "Ana Ruiz", and "Ana" with an empty last
                                // name gives "Ana". The null checks here use the webservice Util
                                // class, not the imported app Util.
                                orderAddress.setFullName(com.albezo.webservice.util.Util.validateNull(customerEntity.getFirstName()) +
                                        (Util.isEmpty(customerEntity.getLastName()) ? "" : " " + customerEntity.getLastName().trim()));
                                orderAddress.setAddress1(com.albezo.webservice.util.Util.validateNull(customerEntity.getAddress()));
                                orderAddress.setCity(com.albezo.webservice.util.Util.validateNull(customerEntity.getCity()));
                                orderAddress.setState(com.albezo.webservice.util.Util.validateNull(customerEntity.getState()));
                                orderAddress.setCountry(com.albezo.webservice.util.Util.validateNull(customerEntity.getCountry()));
                                orderAddress.setZip(com.albezo.webservice.util.Util.validateNull(customerEntity.getZipCode()));
                                orderAddress.setPhone(com.albezo.webservice.util.Util.validateNull(customerEntity.getPhoneNumber()));
                                if (orderObject.getDeliveryAddress() == null) {
                                    orderObject.setDeliveryAddress(orderAddress);
                                }
                            }

                            List<OrderItem> orderItemList = new ArrayList<>();
                            // Each transaction item maps its net amount to the order amount, its
                            // unit cost to the cost price and its selling price to the unit price,
                            // keeping the order of the lookup's result list.
                            for (PosTxnItemsEntity entity : txnItemsEntityList) {
                                OrderItem item = new OrderItem();
                                item.setName(entity.getItemName());
                                item.setOrderQuantity(entity.getQuantity());
                                item.setAmount(entity.getNetAmount());
                                item.setCostPrice(entity.getUnitCost());
                                item.setUnitPrice(entity.getSellingPrice());

                                orderItemList.add(item);
                            }
                            orderObject.setItems(orderItemList);
                            // The extra notes go to the receipt printer separately from the
                            // order's own notes, which hold the transaction comments.
                            RcReceipt
                                    .getInstance(context)
                                    .printDeliveryReceipt(orderObject, extraNotes);
                        });
    }

    /**
     * Rows are paged in from the view model's paged list, and the shared diff callback decides
     * which rows are updated when a new list is submitted.
     */
    private class ReprintReceiptAdapter extends PagedListAdapter<PosTxnsEntity, ReprintReceiptAdapter.ViewHolder> {

        protected ReprintReceiptAdapter() {
            super(DIFF_CALLBACK_POS_TRANSACTION);
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ViewHolder viewHolder = new ViewHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.layout_transaction_item, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ReprintReceiptAdapter.ViewHolder holder, int position) {
            // getItem can return null for a row whose data is not loaded yet, and such a row keeps
            // whatever text its view holder already showed.
            PosTxnsEntity txnsEntity = getItem(position);

            if (txnsEntity != null) {
                // The stored date is multiplied by 1000 before formatting, so a stored "1500" is
                // passed on as "1500000". Long.valueOf throws on a non-numeric date.
                holder.dateTv.setText(RcDateFormatter.formattedDateTime(String.valueOf(Long.valueOf(txnsEntity.getTxnDate()) * 1000L)));
                // The row title is the transaction number and the payment mode code joined by " -
                // ", such as "T100 - " followed by the code that PaymentMode returns for the
                // stored id.
                holder.transactionIdTv.setText(MessageFormat.format("{0} - {1}", txnsEntity.getTxnNumber(), PaymentMode.getCodeById(txnsEntity.getPaymentMode())));
                holder.transactionAmountTv.setText(String.valueOf(RcNumberFormatter.toNormalFormattedDecimal(txnsEntity.getTxnAmount())));
            }
        }

        /**
         * Looks up its three text views once per inflated row and handles clicks on the whole row.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            AppCompatTextView dateTv;
            AppCompatTextView transactionIdTv;
            AppCompatTextView transactionAmountTv;

            public ViewHolder(View itemView) {
                super(itemView);

                dateTv = itemView.findViewById(R.id.closeTv);

                transactionIdTv = itemView.findViewById(R.id.transactionIdTv);
                transactionAmountTv = itemView.findViewById(R.id.transactionAmountTv);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // The adapter position is NO_POSITION while the row is being removed or rebound,
                // and such taps are ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item is read again at tap time, so the selection follows the current list
                // rather than the data at bind time.
                PosTxnsEntity posTxnsEntity = getItem(getAdapterPosition());

                if (posTxnsEntity != null) {
                    onClickItem(posTxnsEntity);
                }
            }
        }
    }
}
