/*
 * Singleton that turns each economy operation into a named DAPI method plus a JSON parameter
 * object, and sends both through callDapi. Each public operation builds its own parameters, either
 * wrapping the caller's object under one key or adding fields read from EconomyConfiguration. A
 * JSONException at that stage is reported to the listener as error 500. callDapi checks the
 * service state and the credentials, adds device, authentication and environment fields, rewrites
 * the method name for hybrid test environments, logs a copy with tokens removed, and hands the
 * call to ApiCall with a DapiCallback. The request counter, the cached zid/session-token pair and
 * the cached IP address are shared by every call on the single instance.
 */
package com.meldelix.sdk.economy.remoteservice;

import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;
import com.meldelix.sdk.economy.core.Session;
import com.meldelix.sdk.economy.util.DefaultProfiler;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.Profiler;
import com.meldelix.sdk.economy.core.ApiCall;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DapiRemoteService extends RemoteService {
   private static final String TAG = DapiRemoteService.class.getSimpleName();
   /**
    * Created eagerly and reached only through getInstance, because the constructor is private.
    */
   private static final DapiRemoteService INSTANCE = new DapiRemoteService();
   private String ipAddress;
   /**
    * Profiler that callDapi uses to time each request under its own profile name.
    */
   private Profiler profiler = DefaultProfiler.getInstance();
   /**
    * Numbers requests starting at 1. callDapi reads it and then increments it, and the number goes
    * into the profile name and into the DapiCallback.
    */
   private int requestCounter = 1;
   /**
    * Used together with cachedZid. callDapi sends the cached pair only when both are non-null, and
    * otherwise falls back to the raw user id and token. wipeAll resets both.
    */
   private String cachedSessionToken = null;
   private String cachedZid = null;

   /**
    * Static accessor that takes the instance as an argument, giving outside code access to the
    * private profiler.
    */
   public static Profiler getProfiler(DapiRemoteService service) {
      return service.profiler;
   }

   public static String getTag() {
      return TAG;
   }

   /**
    * Static setter that stores the token on the given instance and returns the same value, so the
    * caller can assign and use it in one expression.
    */
   public static String setCachedSessionToken(DapiRemoteService service, String token) {
      service.cachedSessionToken = token;
      return token;
   }

   /**
    * Works like setCachedSessionToken, but for the zid half of the cached pair.
    */
   public static String setCachedZid(DapiRemoteService service, String zid) {
      service.cachedZid = zid;
      return zid;
   }

   private DapiRemoteService() {
   }

   public static DapiRemoteService getInstance() {
      return INSTANCE;
   }

   @Override
   public void fetchItemCatalog(RemoteRequestListener listener) {
      JSONObject params = new JSONObject();

      try {
         params.put("acknowledgedPlayerMessages", this.getAcknowledgedPlayerMessageCodes());
         // clientTime is sent only in developer mode, and only when the configuration either asks
         // for the current client time or already holds a client time.
         if(EconomyConfiguration.sharedConfiguration().isDeveloperMode() && (EconomyConfiguration.sharedConfiguration().shouldUseCurrentClientTime() || EconomyConfiguration.sharedConfiguration().getClientTime() != null)) {
            params.put("clientTime", EconomyConfiguration.sharedConfiguration().getClientTime());
         }

         // Prior fetch dates are sent only when the local catalog already holds items. With an
         // empty catalog both keys are left out of the request.
         if(EconomyManager.getSharedManager().getCatalog().getAllItems().size() != 0) {
            params.put("lastCatalogFetchDate", EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate());
            params.put("lastGoodsFetchDate", EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate());
         }
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not fetch item catalog.", e);
         // A failure while building parameters is reported as code 500 with the exception message,
         // and returns before any network call. Every operation that builds parameters follows
         // this pattern.
         listener.onError(500, e.getLocalizedMessage(), null);
         return;
      }

      this.callDapi("VirtualGoods.getCatalog", params, listener);
   }

   @Override
   public void fetchCurrenciesAndGoods(RemoteRequestListener listener) {
      JSONObject params = new JSONObject();

      try {
         params.put("acknowledgedPlayerMessages", this.getAcknowledgedPlayerMessageCodes());
         if(EconomyConfiguration.sharedConfiguration().isDeveloperMode() && (EconomyConfiguration.sharedConfiguration().shouldUseCurrentClientTime() || EconomyConfiguration.sharedConfiguration().getClientTime() != null)) {
            params.put("clientTime", EconomyConfiguration.sharedConfiguration().getClientTime());
         }

         // Unlike fetchItemCatalog, both fetch dates are sent regardless of the local catalog's
         // size.
         params.put("lastCatalogFetchDate", EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate());
         params.put("lastGoodsFetchDate", EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate());
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not fetch currencies and goods.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
         return;
      }

      this.callDapi("VirtualGoods.getCurrenciesAndGoods", params, listener);
   }

   @Override
   public void fetchStartupData(RemoteRequestListener listener) {
      JSONObject params = new JSONObject();

      try {
         params.put("acknowledgedPlayerMessages", this.getAcknowledgedPlayerMessageCodes());
         if(EconomyConfiguration.sharedConfiguration().isDeveloperMode() && (EconomyConfiguration.sharedConfiguration().shouldUseCurrentClientTime() || EconomyConfiguration.sharedConfiguration().getClientTime() != null)) {
            params.put("clientTime", EconomyConfiguration.sharedConfiguration().getClientTime());
         }

         params.put("lastCatalogFetchDate", EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate());
         params.put("lastGoodsFetchDate", EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate());
         // The push contact token is optional and is added only when the configuration holds one.
         String contactToken = EconomyConfiguration.sharedConfiguration().getPushNotificationContactToken();
         if(contactToken != null) {
            params.put("contactToken", contactToken);
         }

         // A negative checkpoint is not sent. For example, -1 is omitted while 0 is sent as
         // "checkpoint": 0.
         if(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint() >= 0) {
            params.put("checkpoint", EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint());
         }
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not fetch startup data.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
         return;
      }

      this.callDapi("VirtualGoods.getStartupData", params, listener);
   }

   @Override
   public void mergePlayerData(RemoteRequestListener listener) {
      JSONObject params = new JSONObject();

      try {
         // Only the other account's snid is null-checked. The other zid, player id and token are
         // put as the configuration returns them, and no acknowledged messages are included.
         Snid otherSnid = EconomyConfiguration.sharedConfiguration().getOtherSnid();
         if(otherSnid != null) {
            params.put("otherSnid", otherSnid.toString());
         }

         params.put("otherZid", EconomyConfiguration.sharedConfiguration().getOtherZid());
         params.put("otherPlayerId", EconomyConfiguration.sharedConfiguration().getOtherPlayerId());
         params.put("otherToken", EconomyConfiguration.sharedConfiguration().getOtherToken());
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not merge player data.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
         return;
      }

      this.callDapi("VirtualGoods.merge", params, listener);
   }

   @Override
   public void fetchUserAccountData(RemoteRequestListener listener) {
      JSONObject params = new JSONObject();

      try {
         params.put("acknowledgedPlayerMessages", this.getAcknowledgedPlayerMessageCodes());
         if(EconomyConfiguration.sharedConfiguration().isDeveloperMode() && (EconomyConfiguration.sharedConfiguration().shouldUseCurrentClientTime() || EconomyConfiguration.sharedConfiguration().getClientTime() != null)) {
            params = new JSONObject();
            params.put("clientTime", EconomyConfiguration.sharedConfiguration().getClientTime());
         }

         // The same checkpoint rule as fetchStartupData applies: the value is added only when it
         // is 0 or greater.
         if(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint() >= 0) {
            params.put("checkpoint", EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint());
         }
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not fetch user account data.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
         return;
      }

      this.callDapi("VirtualGoods.getUserState", params, listener);
   }

   @Override
   public void mapPlayer(JSONObject mapping, RemoteRequestListener listener) {
      // The caller's mapping object is passed as the params, so callDapi adds the device and auth
      // fields directly into that same object.
      this.callDapi("VirtualGoods.updateUserMapping", mapping, listener);
   }

   @Override
   public void recordEvents(JSONArray events, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         // The caller's array is sent unchanged under the "events" key.
         params.put("events", events);
         this.callDapi("VirtualGoods.recordEvents", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Record Events request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void screenIAPPurchase(JSONObject purchase, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("purchase", purchase);
         // Screen, handle, finish and recordFailure all wrap the purchase under the same
         // "purchase" key; only the DAPI method name differs.
         this.callDapi("InAppPurchase.screen", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Screen Purchase request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void createIAPPurchase(JSONObject purchase, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("purchase", purchase);
         this.callDapi("InAppPurchase.handle", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create IAP Purchase request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void finishIAPPurchase(JSONObject purchase, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("purchase", purchase);
         this.callDapi("InAppPurchase.finish", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create IAP Purchase request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void failIAPPurchase(JSONObject purchase, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("purchase", purchase);
         this.callDapi("InAppPurchase.recordFailure", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create IAP Purchase request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void fetchRealMoneyPurchases(JSONObject params, RemoteRequestListener listener) {
      // The caller's object is used as the params, so callDapi adds request fields into it as in
      // mapPlayer.
      this.callDapi("InAppPurchase.getTransactionHistory", params, listener);
   }

   @Override
   public void createVirtualTransaction(JSONObject transaction, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("transaction", transaction);
         this.callDapi("VirtualGoods.createTransaction", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Virtual Purchase request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void createVirtualTransactions(JSONArray transactions, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("transactions", transactions);
         // The same server method as createVirtualTransaction is called; the array goes under
         // "transactions" instead of a single object under "transaction".
         this.callDapi("VirtualGoods.createTransaction", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Virtual Purchases request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void revertTransactions(JSONObject revertTransaction, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("revertTransaction", revertTransaction);
         this.callDapi("VirtualGoods.revertTransaction", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Revert Transaction request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void prepareIncentive(JSONObject incentive, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("incentive", incentive);
         this.callDapi("VirtualGoods.prepareIncentive", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Prepare Incentive request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void applyIncentive(JSONObject transaction, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("transaction", transaction);
         // Sends the same shape as createVirtualTransaction: one object under "transaction" to
         // VirtualGoods.createTransaction.
         this.callDapi("VirtualGoods.createTransaction", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Apply Incentive request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void fetchAllCustomAttributes(JSONObject params, RemoteRequestListener listener) {
      // The caller's object is used as the params, so callDapi adds request fields into it.
      this.callDapi("VirtualGoods.getCustomAttributes", params, listener);
   }

   @Override
   public void storeCustomAttributes(JSONObject customAttributes, RemoteRequestListener listener) {
      try {
         JSONObject params = new JSONObject();
         params.put("customAttributes", customAttributes);
         this.callDapi("VirtualGoods.setCustomAttributes", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Store Custom Attributes request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void storeCounters(JSONObject counters, RemoteRequestListener listener) {
      try {
         EconomyLog.i(TAG, "counter :: Sending counters to DAPI server");
         JSONObject params = new JSONObject();
         // Counters are wrapped under the "playerCounters" key.
         params.put("playerCounters", counters);
         this.callDapi("VirtualGoods.setPlayerCounters", params, listener);
      } catch (JSONException e) {
         EconomyLog.e(TAG, "Could not create Store Counters request.", e);
         listener.onError(500, e.getLocalizedMessage(), null);
      }

   }

   @Override
   public void logCount(JSONObject params) {
      // No listener is passed, so auth or offline failures are not reported to anyone. The "Track"
      // prefix also makes callDapi skip the device and session fields.
      this.callDapi("Track.logCount", params, null);
   }

   @Override
   public void onDestroy() {
   }

   private void callDapi(String method, JSONObject params, RemoteRequestListener listener) {
      // The number is captured before the increment, so the first call is numbered 1 and gets a
      // profile name such as "DapiRemoteService.callDapi_VirtualGoods.getCatalog_1".
      int requestNumber = this.requestCounter;
      this.requestCounter++;

      String profileName = "DapiRemoteService.callDapi_" + method + "_" + requestNumber;
      this.profiler.startProfile(profileName);
      // When the remote service is stopped, nothing is sent and the listener is never called.
      if(!this.isRemoteServiceStopped()) {
         try {
            // A null or empty token ends the call with a 403 "no token" error; see the else branch
            // below.
            if(EconomyConfiguration.sharedConfiguration().getToken() != null && EconomyConfiguration.sharedConfiguration().getToken().length() != 0) {
               // A zid is required unless the snid is GWF, which may proceed without one.
               // Otherwise a 403 "no zid" error is returned.
               if(EconomyConfiguration.sharedConfiguration().getZid() != null || EconomyConfiguration.sharedConfiguration().getSnid() == Snid.GWF) {
                  // Callers may pass null params, for example through mapPlayer or
                  // fetchRealMoneyPurchases. A fresh object then stands in so that the fields
                  // below can be added.
                  if(params == null) {
                     params = new JSONObject();
                  }

                  // Tracking calls are sent without device and session details
                  if(!method.startsWith("Track")) {
                     JSONObject device = new JSONObject();
                     // The device id is the Settings.Secure ANDROID_ID, read through the context
                     // inherited from RemoteService.
                     device.put("id", Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
                     device.put("os", "Android");
                     device.put("osVersion", Build.VERSION.RELEASE);
                     device.put("manufacturer", Build.MANUFACTURER);
                     device.put("model", Build.MODEL);
                     device.put("layoutSize", this.screenLayout);
                     device.put("timeZone", this.getTimeZone());
                     device.put("timeZoneOffset", this.getTimeZoneOffset());
                     // "window" and "phone" are the string values of Context.WINDOW_SERVICE and
                     // Context.TELEPHONY_SERVICE. The resolution is sent as width x height in
                     // pixels, for example "1080x1920".
                     WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
                     Display display = windowManager.getDefaultDisplay();
                     DisplayMetrics metrics = new DisplayMetrics();
                     display.getMetrics(metrics);
                     device.put("screenResolution", metrics.widthPixels + "x" + metrics.heightPixels);
                     device.put("screenDensity", metrics.densityDpi);
                     TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService("phone");
                     // The carrier is added only when the telephony service is available.
                     if(telephonyManager != null) {
                        device.put("carrier", telephonyManager.getNetworkOperatorName());
                     }

                     device.put("locale", Locale.getDefault().toString());
                     device.put("language", Locale.getDefault().getLanguage().toString());
                     // The IP address is read from the configuration only until it is non-null.
                     // After that the stored value is reused, and later configuration changes are
                     // not picked up.
                     if(this.ipAddress == null) {
                        this.ipAddress = EconomyConfiguration.sharedConfiguration().getIpAddress();
                     }

                     if(this.ipAddress != null) {
                        device.put("ipAddress", this.ipAddress);
                     }

                     params.put("device", device);
                     params.put("appVariantId", EconomyConfiguration.sharedConfiguration().getGameSkuId());
                     params.put("economySdkVersion", "2.19.6");
                     params.put("version", "2.19.6");
                     if(EconomyConfiguration.sharedConfiguration().getGameVersion() != null) {
                        params.put("appVersion", EconomyConfiguration.sharedConfiguration().getGameVersion());
                     }

                     Snid trackSnid = EconomyConfiguration.sharedConfiguration().getTrackSnid();
                     if(trackSnid != null) {
                        params.put("trackSnid", trackSnid.toString());
                     }

                     int trackClientId = EconomyConfiguration.sharedConfiguration().getTrackClientId();
                     // A trackClientId of 0 counts as unset and is omitted.
                     if(trackClientId != 0) {
                        params.put("trackClientId", trackClientId);
                     }

                     // GWF sessions use "gwf"-prefixed keys. The cached zid and session-token pair
                     // is preferred when both are set; otherwise the snuid and raw token are sent.
                     // appId is added in both cases.
                     if(EconomyConfiguration.sharedConfiguration().getSnid() == Snid.GWF && EconomyConfiguration.sharedConfiguration().getToken() != null) {
                        if(this.cachedSessionToken != null && this.cachedZid != null) {
                           params.put("gwfZid", this.cachedZid);
                           params.put("gwfCachedSessionToken", this.cachedSessionToken);
                        } else {
                           params.put("gwfUserId", EconomyConfiguration.sharedConfiguration().getSnuid());
                           params.put("gwfSessionToken", EconomyConfiguration.sharedConfiguration().getToken());
                        }

                        params.put("appId", EconomyConfiguration.sharedConfiguration().getGameId());
                     } else if(EconomyConfiguration.sharedConfiguration().getSnid() != null && EconomyConfiguration.sharedConfiguration().getToken() != null) {
                        if(this.cachedSessionToken != null && this.cachedZid != null) {
                           params.put("zid", this.cachedZid);
                           params.put("cachedSessionToken", this.cachedSessionToken);
                        } else {
                           params.put("snid", EconomyConfiguration.sharedConfiguration().getSnid().toString());
                           params.put("userId", EconomyConfiguration.sharedConfiguration().getSnuid());
                           params.put("sessionToken", EconomyConfiguration.sharedConfiguration().getToken());
                        }

                        params.put("appId", EconomyConfiguration.sharedConfiguration().getGameId());
                     }

                     params.put("developerMode", EconomyConfiguration.sharedConfiguration().isDeveloperMode());
                     // Each request gets a new random UUID as its requestId.
                     params.put("requestId", UUID.randomUUID());
                     // SMOKE and SMOKE_HYBRID send "smoke", while STAGING and STAGING_HYBRID send
                     // "staging". Any other environment sends no environment key.
                     if(EconomyConfiguration.sharedConfiguration().getTestEnvironment() != TestEnvironment.SMOKE && EconomyConfiguration.sharedConfiguration().getTestEnvironment() != TestEnvironment.SMOKE_HYBRID) {
                        if(EconomyConfiguration.sharedConfiguration().getTestEnvironment() == TestEnvironment.STAGING || EconomyConfiguration.sharedConfiguration().getTestEnvironment() == TestEnvironment.STAGING_HYBRID) {
                           params.put("environment", "staging");
                        }
                     } else {
                        params.put("environment", "smoke");
                     }
                  }

                  // Hybrid environments route economy calls to the staging services
                  if(EconomyConfiguration.sharedConfiguration().getTestEnvironment() == TestEnvironment.SMOKE_HYBRID || EconomyConfiguration.sharedConfiguration().getTestEnvironment() == TestEnvironment.STAGING_HYBRID) {
                     // The split is on a literal dot. In a hybrid environment,
                     // "VirtualGoods.getCatalog" becomes "VirtualGoods-staging.getCatalog", while
                     // "Track.logCount" is left unchanged. This runs after the Track check, and
                     // the rewritten name is the one that is logged, sent and given to
                     // DapiCallback.
                     String[] methodParts = method.split("\\.");
                     if(methodParts.length > 1) {
                        String serviceName = methodParts[0];
                        if(serviceName.equalsIgnoreCase("VirtualGoods") || serviceName.equalsIgnoreCase("InAppPurchase")) {
                           method = serviceName + "-staging." + methodParts[1];
                        }
                     }
                  }

                  EconomyLog.d(TAG, "REQUEST: " + method);
                  // Session tokens are left out of the logged parameters
                  JSONObject loggedParams = new JSONObject(params.toString());
                  loggedParams.remove("sessionToken");
                  loggedParams.remove("cachedSessionToken");
                  loggedParams.remove("gwfSessionToken");
                  loggedParams.remove("gwfCachedSessionToken");
                  EconomyLog.d(TAG, "Params: " + loggedParams);
                  this.profiler.checkpoint(profileName, "Params set");
                  // In simulated airplane mode no ApiCall is made, and the listener, if any, gets
                  // code 600 instead.
                  if(!this.isAirplaneMode()) {
                     Session session = EconomyConfiguration.sharedConfiguration().getSession();
                     this.profiler.checkpoint(profileName, "Calling DAPI");
                     // The response is handled by DapiCallback, which receives this service, the
                     // possibly rewritten method, the listener and the request number.
                     new ApiCall(method, params, session).execute(new DapiCallback(this, method, listener, requestNumber));
                  } else {
                     this.profiler.checkpoint(profileName, "No call, simulated airplane mode");
                     EconomyLog.i(TAG, "DAPI call failed because of offline mode.");
                     if(listener != null) {
                        listener.onError(600, "Could not connect to server (simulated airplane mode)", null);
                     }
                  }
               } else if(listener != null) {
                  // Both auth failures are silent when the listener is null, as with logCount.
                  listener.onError(403, "Not authenticated, no zid", null);
               }
            } else if(listener != null) {
               listener.onError(403, "Not authenticated, no token", null);
            }
         } catch (Exception e) {
            EconomyLog.e(TAG, "Could not call DAPI", e);
            this.profiler.checkpoint(profileName, "DAPI exception");
            this.profiler.stopProfileAndPrint(profileName, false);
            throw new RuntimeException("DAPI Exception Occurred: " + e.getLocalizedMessage(), e);
        }
      }

   }

   @Override
   public void wipeAll() {
      super.wipeAll();
      this.cachedSessionToken = null;
      this.cachedZid = null;
   }
}
