/*
 * Background job that parses the OrderPostWorkerRequest input into an OrderObject. It sends the
 * order through updateOrder or postOrder depending on isUpdate, then stores the server's returned
 * order via ControllerOrder. A null response or any exception means retry.
 */
package com.albezo.webservice.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;

public class OrderPostWorker extends Worker {

  /**
   * Input keys; both boolean flags default to false when absent.
   */
  public static final String ORDER_POST_WORKER_REQUEST = "OrderPostWorkerRequest";
  public static final String IS_UPDATE = "isUpdate";
  public static final String IS_STATUS_UPDATE = "isStatusUpdate";

  public OrderPostWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {
    try {
      String request = getInputData().getString(ORDER_POST_WORKER_REQUEST);
      boolean isUpdated = getInputData().getBoolean(IS_UPDATE, false);
      boolean isStatusUpdate = getInputData().getBoolean(IS_STATUS_UPDATE, false);
      Gson gson = new Gson();
      OrderObject orderObject = gson.fromJson(request, OrderObject.class);
      OrderObject object = null;
      if (isUpdated) {
        object = RcWebServices.getInstance(getApplicationContext()).updateOrder(orderObject);
      } else {
        object = RcWebServices.getInstance(getApplicationContext()).postOrder(orderObject);
      }
      if (object == null) {
        try {
          // Waits 300000 ms, which is five minutes, on the worker thread before retrying; an
          // interrupt only logs.
          Thread.sleep(300000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        return Result.retry();
      } else {
        // Except for status-only updates, the parsed order and each of its items are marked as no
        // longer offline.
        if (!isStatusUpdate) {
          orderObject.setOffline(false);
          for (OrderItem item : orderObject.getItems()) {
            item.setOffline(false);
          }
        }
        // The completion callback from insertOrder is ignored, and the returned success does not
        // depend on it.
        ControllerOrder.getInstance().insertOrder(object, booleanResponse -> {
        });
        return Result.success();
      }

    } catch (Exception e) {
      e.printStackTrace();
      return Result.retry();
    }

  }



}
