/*
 * Lists the transactions awaiting tip adjustment at end of day, and opens the tip adjustment
 * screen for a tapped row. The fragment gets a view model, asks it to fill its end-of-day tip
 * list, and observes that paged list, handing each new list to the adapter. The adapter binds a
 * date, an identifier line and an amount per row. A tap goes back through onTipTxnListItemClick,
 * which starts TipAdjustmentActivity with the chosen transaction.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.activity.TipAdjustmentActivity;
import com.albezo.servio.viewmodel.TransactionListViewModel;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.TransactionData;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.RcNumberFormatter;

import java.text.MessageFormat;

public class TipAdjustEndDayProcessFrag extends BaseFragment {

    private TransactionListViewModel transactionListViewModel;
    private TipTransactionAdapter tipTransAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip_adjust_end_day_process, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Scoped with this fragment as owner, so the same view model instance is returned while
        // the fragment lives, including across configuration changes.
        transactionListViewModel = ViewModelProviders.of(this).get(TransactionListViewModel.class);
        // postValue applies the null filter asynchronously on the main thread, not before the
        // following lines run.
        transactionListViewModel.filter.postValue(null);
        //noinspection ConstantConditions
        RecyclerView recyclerView = view.findViewById(R.id.recycler_transaction_View);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tipTransAdapter = new TipTransactionAdapter();
        recyclerView.setAdapter(tipTransAdapter);
        transactionListViewModel.populateTransactionListForTip();
        // Bound to the fragment's lifecycle, so lists are delivered only while it is at least
        // started; submitList diffs each new list against the shown one with
        // DIFF_CALLBACK_TRANSACTION.
        transactionListViewModel.transactionListForTipOnEndOfDay.observe(TipAdjustEndDayProcessFrag.this,
                list -> tipTransAdapter.submitList(list));
        transactionListViewModel.filter.postValue(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Rows match by transaction number ignoring case, so "t10" and "T10" count as the same item;
     * contents never compare equal, so every matched item is rebound whenever a new list arrives.
     */
    private static final DiffUtil.ItemCallback<TransactionData> DIFF_CALLBACK_TRANSACTION
            = new DiffUtil.ItemCallback<TransactionData>() {
        @Override
        public boolean areItemsTheSame(TransactionData oldItem, TransactionData newItem) {
            return oldItem.getTxnNumber().equalsIgnoreCase(newItem.getTxnNumber());
        }

        @Override
        public boolean areContentsTheSame(TransactionData oldItem, TransactionData newItem) {
            return false;
        }
    };

    /**
     * The transaction travels as a Serializable under TipAdjustmentActivity.TRANSACTION_LIST, with
     * fromEod set to true.
     */
    void onTipTxnListItemClick(TransactionData posTxn) {
        Bundle b = new Bundle();
        b.putSerializable(TipAdjustmentActivity.TRANSACTION_LIST, posTxn);
        b.putBoolean("fromEod", true);
        startNewActivity(TipAdjustmentActivity.class, true, b);
    }

    private class TipTransactionAdapter extends PagedListAdapter<TransactionData,
            TipTransactionAdapter.ViewHolder> {

        protected TipTransactionAdapter() {
            super(DIFF_CALLBACK_TRANSACTION);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_transaction_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // With paging placeholders a position can hold null until loaded; such a row is left
            // with whatever the recycled view already shows.
            final TransactionData posTxn = getItem(position);
            if (posTxn != null) {
                // txnDate holds seconds as a string and is scaled to milliseconds, e.g.
                // "1700000000" becomes "1700000000000"; a non-numeric value makes parseLong throw
                // NumberFormatException.
                viewHolder.dateTv.setText(RcDateFormatter.formattedDateTime(String.valueOf(Long.parseLong
                        (posTxn.getTxnDate()) * 1000L)));
                // Produces "number - mode code (reference)", e.g. "T10 - C (R5)", with the payment
                // mode id mapped to its code.
                viewHolder.transactionIdTv.setText(MessageFormat.format("{0} - {1} ({2})", posTxn.getTxnNumber(),
                        PaymentMode.getCodeById(posTxn.getPayModeId()), posTxn.getReferenceNumber()));
                viewHolder.transactionAmountTv.setText(String.valueOf(
                        RcNumberFormatter.toNormalFormattedDecimal(posTxn.getTxnAmount())));
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            AppCompatTextView dateTv;
            AppCompatTextView transactionIdTv;
            AppCompatTextView transactionAmountTv;

            ViewHolder(View itemView) {
                super(itemView);
                // The date goes into the view whose id is closeTv.
                dateTv = itemView.findViewById(R.id.closeTv);
                transactionIdTv = itemView.findViewById(R.id.transactionIdTv);
                transactionAmountTv = itemView.findViewById(R.id.transactionAmountTv);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION appears when the row was removed or the adapter is mid-update, so
                // such taps are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                TransactionData posTxn = getItem(position);
                if (posTxn != null) {
                    onTipTxnListItemClick(posTxn);
                }
            }
        }
    }

    /**
     * Same matching rule for PosTxnsEntity: equal transaction numbers ignoring case mean the same
     * item, and contents are always treated as changed.
     */
    private static final DiffUtil.ItemCallback<PosTxnsEntity> DIFF_CALLBACK_POS_TRANSACTION
            = new DiffUtil.ItemCallback<PosTxnsEntity>() {
        @Override
        public boolean areItemsTheSame(PosTxnsEntity oldItem, PosTxnsEntity newItem) {
            return oldItem.getTxnNumber().equalsIgnoreCase(newItem.getTxnNumber());
        }

        @Override
        public boolean areContentsTheSame(PosTxnsEntity oldItem, PosTxnsEntity newItem) {
            return false;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }
}
