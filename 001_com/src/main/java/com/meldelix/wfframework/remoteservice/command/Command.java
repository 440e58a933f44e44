package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CryptoUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.wfframework.pushnotif.c2dm.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A base class which all other commands should extend.
 *
 * @param <Result> The type of the result returned by the server.
 */
public abstract class Command<Result> extends RemoteServiceCommand<Result> {
  /**
   * Tag used only by the log lines in buildLoginParams.
   */
  private static final String logTag = Command.class.getSimpleName();

  private final String baseUrl;

  private IRemoteServiceCallback<Result> callback;

  private int clientMajorVersion;

  private int clientMinorVersion;

  private boolean clientFlagOne;

  private boolean clientFlagTwo;

  /**
   * Set by convertServerErrorCode from the HTTP status, and read after the request finishes to
   * choose the error reported to the callback and whether to broadcast.
   */
  private RemoteServiceErrorCode errorCode;

  private boolean fbAttached;

  private boolean googlePlusAttached;

  String gameType;

  Game.CreateType createType;

  Game.SubCreateType subCreateType;

  Game.GameLanguage gameLanguage;

  public Command (Context applicationContext, String baseUrl, IRemoteServiceCallback<Result> callback) {
    super(applicationContext);
    this.baseUrl = baseUrl;

    this.callback = callback;

    this.fbAttached = false;

    this.googlePlusAttached = false;
  }

  public void setFbAttached(boolean fbAttached) {
    this.fbAttached = fbAttached;
  }

  public void setGooglePlusAttached(boolean googlePlusAttached) {
    this.googlePlusAttached = googlePlusAttached;
  }

  /**
   * Set the type of the game.
   * @param gameType
   */
  public void setGameType(String gameType) {
    this.gameType = gameType;
  }

