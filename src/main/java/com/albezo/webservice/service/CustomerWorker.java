/*
 * Background job that posts the JSON from the "request" input through addCustomers, with
 * "is_update" defaulting to false. A null result asks WorkManager to retry; any other result
 * succeeds.
 */
package com.albezo.webservice.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.albezo.webservice.RcWebServices;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerWorker extends Worker {
  public CustomerWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {

    String request = getInputData().getString("request");
    boolean isUpdate = getInputData().getBoolean("is_update",false);
    try {
      JSONObject requestBody = new JSONObject(request);
      Object  customer = RcWebServices.getInstance(getApplicationContext()).addCustomers(requestBody,isUpdate);
      if(customer==null){
        return  Result.retry();
      }else{
        return Result.success();
      }

    } catch (JSONException e) {
      e.printStackTrace();
      // Unparsable JSON ends the job as success, so bad input is dropped instead of retried.
      return Result.success();
    }

  }
}
