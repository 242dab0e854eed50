/*
 * Background job that posts the JSON in the "request" input through addCustomers with the
 * "is_update" flag, which defaults to false; these are the same calls CustomerWorker makes. A null
 * result retries, and any other result succeeds.
 */
package com.albezo.webservice.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.albezo.webservice.RcWebServices;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductWorker extends Worker {
  public ProductWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {

    String request = getInputData().getString("request");
    boolean isUpdateCustomer = getInputData().getBoolean("is_update",false);
    try {
      JSONObject requestBody = new JSONObject(request);
      Object  customer = RcWebServices.getInstance(getApplicationContext()).addCustomers(requestBody,isUpdateCustomer);
     if(customer==null){
      return  Result.retry();
     }else{
       return Result.success();
     }

    } catch (JSONException e) {
      e.printStackTrace();
      // Unparsable JSON ends the job as success, so it is not retried.
      return Result.success();
    }

  }
}
