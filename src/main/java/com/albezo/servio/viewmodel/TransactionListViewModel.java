/*
 * Exposes paged transaction lists whose queries re-run each time the shared filter string changes.
 * The lists start as empty MutableLiveData and are wired to queries only when a populate method is
 * called, which replaces the field, so a screen must call the populate method before it starts
 * observing. The tip method fills two lists from one filter, while populateTxnList and
 * populategeNotRefundedPosTxnsList both write transactionList, so the later call decides its
 * contents.
 */
package com.albezo.servio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.TransactionData;
import com.albezo.webservice.util.Util;

public class TransactionListViewModel extends AndroidViewModel {

    public MutableLiveData<String> filter = new MutableLiveData<>();
    /**
     * Initial value so reads before population return a non-null LiveData that never emits a page.
     */
    public LiveData<PagedList<TransactionData>> transactionListForTip = new MutableLiveData<>();
    public LiveData<PagedList<TransactionData>> transactionListForTipOnEndOfDay = new MutableLiveData<>();
    public LiveData<PagedList<PosTxnsEntity>> transactionList = new MutableLiveData<>();

    public TransactionListViewModel(Application application) {
        super(application);
    }

    /**
     * this will populate the transaction lists for tip adjustment,
     * the plain one and the one with date used on end of day.
     */
    public void populateTransactionListForTip() {

        // An empty filter loads every tip-adjustable transaction; any other text is passed as the
        // search term. Each page holds 20 items.
        transactionListForTip = Transformations.switchMap(filter, searchFilter -> {
            if ( Util.isEmpty(searchFilter) ) {
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().getTransListForTipAdjustPaged(), 20).build();
            }
            else {
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().getTransListForTipAdjustPaged(searchFilter), 20).build();
            }
        });


        // Driven by the same filter as transactionListForTip, so one setValue re-queries both
        // lists.
        transactionListForTipOnEndOfDay = Transformations.switchMap(filter, searchFilter -> {
            if (Util.isEmpty(searchFilter)) {
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().getTransListForTipAdjustPagedWithDate(), 20).build();
            } else {
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().getTransListForTipAdjustPagedWithDate(searchFilter), 20).build();
            }
        });
    }

    /**
     * this will populate all transaction list
     */
    public void populateTxnList() {
        // Replaces any list set earlier by populategeNotRefundedPosTxnsList, and observers of the
        // old instance stop receiving data.
        transactionList = Transformations.switchMap(filter, searchFilter -> {
            if ( Util.isEmpty(searchFilter) ) {
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().getTxnListPaged(), 20).build();
            }
            else {
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().getTxnListPaged(searchFilter), 20).build();
            }
        });
    }

    /**
     * this will populate the sale transactions that are not refunded
     */
    public void populategeNotRefundedPosTxnsList() {
        transactionList = Transformations.switchMap(filter, searchFilter -> {
            if ( Util.isEmpty(searchFilter) ) {
                // Only transactions with the SALE type code are queried, with or without the
                // search term.
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().geNotRefundedPosTxnsListByTxnTypePaged(
                                Integer.valueOf(TransactionType.SALE.getCode())), 20).build();
            }
            else {
                return new LivePagedListBuilder<>(
                        ControllerTxns.getInstance().geNotRefundedPosTxnsListByTxnTypePaged(searchFilter,
                                Integer.valueOf(TransactionType.SALE.getCode())),
                                20).build();
            }
        });
    }
}
