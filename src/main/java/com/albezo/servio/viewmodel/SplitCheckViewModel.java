package com.albezo.servio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.entity.OrderChecksEntity;
import com.albezo.webservice.db.relation.CheckWithItems;

import java.util.List;

/**
 * Holds no state; every method asks ControllerOrder.getInstance() anew.
 */
public class SplitCheckViewModel extends AndroidViewModel {
    public SplitCheckViewModel(Application application) {
        super(application);
    }


    /**
     * Gives a single OrderChecksEntity for the order, while getCheckWithItems gives every check
     * with its items.
     */
    public LiveData<OrderChecksEntity> getOrderChecksByOrderID(long orderID) {
        return ControllerOrder.getInstance().getOrderChecksByOrderID(orderID);
    }

    /**
     * this fetches order checks and setup data object
     * and listen changes from db.
     *
     * @param orderId unique id to fetch order details for livedata
     * @return live data object
     */
    public LiveData<List<CheckWithItems>> getCheckWithItems(long orderId) {
        return ControllerOrder.getInstance().getLiveOrderCheckWithCheckItems(orderId);
    }

    /**
     * this will delete check placed at database.
     *
     * @param checkID check_id from database which is used to delete check-details from db.
     * @param callback call when operation completed on thread and this will provide data on UI thread to listen by user
     */
    public void deleteCheckById(int checkID, DbCallback<Integer> callback) {
        // checkID is an int here, while order ids in this class are long.
        ControllerOrder.getInstance().deleteCheckByID(checkID, callback);
    }
}
