/*
 * Builds the order list for the merge-orders screen as a paged LiveData that re-queries the order
 * store each time the filter string changes. The constructor fills the allowed statuses and then
 * calls init, so the status list is complete before any query runs. Every query is limited to
 * those statuses and to the payment status held in paymentStatus, and getOrder separately exposes
 * one order with its items by id.
 */
package com.albezo.servio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.relation.OrderWithItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MergeOrdersViewModel extends AndroidViewModel {

    public MutableLiveData<String> filter = new MutableLiveData<>();
    public LiveData<PagedList<OrderObject>> orders;
    public List<String> statusList =  new ArrayList<>();
    public String paymentStatus = "UNPAID";


    public MergeOrdersViewModel(Application application) {
        super(application);
        /* Statuses of orders that can be merged
        DELIVERED, READY, PROCESSING, INITIATED, SENT FOR PROCESSING
         */
        statusList.add("DELIVERED");
        statusList.add("READY");
        statusList.add("PROCESSING");
        statusList.add("INITIATED");
        statusList.add("SENT FOR PROCESSING");
        init();
    }

    public void init() {
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false).setPageSize(100)
                .build();


        // The lambda reads statusList and paymentStatus only when filter emits, so changing them
        // takes effect after the next filter value, and orders emits nothing until filter gets its
        // first value. An empty filter falls back to the search text TABLE, for example
        // setValue("") runs getOrdersList("TABLE", statusList, "UNPAID").
        orders = Transformations.switchMap(filter, searchFilter -> {
            if (Util.isEmpty(searchFilter)) {
                return new LivePagedListBuilder<>(
                        ControllerOrder.getInstance().getOrdersList("TABLE", statusList, paymentStatus), config)
                                .build();
            } else {
                return new LivePagedListBuilder<>(
                        ControllerOrder.getInstance().getOrdersList(searchFilter, statusList, paymentStatus), config)
                                .build();
            }
        });

    }

    /**
     * Return order Data by orderID
     * @param orderID as Long
     * @return LiveData of the order with its items
     */
    public LiveData<OrderWithItem> getOrder(Long orderID) {
        return ControllerOrder.getInstance().getOrderWithItem(orderID);
    }

}
