/*
 * Background job that deletes order items named by the ORDER_ITEM_IDS input string. On success it
 * refetches the order named by ORDER_ID and stores it locally through ControllerOrder.
 */
package com.albezo.webservice.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.model.object.OrderObject;

public class OrderItemDeleteWorker extends Worker {

  public static final String ORDER_ITEM_IDS = "ORDER_ITEM_IDS";
  public static final String ORDER_ID = "ORDER_ID";

  public OrderItemDeleteWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {


        String orderItemIds = getInputData().getString(ORDER_ITEM_IDS);
            Object object  = RcWebServices.getInstance(getApplicationContext()).deleteOrderByItemIds(orderItemIds);
      if(object==null){
        try {
          // Blocks the worker thread for 30 seconds before asking for a retry; an interrupt only
          // logs and still retries.
          Thread.sleep(30000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        return Result.retry();
      }else{

       RcWebServices.getInstance(getApplicationContext()).getOrder(getInputData().getString(ORDER_ID), new Callback<OrderObject>() {
         @Override
         public void onSuccess(OrderObject response) {
           ControllerOrder.getInstance().insertOrder(response,booleanResponse ->{

           });
         }

         @Override
         public void onFailure(int code, String message) {

         }
       });
        // Success is returned right away, without waiting for getOrder's callback; a failed
        // refetch is ignored and does not change the result.
        return Result.success();
      }


  }
}
