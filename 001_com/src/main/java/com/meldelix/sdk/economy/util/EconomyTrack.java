package com.meldelix.sdk.economy.util;

import com.meldelix.sdk.economy.core.ResponseListener;
import com.meldelix.sdk.economy.core.Session;
import com.meldelix.sdk.economy.core.TaskResult;
import com.meldelix.sdk.economy.core.ApiCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends counter events to the tracking service.
 */
public class EconomyTrack {
  private EconomyTrack() {}

  /**
   * Generic call to counter.
   * 
   * @param counterName
   * @param metaData
   */
  protected static void logCount(String counterName, JSONObject metaData) {
    ApiCall counterFunc = logCountFunc(counterName, metaData);
    if (counterFunc == null) {
      return;
    }

    // The call runs asynchronously, and its outcome is only logged, never returned to the caller.
    counterFunc.execute(new ResponseListener<JSONObject>() {
      final String TAG = "EconomyTrack";
      final String operationName = "track.logCount";

      /**
       * Handle a response.
       */
      @Override
      public void onComplete(TaskResult<JSONObject> response) {
        // Log a missing response.
        if (response == null) {
          EconomyLog.i(TAG, "Unable to complete " + operationName + ": " + response + ", null response");
        }

        JSONObject data = response.getResult();

        // Success
        if (data != null) {
          EconomyLog.i(TAG, operationName + " successful");
        }
        // Failure
        else {
          EconomyLog.i(TAG, "Unable to complete " + operationName + ": " + response.getResult() + ", " + response.getError().toString());
        }
      }
    });
  }

  /**
   * Builds the call to the counter.
   * 
   * @param counterName
   * @param metaData
   */
  protected static ApiCall logCountFunc(String counterName, JSONObject metaData) {
    final String TAG = "EconomyTrack";

    // Early out.
    if (counterName == null) {
      EconomyLog.e(TAG, "Counter: missing argument");
      // Returns null when there is no counter name and no session, and no request is built.
      return null;
    }

    // Use the current session.
    Session session = EconomyConfiguration.sharedConfiguration().getSession();

    // Early out.
    if (session == null) {
      EconomyLog.e(TAG, "User must have a valid session");
      return null;
    }

    // Log meta data if any.
    JSONObject astatParams = new JSONObject();
    if (metaData != null) {
      try {
        // This writes into the caller's own metaData object, adding or overwriting its "zid" and
        // "counter" keys.
        metaData.put("zid", EconomyConfiguration.sharedConfiguration().getZid());
        metaData.put("counter", counterName);
      }
      catch (JSONException e) {
        e.printStackTrace();
      }
      EconomyLog.d(TAG, "count() al = " + metaData.toString());
      astatParams = metaData;
    }

    // Build the track.logCount call.
    return new ApiCall("track.logCount", astatParams, session);
  }
}