  /**
   * Update the specified connection.
   *
   * @param message
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void addCustomHeaders(HttpRequest message) {
    // The same product string, software name plus SKU qualifier, goes into buildLoginParams as
    // bundle_name and as the input to the login hash, so these must change together.
    String userAgentString = Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString() +
      "/" + Toybox.getConfigManager().getSoftwareCode();
    message.setHeader("User-Agent", userAgentString);
    // Spaces become %20 so the header value stays a single token, e.g. "Android 4.4" is sent as
    // "Android%204.4".
    message.setHeader("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"));
    message.setHeader("Device-Id", CurrentDevice.getDeviceIdCompat(mApplicationContext));
    message.setHeader("Device-Model", CurrentDevice.getModel().replace(" ", "%20"));
    message.setHeader("Device-Platform", "Android");
    message.setHeader("X-Product", userAgentString);
    message.setHeader("Cache-Control", "no-cache");
    message.setHeader("Pragma", "no-cache");
    String loginInfo = WFCookieJar.getUserAuthentication();
    if (loginInfo != null) {
      message.setHeader("Authorization", loginInfo);
    }

    // optionally add FB access token
    if (this.fbAttached && Toybox.getFacebookManager().getAccessToken() != null && Toybox.getFacebookManager().isSessionValid()) {
      message.setHeader("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
    }
    // optionally add Google+ access token if available
    if (this.googlePlusAttached && Toybox.getGooglePlusManager().getGoogleToken() != null && Toybox.getGooglePlusManager().getApiClient().isConnected()) {
      message.setHeader("X-Access-Google-Token", Toybox.getGooglePlusManager().getGoogleToken());
    }

    String cookieString = WFCookieJar.getCookie();
    if (cookieString != null) {
      message.setHeader("Cookie", cookieString);
    }
  }

  /**
   * Read the cookies from the response and update them in our cookie store.
   * Also read the custom version headers if present.
   *
   * @param message
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void readCustomHeaders(HttpResponse message) {
    // read fields from version header if present
    Header versionHeader = message.getFirstHeader("Client-Version");
    if (versionHeader != null) {
      String versionString = versionHeader.getValue();
      if (versionString != null) {
        // parse the version string as comma separated list
        // get first
        int index = versionString.indexOf(",");
        // The header must hold exactly four comma-separated fields, e.g. "3, 2, 1, 0" gives major
        // 3, minor 2, flagOne true and flagTwo false. With fewer commas indexOf returns -1 and
        // substring throws, and a non-numeric version makes Integer.valueOf throw.
        String majorVersionString = versionString.substring(0, index).trim();
        versionString = versionString.substring(index + 1, versionString.length());
        // get second
        index = versionString.indexOf(",");
        String minorVersionString = versionString.substring(0, index).trim();
        versionString = versionString.substring(index + 1, versionString.length());
        // get third
        index = versionString.indexOf(",");
        String firstFlagString =  versionString.substring(0, index).trim();
        versionString = versionString.substring(index + 1, versionString.length());
        // get fourth
        String secondFlagString =  versionString.substring(0, versionString.length()).trim();

        this.clientMajorVersion = Integer.valueOf(majorVersionString);
        this.clientMinorVersion = Integer.valueOf(minorVersionString);
        // Only the exact text "1" counts as true; "true" or "yes" is read as false.
        this.clientFlagOne = firstFlagString.equals("1");
        this.clientFlagTwo = secondFlagString.equals("1");

      }
    }

    // Only the first Set-Cookie header is kept, and it replaces whatever WFCookieJar held before.
    Header cookieHeader = message.getFirstHeader("Set-Cookie");

    if (cookieHeader != null) {
      WFCookieJar.setCookie(cookieHeader.getValue());
    }
  }

  /**
   * Constructs a server URL
   *
   * @param urlSuffix The suffix portion of the URL
   * @param queryParamValues Optional query parameters
   * @return A full server URL
   */
  public String buildServerUrl(String urlSuffix, Map<String, String> queryParamValues) {
    // A null map is replaced so the push parameters can still be added; a map passed in by the
    // caller is changed in place.
    if (queryParamValues == null) {
      queryParamValues = new HashMap<String, String>();
    }
    // if we support push include the registration id and its type
    if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(mApplicationContext)) {
      String deviceToken = WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId();
      // When push is supported the device_token key is always sent, with "not_valid" if there is
      // no registration id yet.
      queryParamValues.put("device_token", (deviceToken != null ? deviceToken : "not_valid"));

      // "unknown" is sent for any push manager that is not GCM, ADM or legacy C2DM.
      String deviceTokenType = "unknown";
      if (WFApplication.getInstance().getPushNotifManager() instanceof GcmManager) {
        deviceTokenType = "gcm";
      } else if (WFApplication.getInstance().getPushNotifManager() instanceof AdmManager) {
        deviceTokenType = "adm";
      } else if (WFApplication.getInstance().getPushNotifManager() instanceof LegacyC2dmManager) {
        deviceTokenType = "c2dm";
      }
      queryParamValues.put("device_token_type", deviceTokenType);
    }

    StringBuilder urlBuilder = new StringBuilder(baseUrl);
    urlBuilder.append('/').append(urlSuffix);

    // The '?' is added only when there are parameters, e.g. baseUrl +
    // "/users/create_with_no_creds" with no query string.
    if (!queryParamValues.isEmpty()) {
      urlBuilder.append('?').append(URLEncodedUtils.format(MiscUtils.convertMapToNameValuePairList(queryParamValues), "UTF-8"));
    }

