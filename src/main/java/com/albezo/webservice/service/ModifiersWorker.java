/*
 * Background job that parses the ModifiersWorkerRequest input with Gson into a ModifiersEntity. It
 * passes that entity, with the isUpdate flag (default false), to addOrUpdateModifier, and a null
 * response retries.
 */
package com.albezo.webservice.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.db.entity.ModifiersEntity;

public class ModifiersWorker extends Worker {



  /**
   * Input data keys that callers must use when enqueuing this worker.
   */
  public static final String MODIFIERS_WORKER_REQUEST = "ModifiersWorkerRequest";
  public static final String IS_UPDATE = "isUpdate";

  public ModifiersWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {
    try {
      String request = getInputData().getString(MODIFIERS_WORKER_REQUEST);
      boolean isUpdated = getInputData().getBoolean(IS_UPDATE,false);
      Gson gson = new Gson();
      ModifiersEntity modifiers = gson.fromJson(request, ModifiersEntity.class);
      Object response = RcWebServices.getInstance(getApplicationContext()).addOrUpdateModifier(isUpdated,modifiers);
      if (response == null) {
        return Result.retry();
      } else {
        return Result.success();
      }

    } catch (Exception e) {
      e.printStackTrace();
      // Any exception here, parse errors included, leads to retry rather than success.
      return Result.retry();
    }

  }



}
