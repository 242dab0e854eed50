/*
 * Lets the user pick a past transaction from a searchable paged list and start a return or a void
 * for it. A row tap goes to onClickItem, which acts on the checked refund option. Partial opens a
 * bottom sheet of items to pick from, and complete turns every fetched item into a refund sale
 * item; choosing unverified skips the list and opens the home screen. Each path fills the static
 * TempTxnData and TempSaleItems state before opening the next screen, and clears it first on a row
 * tap, on proceed and on unverified. In complete mode, same-day credit, debit or EBT sales can be
 * voided through PaxPosLinkTransactionProcess instead, and txnCallback routes the outcome to split
 * tender, final checkout or an error dialog.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.transaction.PaxPosLinkTransactionProcess;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.TransactionListViewModel;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.BarTabsRepository;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnModifiersEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.ReturnTxnMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CasTxnSearch;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.RcNumberFormatter;
import com.albezo.webservice.util.RcTxnNumberGenerator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ReturnVerifiedTransactionActivity extends BaseActivity {

    private static final String TAG = ReturnVerifiedTransactionActivity.class.getSimpleName();
    private TransactionListViewModel transactionListViewModel;
    private TransactionAdapter transactionAdapter;
    /**
     * Drives the item bottom sheet; it is hidden on start, on cancel and on every refund option
     * change, and expanded only by a partial-mode row tap.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private PartialItemAdapter partialItemAdapter;
    /**
     * The checked button here decides what a row tap does; with no partial or complete choice, a
     * tap only records selectedPosTxn.
     */
    private RadioGroup refundOptionRg;
    /**
     * Set on every row tap whatever the refund option; proceed does nothing while it is still
     * null.
     */
    private PosTxnsEntity selectedPosTxn;
    /**
     * Filled inside the database callbacks of onClickItem, and copied into
     * TempTxnData.returnRefTxnNumber and passed to the void request as the reference.
     */
    private String posSelectedTxnNumber = "";
    /**
     * Rows match by transaction number, ignoring case, so a new page of the same transaction keeps
     * its row position.
     */
    private static final DiffUtil.ItemCallback<PosTxnsEntity> DIFF_CALLBACK_POS_TRANSACTION = new DiffUtil.ItemCallback<PosTxnsEntity>() {
        @Override
        public boolean areItemsTheSame(@NonNull PosTxnsEntity oldItem, @NonNull  PosTxnsEntity newItem) {
            return oldItem.getTxnNumber().equalsIgnoreCase(newItem.getTxnNumber());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PosTxnsEntity oldItem, @NonNull  PosTxnsEntity newItem) {
            return false; // rows are always rebound
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_verified_transaction);

        displayBackButton();
        // Must be created before initViews, which starts the list load and observes it through
        // this view model.
        transactionListViewModel = new ViewModelProvider(this).get(TransactionListViewModel.class);

        setTitle(R.string.title_activity_void_return_transaction);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_transaction_list, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_txn_search);

        // The search view is wired only when the menu item exists; without it, no query listener
        // is attached and the list stays unfiltered.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (myActionMenuItem != null) {
            searchView = (SearchView) myActionMenuItem.getActionView();
        }

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke only updates the filter on the local list; no remote search runs
                // until submit.
                transactionListViewModel.filter.postValue(Util.validateNull(newText));
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                showProgressDialog(true);
                transactionListViewModel.filter.postValue(Util.validateNull(query));
                // On submit the local filter is applied right away, then CasTxnSearch runs; its
                // callback posts the same query again so filter observers run once more after the
                // search, and closes the progress dialog.
                CasTxnSearch.getInstance(context).searchTransaction(Util.validateNull(query),
                        () -> {
                            transactionListViewModel.filter.postValue(Util.validateNull(query));
                            showProgressDialog(false);
                        });
                return true;
            }
        };

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(queryTextListener);
        }

        return super.onCreateOptionsMenu(menu);
    }

    private void initViews() {
        RecyclerView transactionRcv = findViewById(R.id.transactionListRcv);

        transactionAdapter = new TransactionAdapter();
        transactionRcv.setLayoutManager(new LinearLayoutManager(this));
        transactionRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        transactionRcv.setAdapter(transactionAdapter);

        RecyclerView partialProductsRcv = findViewById(R.id.partialProductsRcv);

        partialItemAdapter = new PartialItemAdapter();
        partialProductsRcv.setLayoutManager(new LinearLayoutManager(this));
        partialProductsRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        partialProductsRcv.setAdapter(partialItemAdapter);

        refundOptionRg = findViewById(R.id.refundOptionRg);

        // setHideable(true) is needed before STATE_HIDDEN can be set, otherwise the sheet could
        // only collapse.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.llBottomSheet));
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            // Cancel clears only TempTxnData; TempSaleItems is left as it is until the next
            // proceed or row tap clears it.
            TempTxnData.clearTempTxnData();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        findViewById(R.id.proceedBtn).setOnClickListener(v -> {
            if (selectedPosTxn != null) {
                // At least one ticked item is required; the Snackbar is shown and nothing in the
                // shared state changes.
                if (partialItemAdapter.getSelectedTxnItemsEntityList().isEmpty()) {
                    Snackbar.make(v, getString(R.string.please_select_at_least_one_item), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // Both shared stores are cleared before refilling, so items left over from an
                // earlier choice never reach the cart.
                TempTxnData.clearTempTxnData();
                TempSaleItems.clearTempSaleItems();
                for (PosTxnItemsEntity posTxnItemsEntity : partialItemAdapter.getSelectedTxnItemsEntityList()) {
                    RcSaleItem rcSaleItem = TempSaleItems.posTxnItemsEntityToSaleItem(posTxnItemsEntity, selectedPosTxn.isTaxExempt());
                    // Refund lines carry the negated unit cost, e.g. a unit cost of 4.5 gives a
                    // purchaseCost of -4.5, and are tagged REFUND; each entity id is recorded in
                    // refundItemIds.
                    rcSaleItem.purchaseCost = -posTxnItemsEntity.getUnitCost();
                    rcSaleItem.itemTxnType = ItemTransactionType.REFUND;
                    TempSaleItems.addToTempSaleItems(rcSaleItem);
                    TempTxnData.refundItemIds.add(posTxnItemsEntity.getId());
                }
                // The return flags and reference number are set after the loop, so they hold for
                // all selected items before the cart data is pushed and CartItemsActivity opens.
                TempTxnData.isReturnTxn=true;
                TempTxnData.returnTxnMode=ReturnTxnMode.PARTIAL;
                TempTxnData.returnRefTxnNumber = posSelectedTxnNumber;
                ((BaseActivity) activity).setCartDataForCDS();
                startNewActivity(CartItemsActivity.class, false);
            }


        });

        refundOptionRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Any change of option hides the item sheet, so a sheet opened under partial mode
            // never stays up under another mode.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Only unverified acts at once; partial and complete wait for a row tap. Unverified
            // starts a return with empty sale items and no reference transaction.
            if (checkedId == R.id.unverifiedRb) {
                if (((RadioButton) findViewById(R.id.unverifiedRb)).isChecked()) {
                    TempTxnData.clearTempTxnData();
                    TempSaleItems.clearTempSaleItems();
                    TempTxnData.isReturnTxn=true;
                    TempTxnData.returnTxnMode=ReturnTxnMode.UNVERIFIED;
                    startNewActivity(HomeActivity.class, false);
                }
            }
        });

        // Starts the load, then each new paged list is handed to the adapter, and a null filter is
        // posted as the starting value before any search text exists.
        transactionListViewModel.populategeNotRefundedPosTxnsList();

        transactionListViewModel.transactionList.observe(this, transactionAdapter::submitList);

        transactionListViewModel.filter.postValue(null);
    }

    /**
     * The two branches share the first step: fetch items for the tapped transaction number through
     * a database callback, then move to the UI thread.
     */
    void onClickItem(PosTxnsEntity posTxnsEntity) {
        selectedPosTxn = posTxnsEntity;
        if (refundOptionRg.getCheckedRadioButtonId() == R.id.partialRb) {
            ControllerTxns.getInstance().getNotRefundedTxnItemsByTxnNumber(posTxnsEntity.getTxnNumber(), posTxnItemsList -> runOnUiThread(() -> {
                // The sheet is hidden first and expanded 200 ms later, so tapping another row
                // while the sheet is open closes and reopens it with the new items; updateList
                // also drops any earlier selection.
                posSelectedTxnNumber = posTxnsEntity.getTxnNumber();
                partialItemAdapter.updateList(posTxnItemsList);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                new Handler().postDelayed(() -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED), 200);
            }));
        } else if (refundOptionRg.getCheckedRadioButtonId() == R.id.completeRb) {
            ControllerTxns.getInstance().getNotRefundedTxnItemsByTxnNumber(posTxnsEntity.getTxnNumber(), new DbCallback<List<PosTxnItemsEntity>>() {
                @Override
                public void onResponse(List<PosTxnItemsEntity> posTxnItemsList) {
                    runOnUiThread(() -> {
                        posSelectedTxnNumber = posTxnsEntity.getTxnNumber();
                        // Building the sale items runs on a background thread because the modifier
                        // and transaction lookups inside the loop are called synchronously.
                        AsyncTask.execute(() -> {
                            for (PosTxnItemsEntity txnItem : posTxnItemsList) {
                                RcSaleItem rcSaleItem = TempSaleItems.posTxnItemsEntityToSaleItem(txnItem,
                                        posTxnsEntity.isTaxExempt());
                                List<ModifierWithOptions> selectedModifierList = new ArrayList<>();
                                // Rebuilds the item's modifier choices. Every modifier defined for
                                // the item is matched by id against the modifiers recorded under
                                // the item's transaction number, and each recorded option is
                                // flagged as default.
                                List<ModifierWithOptions> modifiers = ModifierRepository.getInstance().getModifiersWithOptionsByItemID(txnItem.getItemId());
                                List<PosTxnModifiersEntity> txnModifiers = ControllerTxns.getInstance().getPosTxnModifierListForTxnNumber(txnItem.getTxnNumber());
                                if (txnModifiers != null && txnModifiers.size() > 0) {
                                    // Example: the item defines modifier 7 with options 1 and 2,
                                    // and the transaction recorded (7, 2); option 2 is set as
                                    // default and modifier 7 is added once, even if recorded
                                    // twice. With no recorded modifiers the list stays empty.
                                    for (ModifierWithOptions _modifiers : modifiers) {
                                        for (PosTxnModifiersEntity _txnModifier : txnModifiers) {
                                            if (_modifiers.getModifier().getModifierID() == _txnModifier.getModifierID()) {
                                                for (ModifierOptionsEntity rcModifierOption : _modifiers.getModifierOptions()) {
                                                    if (rcModifierOption.getOptionID() == _txnModifier.getOptionID()) {
                                                        rcModifierOption.setDefault(true);
                                                    }
                                                }
                                                if (!selectedModifierList.contains(_modifiers)) {
                                                    selectedModifierList.add(_modifiers);
                                                }
                                            }
                                        }
                                    }
                                }

                                rcSaleItem.modifiersCartList = selectedModifierList;
                                if (rcSaleItem.modifiersCartList.size() > 0) {
                                    // Each kept modifier is stamped with this item's id before the
                                    // list is placed on the sale item.
                                    for (ModifierWithOptions _modifiers : rcSaleItem.modifiersCartList) {
                                        _modifiers.getModifier().setItemID(txnItem.getItemId());
                                    }
                                }
                                // Same refund tagging as partial proceed: negated unit cost,
                                // REFUND type, and the item id kept in refundItemIds.
                                rcSaleItem.purchaseCost = -txnItem.getUnitCost();
                                rcSaleItem.itemTxnType = ItemTransactionType.REFUND;
                                TempSaleItems.addToTempSaleItems(rcSaleItem);
                                TempTxnData.refundItemIds.add(txnItem.getId());
                                // The cart data is pushed on the UI thread after each item is
                                // added. The return flags are set inside the loop, so an empty
                                // item list leaves them as cleared by the row tap.
                                activity.runOnUiThread(() -> ((BaseActivity) activity).setCartDataForCDS());
                                TempTxnData.isReturnTxn=true;
                                TempTxnData.returnTxnMode=ReturnTxnMode.COMPLETE;
                                TempTxnData.returnRefTxnNumber = posSelectedTxnNumber;
                            }
                            // Both timestamps are formatted to a date string and compared as text,
                            // so only a sale from the current formatted date can be voided.
                            String today = RcDateFormatter.getFormatedDate(RcDateFormatter.getCurrentTimeStamp());
                            String txnDate = RcDateFormatter.getFormatedDate(com.albezo.webservice.util.Util.parseLong(posTxnsEntity.getTxnDate()));
                            // The void-or-return choice is offered only for same-day credit, debit
                            // or EBT payments; any other case goes straight to the cart as a
                            // return.
                            if (txnDate.equals(today) &&
                                    (posTxnsEntity.getPaymentMode() == PaymentMode.CREDIT.getCode() ||
                                            posTxnsEntity.getPaymentMode() == PaymentMode.DEBIT.getCode() ||
                                            posTxnsEntity.getPaymentMode() == PaymentMode.EBT.getCode())) {
                                if (ApiPreferences.isBarTabsEnabled()) {
                                    // With bar tabs on, the transaction's bar tab decides the void
                                    // type: none found gives VOID SALE and VOID_SALE, a tab found
                                    // gives VOID POSTAUTH and VOID_POST_AUTH.
                                    BarTabsRepository.getInstance().getBarTabByTxnNumber(posTxnsEntity.getTxnNumber(), barTabsEntity -> {
                                        String[] options = new String[]{barTabsEntity == null ? "VOID SALE" : "VOID POSTAUTH", "RETURN"};
                                        DialogUtils.showListDialogOnUiThread(activity, getString(R.string.void_return_confirm), options, (dialog, which) -> {
                                            // Choice 0 sends the void for the selected number, and
                                            // its result arrives in txnCallback. Choice 1 opens
                                            // the cart with the refund items already built, as a
                                            // normal return.
                                            switch (which) {
                                                case 0:
                                                    showProgressDialog(true);
                                                    new PaxPosLinkTransactionProcess(context, barTabsEntity == null ? TransactionType.VOID_SALE : TransactionType.VOID_POST_AUTH,
                                                            PaymentMode.getPaymentModeById(posTxnsEntity.getPaymentMode()), posSelectedTxnNumber,
                                                            null,
                                                            txnCallback);
                                                    break;
                                                case 1:
                                                    startNewActivity(CartItemsActivity.class, false);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        });
                                    });
                                } else {
                                    // Without bar tabs, the void is a plain VOID, and the choices
                                    // are handled as in the bar tab branch.
                                    String[] options = new String[]{"VOID", "RETURN"};
                                    DialogUtils.showListDialogOnUiThread(activity, getString(R.string.void_return_confirm), options, (dialog, which) -> {
                                        switch (which) {
                                            case 0:
                                                showProgressDialog(true);
                                                new PaxPosLinkTransactionProcess(context, TransactionType.VOID,
                                                        PaymentMode.getPaymentModeById(posTxnsEntity.getPaymentMode()), posSelectedTxnNumber,
                                                        null,
                                                        txnCallback);
                                                break;
                                            case 1:
                                                startNewActivity(CartItemsActivity.class, false);
                                                break;
                                            default:
                                                break;
                                        }
                                    });
                                }
                            } else {
                                startNewActivity(CartItemsActivity.class, false);
                            }
                        });
                    });
                }
            });
        }
    }

    /**
     * Receives the outcome of the void request started in onClickItem and decides which screen
     * comes next.
     */
    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse rcResponse) {
            Logger.info(TAG, "Transaction Success");
            // Counts as approved if the code is 0, or if the code is anything but 101240 and the
            // message contains "Approval"; anything else shows the message as an error.
            if (rcResponse.getResponseCode() == 0 || (rcResponse.getResponseCode() != 101240 && rcResponse.getResponseMessage().contains("Approval"))) {
                // Goes to split tender only for split transactions with money still due: a
                // positive total, or a negative total on a return or exchange. Example: split
                // return with txnTotalDue -5 opens SplitTenderActivity, while due 0 saves the
                // numbers and opens FinalCheckoutActivity.
                if (TempTxnData.isSplitTxn && (TempTxnData.txnTotalDue > 0 || ((TempTxnData.isExchangeTxn || TempTxnData.isReturnTxn) && TempTxnData.txnTotalDue < 0))) {
                    showProgressDialog(false);
                    startNewActivity(SplitTenderActivity.class, false);
                } else {
                    RcTxnNumberGenerator.saveTransactionNumbers();
                    showProgressDialog(false);
                    startNewActivity(FinalCheckoutActivity.class, false);
                }
            } else {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, rcResponse.getResponseMessage());
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            // For offline codes, the last request is stored as a string under "request" and queued
            // for TransactionWorker, to run once a network is connected. onSuccess is then called
            // with code 0, so the flow goes on to checkout at once.
            if (RcApiResponseCodes.isOfflineCodes(errorCode)) {
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                Data.Builder data = new Data.Builder();
                data.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());
                OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(TransactionWorker.class);
                workRequestBuilder.addTag(TransactionWorker.class.getSimpleName());
                workRequestBuilder.setConstraints(constraints);
                workRequestBuilder.setInputData(data.build());
                WorkManager.getInstance().enqueue(workRequestBuilder.build());
                onSuccess(new RcResponse(0, getString(R.string.success)));
            } else {
                Logger.info(TAG, "Transaction onFailure");
                showProgressDialog(false);
                // A "NOT FOUND" message, in any case, gets a yes/no dialog. One choice only
                // dismisses it, and the other opens the cart with the refund items already built;
                // other failures show the message as they come.
                if (Util.validateNull(errorMessage).equalsIgnoreCase("NOT FOUND")) {
                    DialogUtils.showWarnYesOrNoDialog(context,
                            getString(R.string.void_error), getString(R.string.void_error_message), Dialog::dismiss,
                            dialog -> startNewActivity(CartItemsActivity.class, false));
                } else {
                    DialogUtils.showErrMessage(context, errorMessage);
                }
            }
        }
    };

    /**
     * Paged adapter for the transaction list; getItem can return null for rows not loaded yet, so
     * binding and taps skip null rows.
     */
    private class TransactionAdapter extends PagedListAdapter<PosTxnsEntity, TransactionAdapter.ViewHolder> {


        protected TransactionAdapter() {
            super(DIFF_CALLBACK_POS_TRANSACTION);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_transaction_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            PosTxnsEntity posTxnsEntity = getItem(position);

            if (posTxnsEntity != null) {
                // The stored date is treated as seconds and multiplied by 1000 before formatting,
                // e.g. "90" becomes "90000". It is shown in the view with id closeTv.
                viewHolder.dateTv.setText(RcDateFormatter.formattedDateTime(String.valueOf(Long.valueOf(posTxnsEntity.getTxnDate()) * 1000)));
                // Shows the transaction number and the payment mode code joined by " - ".
                viewHolder.transactionIdTv.setText(MessageFormat.format("{0} - {1}", posTxnsEntity.getTxnNumber(), PaymentMode.getCodeById(posTxnsEntity.getPaymentMode())));
                viewHolder.transactionAmountTv.setText(String.valueOf(RcNumberFormatter.toNormalFormattedDecimal(posTxnsEntity.getTxnAmount())));
            }
        }


        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            AppCompatTextView dateTv;
            AppCompatTextView transactionIdTv;
            AppCompatTextView transactionAmountTv;


            ViewHolder(@NonNull View itemView) {
                super(itemView);
                dateTv = itemView.findViewById(R.id.closeTv);
                transactionIdTv = itemView.findViewById(R.id.transactionIdTv);
                transactionAmountTv = itemView.findViewById(R.id.transactionAmountTv);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is no longer bound to adapter data, so the tap is
                // dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                PosTxnsEntity posTxnsEntity = getItem(getAdapterPosition());
                if (posTxnsEntity != null) {
                    // Shared return state is cleared on every row tap, so leftovers from an
                    // earlier transaction never mix with the one now chosen.
                    TempTxnData.clearTempTxnData();
                    TempSaleItems.clearTempSaleItems();
                    onClickItem(posTxnsEntity);
                }
            }
        }
    }

    /**
     * Holds the items shown in the sheet and the subset the user has ticked; proceed reads only
     * the ticked list.
     */
    private class PartialItemAdapter extends RecyclerView.Adapter<PartialItemAdapter.ViewHolder> {
        private List<PosTxnItemsEntity> posTxnItemsEntityList;
        private final List<PosTxnItemsEntity> selectedTxnItemsEntityList;

        PartialItemAdapter() {
            posTxnItemsEntityList = new ArrayList<>();
            selectedTxnItemsEntityList = new ArrayList<>();
        }

        /**
         * Takes the given list as is and drops all ticks, since ticks from another transaction's
         * items must not carry over.
         */
        void updateList(List<PosTxnItemsEntity> posTxnsEntityList) {
            this.posTxnItemsEntityList = posTxnsEntityList;
            selectedTxnItemsEntityList.clear();
            notifyDataSetChanged();
        }

        List<PosTxnItemsEntity> getSelectedTxnItemsEntityList() {
            return selectedTxnItemsEntityList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_partial_return_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            PosTxnItemsEntity posTxnItemsEntity = posTxnItemsEntityList.get(position);

            viewHolder.nameTv.setText(posTxnItemsEntity.getItemName());
            viewHolder.totalTv.setText(MessageFormat.format("${0}", RcNumberFormatter.toNormalFormattedDecimal(posTxnItemsEntity.getNetAmount())));
            viewHolder.qtyTv.setText(MessageFormat.format("Qty - {0}", posTxnItemsEntity.getQuantity()));
            viewHolder.unitPriceTv.setText(MessageFormat.format("Unit Price-{0}", RcNumberFormatter.toNormalFormattedDecimal(posTxnItemsEntity.getUnitCost())));
            viewHolder.discountTv.setText(String.valueOf(RcNumberFormatter.toNormalFormattedDecimal(posTxnItemsEntity.getDiscount())));

            // The icon follows the entity's own selected flag, which the tap handler keeps in step
            // with selectedTxnItemsEntityList.
            if (posTxnItemsEntity.isSelected()) {
                viewHolder.selectedIv.setImageResource(R.drawable.ic_tick);
            }else {
                viewHolder.selectedIv.setImageResource(R.drawable.ic_circle_blank);
            }
            viewHolder.itemView.setOnClickListener(view -> {
                // The list is updated from the flag's old value before the flag flips, so a first
                // tap adds the item and a second removes it; then every row is redrawn.
                if (!posTxnItemsEntity.isSelected()) {
                    selectedTxnItemsEntityList.add(posTxnItemsEntity);
                } else {
                    selectedTxnItemsEntityList.remove(posTxnItemsEntity);
                }
                posTxnItemsEntity.setSelected(!posTxnItemsEntity.isSelected());
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return posTxnItemsEntityList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            AppCompatTextView nameTv;
            AppCompatTextView totalTv;
            AppCompatTextView qtyTv;
            AppCompatTextView unitPriceTv;
            AppCompatTextView discountTv;
            AppCompatImageView selectedIv;


            ViewHolder(@NonNull View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.nameTv);
                totalTv = itemView.findViewById(R.id.totalTv);
                qtyTv = itemView.findViewById(R.id.qtyTv);
                unitPriceTv = itemView.findViewById(R.id.unitPriceTv);
                discountTv = itemView.findViewById(R.id.discountTv);
                selectedIv = itemView.findViewById(R.id.selectedIv);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