    return urlBuilder.toString();
  }

  /**
   * All commands derived from this do not require any pre-processing.
   */
  @Override
  public void preExecute() {
  }

  /**
   * Deliver the results on callback's thread.
   */
  @Override
  public void postExecuteOnCallbackThread() {
    if (this.callback != null) {
      this.callback.setBytesSent(this.mBytesSent);
      this.callback.setBytesReceived(this.mBytesReceived);
      this.callback.setRequestDuration(this.mRequestDuration);

      // Any nonzero mErrorCode goes to onError. The int passed there is always 0, and the detailed
      // error is this.errorCode.
      if (mErrorCode != 0) {
        // There is the possibility that we invalided our auth: send the
        // broadcast

        if (this.errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
          // Subclasses can return false here to keep a 401 from sending the deauthorized
          // broadcast; the error is still reported to the callback below.
          if (this.broadcastUnauthorizedAccess()) {
            String auth = WFCookieJar.getUserAuthentication();
            String errorMessage = "Class " + this.getClass().getSimpleName() +
                " received UnauthorizedAccess response with auth (" + (auth != null ? "present" : "none") +
                "); broadcasting";
            // The exception is created only to log the failure through caughtException and is
            // never thrown.
            Exception e = new Exception(errorMessage);
            WFApplication.getInstance().caughtException(e);

            this.mApplicationContext.sendBroadcast(new Intent(
                Command.getUnauthorizedAccessAction(this.mApplicationContext)));
          }
        }

        this.callback.onError(0, this.errorCode, mErrorMessage);
      } else {
        this.callback.onComplete(mErrorCode, mResult);
      }
    }
  }

  /**
   * Deliver the results on calling thread.
   */
  @Override
  public void postExecuteOnCurrentThread() {
    if (this.callback != null) {
      this.callback.setBytesSent(this.mBytesSent);
      this.callback.setBytesReceived(this.mBytesReceived);
      this.callback.setRequestDuration(this.mRequestDuration);

      // On the calling thread only successful results are delivered, together with the version
      // fields parsed from the Client-Version header; errors are reported only on the callback
      // thread.
      if (mErrorCode == 0) {
        this.callback.onPostExecute(mErrorCode, this.clientMajorVersion, this.clientMinorVersion,
                                    this.clientFlagOne, this.clientFlagTwo, mResult);
      }
    }
  }

  /**
   * Builds the url parameters for a login type.
   *
   * @param context
   * @param loginType
   * @return the url parameters
   */
  static Map<String, String> buildLoginParams(Context context, String loginType) {
    StringBuilder hashStringBuilder = new StringBuilder();
    String product = Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString();

    // The client_version and the hash string should be consistent.
    hashStringBuilder.append(product);
    // The hash input looks like "<product>, <softwareCode>, <logintype in lower case>". The server
    // side presumably checks it against client_version, so the format and order must not change.
    hashStringBuilder.append(", ").append(Toybox.getConfigManager().getSoftwareCode()).append(", ").append(loginType.toLowerCase());

    // GENERATE the clientHash
    String clientHash = "";
    // If hashing fails the error is only logged and an empty hash is still sent.
    try {
      clientHash = CryptoUtils.sha1HexHash(hashStringBuilder.toString());
    } catch (NoSuchAlgorithmException e) {
      Log.e(logTag, "buildLoginParams NoSuchAlgorithmException exception: " + e);
    } catch (UnsupportedEncodingException e) {
      Log.e(logTag, "buildLoginParams UnsupportedEncodingException exception: " + e);
    }

    Map<String, String> urlParams = new HashMap<String, String>();
    urlParams.put("device_identifier", CurrentDevice.getDeviceIdCompat(context));
    urlParams.put("device_model", CurrentDevice.getModel());
    urlParams.put("bundle_name", Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
    urlParams.put("client_version", String.valueOf(Toybox.getConfigManager().getSoftwareCode()));
    urlParams.put("hash", clientHash);
    urlParams.put("udid", CurrentDevice.getDeviceIdCompat(context));

    return urlParams;
  }

  /** Adds a key/value pair to urlParams, only if the value is not null.
   * @param urlParams A map of all of the current url parameters.
   * @param key The key we plan to add.
   * @param value The value we plan to add.
   */
  static void putIfNotNull(Map<String, String> urlParams, String key, String value) {
    if (value != null) {
      urlParams.put(key, value);
    }
  }

  /**
   * Iterate through a list of Strings and append them to a StringBuilder, with a supplied delimiter.
   *
   * @param list
   * @param delimiter
   * @return String
   */
  @SuppressWarnings("boxing")
  public String listToString(List<String> list, String delimiter) {
    // A null list gives null, but an empty list gives "".
    if (list == null) {
      return null;
    }
    StringBuilder str = new StringBuilder();
    boolean first = true;
    for (String item : list) {
      if (!first) {
        str.append(delimiter);
      }
      str.append(item);
      first = false;
    }

    return str.toString();
  }

  /**
   * Translate a server return value to an enum from the Remote Service Error Code.
   *
   * @param errorCode the error code to translate
   * @return the translated error code
   */
  RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
    RemoteServiceErrorCode serviceErrorCode;

    // Statuses the subclasses do not handle end up here; anything not listed maps to Unrecognized.
    switch (errorCode) {
      case HttpURLConnection.HTTP_INTERNAL_ERROR: // error 500
        serviceErrorCode = RemoteServiceErrorCode.InternalServerError;
        break;

      case HttpURLConnection.HTTP_UNAUTHORIZED: // error 401
        serviceErrorCode = RemoteServiceErrorCode.UnauthorizedAccess;
        break;

      case SC_418: // error 418
        serviceErrorCode = RemoteServiceErrorCode.AccountMergeInProgress;
        break;

      case SC_INTERNAL_CLIENT_ERROR:
        serviceErrorCode = RemoteServiceErrorCode.InternalClientError;
        break;

      case SC_NO_NETWORK_ERROR:
        serviceErrorCode = RemoteServiceErrorCode.NoConnection;
        break;

      // Both 601 and 602 map to NoConnection.
      case SC_NO_RESPONSE_ERROR:
        serviceErrorCode = RemoteServiceErrorCode.NoConnection;
        break;

      default:
        serviceErrorCode = RemoteServiceErrorCode.Unrecognized;
        break;
    }

    return serviceErrorCode;
  }

  /**
   * By default no JSON responses are accepted, so each subclass overrides only the parse methods
   * that match its response body type.
   */
  @Override
  protected Result parseJson(JSONObject jsonObject) throws JSONException {
    throw new IllegalStateException("JSON not supported by service");
  }

  @Override
  protected Result parseJsonArray(JSONArray jsonArray) throws JSONException {
    throw new IllegalStateException("JSON not supported by service");
  }

  @Override
  protected void parseJsonErrors(JSONObject jsonObject) throws JSONException {
    throw new IllegalStateException("JSON not supported by service");
  }

  @Override
  protected void parseJsonArrayErrors(JSONArray jsonArray) throws JSONException {
    throw new IllegalStateException("JSON not supported by service");
  }

  @Override
  protected int convertServerErrorCode(int responseStatusCode) {
    // The translated code is stored for postExecuteOnCallbackThread; the int returned by super is
    // a separate value.
    this.errorCode = translateServerErrorCode(responseStatusCode);

    return super.convertServerErrorCode(responseStatusCode);
  }

  /**
   * Get the "user deauthorized" action name
   *
   * @param context the application context
   * @return "<package-name>.user_deauthorized"
   */
  public static String getUnauthorizedAccessAction(Context context) {
    // The application context is used so the action name does not depend on which Context was
    // passed in.
    return ApplicationUtils.getPackageName(context.getApplicationContext()) + ".user_deauthorized";
  }

  /**
   * Determine whether the derived command class should broadcast the
   * user deauthorized signal on UnauthorizedAccess response.  Defaults to
   * {@code true}, but can be overriden by subclasses.
   *
   * @return {@code true} to broadcast, {@code false} otherwise
   */
  boolean broadcastUnauthorizedAccess() {
    return true;
  }

  public void setCreateType(Game.CreateType createType) {
    this.createType = createType;
  }

  public void setSubCreateType(Game.SubCreateType subCreateType) {
    this.subCreateType = subCreateType;
  }

  public void setGameLanguage(Game.GameLanguage gameLanguage) {
    this.gameLanguage = gameLanguage;
  }

  /**
   * Convert a list of id's to a string delimiter (',' for example) separated string.
   *
   * @param idList
   * @param delimiter
   * @return the joined string, or null if the list is null
   */
  public String listOfIdsToString(List<Long> idList, String delimiter) {
    // A null list gives null and an empty list gives "", e.g. [1, 2] with "," gives "1,2".
    if (idList == null) {
      return null;
    }

    StringBuilder str = new StringBuilder();
    boolean first = true;
    for (Long item : idList) {
      if (!first) {
        str.append(delimiter);
      }
      str.append(String.valueOf(item));
      first = false;
    }

    return str.toString();
  }
}
