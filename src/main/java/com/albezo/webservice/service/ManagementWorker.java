/*
 * Background job that sends the JSON in the "request" input to postBatchAccountTxns. It retries
 * through WorkManager while the call returns null and succeeds otherwise.
 */
package com.albezo.webservice.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.albezo.webservice.RcWebServices;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagementWorker extends Worker {

  public ManagementWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {

    String request = getInputData().getString("request");
    try {
      JSONObject requestBody = new JSONObject(request);
      Object response = RcWebServices.getInstance(getApplicationContext()).postBatchAccountTxns(requestBody);
      if(response==null){
        return Result.retry();
      }else{
        return Result.success();
      }

    } catch (JSONException e) {
      e.printStackTrace();
      // A parse failure counts as success, so the malformed batch is not retried.
      return Result.success();
    }

  }
}
