package com.meldelix.sdk.economy.remoteservice;

import com.meldelix.sdk.economy.core.MeldelixError;
import com.meldelix.sdk.economy.core.ResponseListener;
import com.meldelix.sdk.economy.core.TaskResult;
import com.meldelix.sdk.economy.util.DefaultProfiler;
import com.meldelix.sdk.economy.util.EconomyLog;

import org.json.JSONObject;

/**
 * Result of one DAPI call of the {@link DapiRemoteService}: closes the call's profile and hands the
 * call's response (or its error code and message) on to the request's listener, if there is one.
 */
final class DapiCallback implements ResponseListener<JSONObject>
{
   private static final String TAG = DapiCallback.class.getSimpleName();

   final DapiRemoteService remoteService;

   final String method;

   final RemoteRequestListener listener;

   final int requestNumber;

   DapiCallback(DapiRemoteService remoteService, String method, RemoteRequestListener listener, int requestNumber)
   {
      this.remoteService = remoteService;
      this.method = method;
      this.listener = listener;
      this.requestNumber = requestNumber;
   }

   @Override
   public void onComplete(TaskResult<JSONObject> result)
   {
      // Has to match the name the call's profile was started under. For example, method login and
      // request 3 give DapiRemoteService.callDapi_login_3.
      String profileName = "DapiRemoteService.callDapi_" + method + "_" + requestNumber;
      MeldelixError error = result.getError();
      JSONObject data = result.getResult();
      EconomyLog.d(TAG, "RESPONSE: " + method);
      EconomyLog.d(TAG, "Payload: " + data);
      // A null result with no error is handled as a failure too.
      if (error == null && data != null)
      {
         DefaultProfiler.getInstance().stopProfileAndPrint(profileName, true);
         if (listener != null)
         {
            listener.onSuccess(data);
         }
      }
      else
      {
         DefaultProfiler.getInstance().stopProfileAndPrint(profileName, false);
         EconomyLog.e(TAG, "DAPI call " + method + " failed: " + error);
         if (listener != null)
         {
            // With no error object, the listener gets code -1 and "Empty response". The data
            // passed on may be null.
            listener.onError(error == null ? -1 : error.getCode(), error == null ? "Empty response" : error.getMessage(), data);
         }
      }
   }
}
