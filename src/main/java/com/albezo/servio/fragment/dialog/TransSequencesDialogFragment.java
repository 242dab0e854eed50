/*
 * Shows a read-only dialog with the last sale, return and exchange transaction numbers and the
 * last order ticket number, all read from ApiPreferences. onCreateView only inflates the layout.
 * The fields are filled in onActivityCreated, once getView returns the inflated root.
 */
package com.albezo.servio.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.webservice.model.object.LastTxnNumber;
import com.albezo.webservice.storage.ApiPreferences;

public class TransSequencesDialogFragment extends BaseDialogFragment {

    public static TransSequencesDialogFragment newInstance() {
        return new TransSequencesDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trans_sequences_dialog, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // getView is null if no view was created, and in that case nothing is filled.
        View root = getView();
        if (null != root) {
            AppCompatTextView tvLastSaleTxnNoLabel = root.findViewById(R.id.lastSaleTxnNoLabel);
            AppCompatTextView tvLastReturnTxnNoLabel = root.findViewById(R.id.lastReturnTxnNoLabel);
            AppCompatTextView tvLastExchangeTxnNoLabel = root.findViewById(R.id.lastExchangeTxnNoLabel);
            AppCompatTextView tvLastTktNoLabel = root.findViewById(R.id.lastTicketNoLabel);
            AppCompatTextView tvLastSaleTxnNo = root.findViewById(R.id.lastSaleTxnNo);
            AppCompatTextView tvLastReturnTxnNo = root.findViewById(R.id.lastReturnTxnNo);
            AppCompatTextView tvLastExchangeTxnNo = root.findViewById(R.id.lastExchangeTxnNo);
            AppCompatTextView tvLastTktNo = root.findViewById(R.id.lastTicketNo);

            final LastTxnNumber lastTxnNumberObj = ApiPreferences.getLastTxnNumberObj(context);
            // With no stored transaction-number object, all three transaction rows are hidden,
            // labels and values alike, rather than shown blank.
            if (null != lastTxnNumberObj) {
                tvLastSaleTxnNo.setText(Util.validateNull(lastTxnNumberObj.getSaleTransactionNumber()));
                tvLastReturnTxnNo.setText(Util.validateNull(lastTxnNumberObj.getRefundTransactionNumber()));
                tvLastExchangeTxnNo.setText(Util.validateNull(lastTxnNumberObj.getExchangeTransactionNumber()));
            } else {
                tvLastSaleTxnNoLabel.setVisibility(View.GONE);
                tvLastReturnTxnNoLabel.setVisibility(View.GONE);
                tvLastExchangeTxnNoLabel.setVisibility(View.GONE);
                tvLastSaleTxnNo.setVisibility(View.GONE);
                tvLastReturnTxnNo.setVisibility(View.GONE);
                tvLastExchangeTxnNo.setVisibility(View.GONE);
            }

            // The ticket number is shown in every case, even when the transaction rows are hidden.
            tvLastTktNo.setText(String.valueOf(ApiPreferences.getLastOrderTicketNumber(context)));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
