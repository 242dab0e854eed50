/*
 * Shows one paged list of transactions in one of two modes, picked by an intent extra: a plain
 * list of PosTxnsEntity rows, or a tip-adjust list of TransactionData rows whose click opens
 * TipAdjustmentActivity. onCreate reads the mode before initViews, which attaches the matching
 * adapter to the matching LiveData in TransactionListViewModel. Both modes share the view model's
 * filter LiveData with the search action. Typing posts the query; submitting also runs a
 * CasTxnSearch lookup, then posts the query again and hides the progress dialog.
 */
package com.albezo.servio.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.TransactionListViewModel;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.TransactionData;
import com.albezo.webservice.util.CasTxnSearch;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.RcNumberFormatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;

public class TransactionListActivity extends BaseActivity {

    private static final String TAG = "TransactionListActivity";

    /**
     * Rows count as the same item when their transaction numbers match ignoring case, e.g. "t12"
     * and "T12". Because areContentsTheSame returns false, DiffUtil reports every matched row as
     * changed, and the adapter rebinds it on each new list.
     */
    private static final DiffUtil.ItemCallback<PosTxnsEntity> DIFF_CALLBACK_POS_TRANSACTION =
            new DiffUtil.ItemCallback<PosTxnsEntity>() {
                @Override
                public boolean areItemsTheSame(PosTxnsEntity oldTeamObject, PosTxnsEntity newTeamObject) {
                    return oldTeamObject.getTxnNumber().equalsIgnoreCase(newTeamObject.getTxnNumber());
                }

                @Override
                public boolean areContentsTheSame(PosTxnsEntity oldTeamObject, PosTxnsEntity newTeamObject) {
                    return false;
                }
            };

    /**
     * Same matching rule as DIFF_CALLBACK_POS_TRANSACTION, applied to the tip-adjust rows.
     */
    private static final DiffUtil.ItemCallback<TransactionData> DIFF_CALLBACK_TRANSACTION =
            new DiffUtil.ItemCallback<TransactionData>() {
                @Override
                public boolean areItemsTheSame(TransactionData oldTeamObject, TransactionData newTeamObject) {
                    return oldTeamObject.getTxnNumber().equalsIgnoreCase(newTeamObject.getTxnNumber());
                }

                @Override
                public boolean areContentsTheSame(TransactionData oldTeamObject, TransactionData newTeamObject) {
                    return false;
                }
            };

    /**
     * Only one of the two adapters is created, chosen by txnListOption; the other stays null for
     * the life of the screen.
     */
    private TransactionAdapter transactionAdapter;
    private TipTransactionAdapter tipTransAdapter;
    private TransactionListViewModel transactionListViewModel;

    public static final String TXN_LIST_OPTION = "TXN_LIST_OPTION";

