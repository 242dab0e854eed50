/*
 * Background job that looks up the stored signature for the TransactionNumber input, serializes it
 * with Gson into a JSONObject and posts it through postTxnSignature. No stored signature means
 * nothing to send and counts as success; a null post result or a JSON error retries.
 */
package com.albezo.webservice.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.SignatureEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureWorker extends Worker {

  public SignatureWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {
    try {

      // Pauses 3 seconds before the lookup; an interrupt only logs, and the job carries on.
      Thread.sleep(3000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    String transactionNumber = getInputData().getString(TRANSACTION_NUMBER);
    try {
      SignatureEntity entity = ControllerTxns.getInstance().getSignatureByTransactionNumber(transactionNumber);
      if(entity==null){
        return Result.success();
      }else{
        Gson gson  = new Gson();
        String _request = gson.toJson(entity);
        JSONObject requestBody =new JSONObject(_request);
        Object response = RcWebServices.getInstance(getApplicationContext()).postTxnSignature(requestBody);
        if(response==null){
          return Result.retry();
        }else{
          return Result.success();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return Result.retry();
    }

  }

  /**
   * Input key under which callers pass the transaction number.
   */
  public static final String TRANSACTION_NUMBER ="TransactionNumber";

}
