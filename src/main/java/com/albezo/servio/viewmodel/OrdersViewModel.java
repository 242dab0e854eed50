/*
 * Builds the paged order list for the orders tab, choosing one of several order-store queries each
 * time the filter string changes. The choice depends on the filter text, sourceOfOrder,
 * needToShowCancelled and isFromToday, but only a new filter value triggers a re-query, so callers
 * set the other fields first and then set filter. The constructor fills the status list and calls
 * init. getOrders separately filters the static in-memory orderObjects list, and getOrder returns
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
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.converter.IsoDateConverter;
import com.albezo.webservice.db.relation.OrderWithItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OrdersViewModel extends AndroidViewModel {

    public MutableLiveData<String> filter = new MutableLiveData<>();
    public LiveData<PagedList<OrderObject>> orders;
    public MutableLiveData<String> sourceOfOrder = new MutableLiveData<String>();
    public List<String> statusList =  new ArrayList<>();
    /**
     * Passed to every paged query as the required payment status; getOrders takes its own
     * paymentStatus argument instead of this field.
     */
    public String paymentStatus = "UNPAID";
    /**
     * Read only inside the switchMap lambda, so toggling it changes nothing until filter is set
     * again.
     */
    public boolean needToShowCancelled = false;
    /**
     * When true, each query gets an extra date-time bound built from the start of the business
     * day; like the other flags it is read only when filter emits.
     */
    public boolean isFromToday = false;
    /**
     * Static, so one list is shared by every OrdersViewModel instance and outlives any single
     * screen; getOrders reads whatever value was last set here.
     */
    public static MutableLiveData<List<OrderObject>> orderObjects = new MutableLiveData<>();


    public OrdersViewModel(Application application) {
        super(application);
        /* In ORDER_TAB allowed status
        DELIVERED, READY, PROCESSING, INITIATED, CANCELED, SENT FOR PROCESSING, MERGED
         */
        statusList.add("DELIVERED");
        statusList.add("READY");
        statusList.add("PROCESSING");
        statusList.add("INITIATED");
        statusList.add("CANCELED");
        statusList.add("SENT FOR PROCESSING");
        statusList.add("MERGED");
        init();
    }

    public void init() {
        // Pages of 100 rows without placeholders, so the list holds only rows already loaded.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false).setPageSize(100)
                .build();

        orders = Transformations.switchMap(filter, searchFilter -> {

            // merged and cancelled orders are left out; cancelled ones only come back when asked for
            List<String> orderStatus = new ArrayList<>();
            for (String single : statusList) {
                if (!single.equalsIgnoreCase("MERGED") && !single.equalsIgnoreCase("CANCELED")) {
                    orderStatus.add(single);
                }
            }
            if (needToShowCancelled)
                orderStatus.add("CANCELED");
            // Both branches below route to the same queries; this one adds dateTime as the last
            // argument of each.
            if (isFromToday) {
                // Multiplying by 1000L treats the day-start value as seconds and turns it into
                // milliseconds in long arithmetic, for example 1700000000 becomes 1700000000000;
                // the resulting ISO-8601 string is then parsed into an OffsetDateTime and rendered
                // back as text for the query.
                String date = RcDateFormatter.getISO8601FormatDate(DbController.getDayStartFromOperationStartTime()* 1000L);
                String dateTime = IsoDateConverter.toOffsetDateTime(date).toString();
                // An empty filter lists orders through getTableOrdersListByType with no search
                // text.
                if (Util.isEmpty(searchFilter)) {
                    return new LivePagedListBuilder<>(ControllerOrder.getInstance().getTableOrdersListByType(orderStatus, paymentStatus, dateTime), config).build();
                } else {
                    // The text TIKT, in any letter case, is passed on as the order source rather
                    // than used as search text.
                    if (Util.validateNull(searchFilter).equalsIgnoreCase("TIKT")) {
                        return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListBySource(searchFilter, orderStatus,  paymentStatus, dateTime), config).build();
                    } else if (Util.validateNull(searchFilter).equalsIgnoreCase("TABLE")) {
                        // For the TABLE filter, sourceOfOrder picks the query: an empty value uses
                        // getOrdersListByTableType, QSR uses getOrdersListBySourceWithTableNull,
                        // ONLINE uses getOrdersListByOnlineType, and any other source is passed to
                        // getOrdersListBySourceWithTableType.
                        if (Util.isEmpty(sourceOfOrder.getValue())) {
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListByTableType(orderStatus, paymentStatus, dateTime), config).build();
                        } else if (sourceOfOrder.getValue().equalsIgnoreCase("QSR")) {
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListBySourceWithTableNull(sourceOfOrder.getValue(), orderStatus, paymentStatus, dateTime), config).build();
                        } else if (sourceOfOrder.getValue().equalsIgnoreCase("ONLINE")){
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListByOnlineType(orderStatus, paymentStatus, dateTime), config).build();

                        }
                        else{
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListBySourceWithTableType(sourceOfOrder.getValue(), orderStatus, paymentStatus, dateTime), config).build();

                        }
                    }
                    // Any other non-empty filter is used as search text for getOrdersList.
                    return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersList(searchFilter, orderStatus, paymentStatus,dateTime), config).build();
                }
            } else {
                if (Util.isEmpty(searchFilter)) {
                    return new LivePagedListBuilder<>(ControllerOrder.getInstance().getTableOrdersListByType(orderStatus, paymentStatus), config).build();
                } else {
                    if (Util.validateNull(searchFilter).equalsIgnoreCase("TIKT")) {
                        return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListBySource(searchFilter, orderStatus,  paymentStatus), config).build();
                    } else if (Util.validateNull(searchFilter).equalsIgnoreCase("TABLE")) {
                        if (Util.isEmpty(sourceOfOrder.getValue())) {
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListByTableType(orderStatus, paymentStatus), config).build();
                        } else if (sourceOfOrder.getValue().equalsIgnoreCase("QSR")) {
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListBySourceWithTableNull(sourceOfOrder.getValue(), orderStatus, paymentStatus), config).build();
                        } else if (sourceOfOrder.getValue().equalsIgnoreCase("ONLINE")){
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListByOnlineType(orderStatus, paymentStatus), config).build();
                        }else{
                            return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersListBySourceWithTableType(sourceOfOrder.getValue(), orderStatus, paymentStatus), config).build();


                        }
                    }
                    return new LivePagedListBuilder<>(ControllerOrder.getInstance().getOrdersList(searchFilter, orderStatus, paymentStatus), config).build();
                }
            }
        });

    }

    /**
     * this will filter the orders held in orderObjects by type, payment status and order status
     */
    public List<OrderObject> getOrders(int page, String orderType , int pageSize , String paymentStatus, List<String> statusList) {
        // Keeps orders whose type and payment status match the arguments case-insensitively; a
        // null or empty statusList then accepts any status, otherwise the order's status must
        // equal one entry. For example with TABLE, UNPAID and [READY], an unpaid table order in
        // DELIVERED is dropped. The result is empty when orderObjects holds no value.
        List<OrderObject> result = new ArrayList<>();
        if(orderObjects.getValue() != null) {
            for (OrderObject object : orderObjects.getValue()) {
                if (object.getType().equalsIgnoreCase(orderType) ) {
                    if (object.getPaymentStatus().equalsIgnoreCase(paymentStatus)) {
                        if (statusList!= null && !statusList.isEmpty()) {
                            for (String temp : statusList) {
                                if (temp.equalsIgnoreCase(object.getStatus())) {
                                    result.add(object);
                                    // Stops at the first matching status, so an order is added at
                                    // most once even if statusList repeats an entry.
                                    break;
                                }
                            }
                        }
                        else
                        result.add(object);
                    }
                }
            }
        }
        return result;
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