    /**
     * The mode is read once in onCreate; the title and initViews both branch on it.
     */
    private int txnListOption;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_list);
        displayBackButton();

        transactionListViewModel = ViewModelProviders.of(this).get(TransactionListViewModel.class);

        // A missing extra falls back to TRANSACTIONS_VIEW. Any value other than 1, not just
        // TIP_ADJUST, selects the tip-adjust title here and the tip adapter in initViews.
        txnListOption = getIntent().getIntExtra(TXN_LIST_OPTION, TxnListOption.TRANSACTIONS_VIEW);
        if (txnListOption == TxnListOption.TRANSACTIONS_VIEW)
            setTitle(getString(R.string.transactions));
        else
            setTitle(R.string.title_activity_tip_adjust_transaction);

        // Must run after txnListOption is set, because initViews chooses its branch from it.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transaction_list, menu);

        final MenuItem searchMenu = menu.findItem(R.id.action_txn_search);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Stays null when the menu lacks the search item or the item has no action view; in that
        // case no query listener is attached.
        SearchView searchView = null;
        if (searchMenu != null) {
            searchView = (SearchView) searchMenu.getActionView();
        }

        final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(final String newText) {
                // postValue delivers the value to the main thread asynchronously. If several
                // keystrokes arrive before it runs, observers see only the latest query.
                transactionListViewModel.filter.postValue(Util.validateNull(newText));
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String newText) {
                // The dialog stays up until the CasTxnSearch callback below turns it off.
                showProgressDialog(true);
                transactionListViewModel.filter.postValue(Util.validateNull(newText));

                // Once the search callback runs, the same query is posted again, so the filter is
                // re-applied after the search has finished.
                CasTxnSearch.getInstance(context).searchTransaction(Util.validateNull(newText),
                        () -> {
                            transactionListViewModel.filter.postValue(Util.validateNull(newText));
                            showProgressDialog(false);
                        });
                return true;
            }
        };

        if (searchView != null) {
            // Links the view to this activity's searchable configuration from SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(queryTextListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void initViews() {
        RecyclerView transactionView = findViewById(R.id.recycler_transaction_View);
        transactionView.setLayoutManager(new LinearLayoutManager(this));

        if (txnListOption == TxnListOption.TRANSACTIONS_VIEW) {
            // The adapter is stored in the field within the same expression, so the observer
            // lambda below can submit paged lists to it.
            transactionView.setAdapter(transactionAdapter = new TransactionAdapter());
            transactionListViewModel.populateTxnList();

            transactionListViewModel.transactionList.observe(this,
                    pagedList -> transactionAdapter.submitList(pagedList));

            // Posts a null filter, so the list starts with no search query.
            transactionListViewModel.filter.postValue(null);

        } else {

            transactionView.setAdapter(tipTransAdapter = new TipTransactionAdapter());
            // Tip mode shares the same filter LiveData but uses its own populate call and its own
            // LiveData, transactionListForTip.
            transactionListViewModel.populateTransactionListForTip();
            transactionListViewModel.transactionListForTip.observe(this,
                    pagedList -> tipTransAdapter.submitList(pagedList));

            transactionListViewModel.filter.postValue(null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    void onTxnListItemClick(PosTxnsEntity txn) {
    }

    void onTipTxnListItemClick(TransactionData txn) {
        Bundle args = new Bundle();
        // The whole transaction is passed as a Serializable extra under
        // TipAdjustmentActivity.TRANSACTION_LIST.
        args.putSerializable(TipAdjustmentActivity.TRANSACTION_LIST, txn);
        startNewActivity(TipAdjustmentActivity.class, true, args);
    }

    /**
     * SOURCE retention drops the annotation after compilation. It serves only to hold the int mode
     * constants 1 and 2 passed in TXN_LIST_OPTION.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TxnListOption {
        int TRANSACTIONS_VIEW = 1;
        int TIP_ADJUST = 2;
    }

    /**
     * Binds TransactionData rows, adding the reference number to the id text; a click forwards the
     * row to onTipTxnListItemClick.
     */
    private class TipTransactionAdapter extends PagedListAdapter<TransactionData, TipTransactionAdapter.ViewHolder> {

        protected TipTransactionAdapter() {
            super(DIFF_CALLBACK_TRANSACTION);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both adapters inflate the same item layout, so their view holders look up the same
            // three view ids.
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_transaction_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // getItem returns null for a placeholder the paged list has not loaded yet. The row is
            // then left with whatever text its recycled views already held.
            final TransactionData pos = getItem(position);
            if (pos != null) {
                // The stored date is parsed as whole seconds and scaled to milliseconds before
                // formatting, e.g. "120" becomes "120000". A non-numeric date makes Long.parseLong
                // throw NumberFormatException.
                holder.dateTv.setText(RcDateFormatter.formattedDateTime(String.valueOf(Long.parseLong(pos.getTxnDate()) * 1000)));

                // Produces text such as "T12 - <payment code> (R9)" from the transaction number,
                // the payment mode code looked up by id, and the reference number.
                holder.transactionIdTv.setText(MessageFormat.format("{0} - {1} ({2})", pos.getTxnNumber(), PaymentMode.getCodeById(pos.getPayModeId()), pos.getReferenceNumber()));

                holder.transactionAmountTv.setText(String.valueOf(RcNumberFormatter.toNormalFormattedDecimal(pos.getTxnAmount())));
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            AppCompatTextView dateTv;

            AppCompatTextView transactionIdTv;

            AppCompatTextView transactionAmountTv;

            ViewHolder(View itemView) {
                super(itemView);
                // The date view is found under the id closeTv in the shared layout.
                dateTv = itemView.findViewById(R.id.closeTv);
                transactionIdTv = itemView.findViewById(R.id.transactionIdTv);
                transactionAmountTv = itemView.findViewById(R.id.transactionAmountTv);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the row is being removed or before layout has
                // placed it, so the click is ignored.
                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final TransactionData pos = getItem(position);
                // A placeholder row yields null and is not forwarded.
                if (pos != null) {
                    onTipTxnListItemClick(pos);
                }
            }
        }
    }

    /**
     * Binds PosTxnsEntity rows without a reference number; clicks go to onTxnListItemClick.
     */
    private class TransactionAdapter extends PagedListAdapter<PosTxnsEntity, TransactionAdapter.ViewHolder> {

        protected TransactionAdapter() {
            super(DIFF_CALLBACK_POS_TRANSACTION);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_transaction_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final PosTxnsEntity pos = getItem(position);
            if (pos != null) {
                holder.dateTv.setText(RcDateFormatter.formattedDateTime(String.valueOf(Long.parseLong(pos.getTxnDate()) * 1000)));

                // Produces text of the form "T12 - <payment code>", using getPaymentMode as the id
                // for the code lookup.
                holder.transactionIdTv.setText(MessageFormat.format("{0} - {1}", pos.getTxnNumber(), PaymentMode.getCodeById(pos.getPaymentMode())));

                holder.transactionAmountTv.setText(String.valueOf(RcNumberFormatter.toNormalFormattedDecimal(pos.getTxnAmount())));
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            AppCompatTextView dateTv;

            AppCompatTextView transactionIdTv;

            AppCompatTextView transactionAmountTv;

            ViewHolder(View itemView) {
                super(itemView);
                dateTv = itemView.findViewById(R.id.closeTv);
                transactionIdTv = itemView.findViewById(R.id.transactionIdTv);
                transactionAmountTv = itemView.findViewById(R.id.transactionAmountTv);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Same guard as the tip adapter: a row without an adapter position is ignored.
                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final PosTxnsEntity pos = getItem(position);
                if (pos != null) {
                    onTxnListItemClick(pos);
                }
            }
        }
    }
}
