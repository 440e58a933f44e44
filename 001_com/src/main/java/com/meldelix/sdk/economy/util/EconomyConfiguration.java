package com.meldelix.sdk.economy.util;

import com.meldelix.sdk.economy.Economy;
import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.EconomyManager.InstallationSource;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;
import com.meldelix.sdk.economy.core.Session;
import com.meldelix.sdk.economy.localstorage.GameConfigData;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Class responsible for managing the configuration settings to be used for the Economy SDK.
 * Those wishing to provide configuration settings should access the configuration settings using the sharedConfiguration class method.
 */
public class EconomyConfiguration {
  /** How the economy talks to its server: through DAPI or plain HTTP. */
  public enum NetworkMode { DAPI, HTTP }


  // Simple tag that can be used throughout this file for logging.
  static final String TAG = EconomyConfiguration.class.getSimpleName();

  // Singleton instance shared by the whole SDK.
  private static final EconomyConfiguration sharedInstance;

  static {
    // Created once when the class loads, so every caller of sharedConfiguration gets this same
    // object and its state.
    sharedInstance = new EconomyConfiguration();
  }

  // Google Play public key config variables
  private String googlePlayBase64EncodedPublicKey;

  public void setGooglePlayBase64EncodedPublicKey(String googlePlayBase64EncodedPublicKey) {
    this.googlePlayBase64EncodedPublicKey = googlePlayBase64EncodedPublicKey;
  }

  public String getGooglePlayBase64EncodedPublicKey() {
    return googlePlayBase64EncodedPublicKey;
  }

  // Push Notification config variables
  private String pushNotificationContactToken;

  public void setPushNotificationContactToken(String pushNotificationContactToken) {
    this.pushNotificationContactToken = pushNotificationContactToken;
  }

  public String getPushNotificationContactToken() {
    return pushNotificationContactToken;
  }

  /**
   * Method responsible for initializing the Economy API's configuration settings.
   * 
   * @param gameVersion
   * @param gameId
   * @param gameSkuId
   * @param installationSource
   * @param clientReceiptKey
   */
  public void initialize(String gameVersion,
                         int gameId,
                         int gameSkuId,
                         EconomyManager.InstallationSource installationSource,
                         String clientReceiptKey) {
    this.gameVersion = gameVersion;
    this.gameId = gameId;
    this.gameSkuId = gameSkuId;
    this.installationSource = installationSource;
    this.clientReceiptKey = clientReceiptKey;

    // The IP lookup runs on its own thread so initialize returns at once. Until that thread
    // finishes, getIpAddress returns whatever ipAddress held before, null on a fresh instance.
    Thread t = new Thread(new Runnable() {

      @Override
      public void run() {
        try {
          // ask the Internet what my IP is
          String ipCheckURL = "http://api.ip-lookup.example/location/ip";

          HttpGet httpGet = new HttpGet(ipCheckURL);
          HttpParams httpParams = new BasicHttpParams();
          // The connect timeout is 5000 ms and the read timeout is 10000 ms, so a stalled lookup
          // gives up within a bounded time.
          int timeoutConnection = 5000;
          HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
          int timeoutSocket = 10000;
          HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
          HttpClient httpClient = new DefaultHttpClient(httpParams);
          HttpResponse response = httpClient.execute(httpGet);
          HttpEntity entity = response.getEntity();

          // Don't attempt to read a response of unknown length or a really long one.
          if (entity != null) {
            long len = entity.getContentLength();
            // A content length of -1 means the server did not send a length. Only bodies with a
            // known length under 1024 bytes are parsed; any other entity clears ipAddress.
            if (len != -1 && len < 1024) {
              String json = EntityUtils.toString(entity);
              JSONObject geoJSONObject = new JSONObject(json);
              // getString throws if the "ip" field is missing, and the catch below then clears
              // ipAddress.
              String publicIP = geoJSONObject.getString("ip");
              EconomyLog.i(TAG, "IP Address is " + publicIP);
              // Only a value that passes the IPv4 check is stored. If the check fails, ipAddress
              // keeps its earlier value rather than being cleared.
              if (IpAddressValidator.isValidIPV4(publicIP)) {
                EconomyLog.i(TAG, "Valid IP Address is " + publicIP);
                ipAddress = publicIP;
              }
            }
            else {
              ipAddress = null;
            }
          }
          else {
            ipAddress = null;
          }
        }
        catch (Exception e) {
          // Any failure, including network errors, timeouts and bad JSON, leaves ipAddress null.
          ipAddress = null;
        }
      }
    });
    t.start();
  }

  /**
   * Method returns true if this class has been initialized with the required pieces of information in order for the Economy API to make network calls.
   * 
   * @return
   */
  public boolean isInitialized() {
    // A gameId or gameSkuId of 0 counts as unset. clientReceiptKey and the user fields are not
    // needed for this check.
    return gameVersion != null && gameId != 0 && gameSkuId != 0 && installationSource != null;
  }

  /**
   * Method called when the API is being destroyed. Used by this class to cleanup pointers, etc.
   */
  public void onDestroy() {
    // Resets per-game and per-user state. The two fetch dates become null here, not the "" they
    // start with, and both checkpoints return to -1. playerId, clientReceiptKey, ipAddress,
    // gameConfig and the mode flags keep their values.
    overrideApiUrl = null;
    gameId = 0;
    gameSkuId = 0;
    trackClientId = 0;
    gameVersion = null;
    installationSource = null;
    snid = null;
    zid = null;
    snuid = null;
    trackSnid = null;
    token = null;
    session = null;
    lastGoodsFetchDate = null;
    lastCatalogFetchDate = null;
    lastSyncedCheckpoint = -1;
    currentCheckpoint = -1;
    otherSnid = null;
    otherZid = null;
    otherPlayerId = null;
    otherToken = null;
  }

  /**
   * static method for retrieving the singleton configuration settings to be used throughout the Economy SDK.
   * 
   * @return
   */
  public static EconomyConfiguration sharedConfiguration() {
    return sharedInstance;
  }

  // Network mode variable
  private EconomyConfiguration.NetworkMode networkMode = EconomyConfiguration.NetworkMode.DAPI;

  /**
   * Method returns the network mode that the Economy SDK is currently using.
   * 
   * @return
   */
  public EconomyConfiguration.NetworkMode getNetworkMode() {
    return networkMode;
  }

  /**
   * Method for setting network mode that the Economy SDK is currently using.
   * 
   * @param mode
   */
  public void setNetworkMode(EconomyConfiguration.NetworkMode mode) {
    this.networkMode = mode;
  }

  // Which test environment to use, if any
  private EconomyManager.TestEnvironment testEnvironment = EconomyManager.TestEnvironment.NONE;

  // Whether developer mode is turned on.
  private boolean developerMode = false;

  // The configuration's current client time
  private String clientTime;

  // Flag for whether or not the configuration should override the client time with the current system time.
  private boolean useCurrentClientTime = false;

  // Variable for holding the URL that should be used for calls to dapi. null by default.
  private String overrideApiUrl;

  // Variable for the other user. Needed for transactions that require 2 users
  private Economy.Snid otherSnid;
  private String otherZid;
  private String otherPlayerId;
  private String otherToken;

  // Variables for the current user.
  private Economy.Snid snid;
  private String zid;
  private String playerId;
  private String snuid;
  private Economy.Snid trackSnid;
  private int trackClientId;
  private String token;
  private Session session;

  // Indicates if local tranactions will be synced
  private boolean syncLocalTransactions;

  // Variable for the current version of the game using this Economy SDK.
  private String gameVersion;

  // Variable for the InstallationSource of the app.
  private EconomyManager.InstallationSource installationSource;

  // The game ID is the identifier of the game this Economy SDK is being used with.
  private int gameId;

  // The game SKU ID is the identifier of the game SKU this Economy SDK is being used with.
  private int gameSkuId;

  // Variable for keeping track of the last fetch time for goods data.
  private String lastGoodsFetchDate = "";

  // Variable for keeping track of the last fetch time for goods catalog.
  private String lastCatalogFetchDate = "";

  // Last synced check point
  private int lastSyncedCheckpoint = -1;

  // the current checkpoint.
  private int currentCheckpoint = -1;

  // Holds information obtained from server for configuration of addressable transactions
  private GameConfigData gameConfig = new GameConfigData(new JSONObject(), null);

  // Variables related to receipt validation
  private String clientReceiptKey;

  // The user's public IP address, looked up in the background when initializing.
  String ipAddress;

  /**
   * Method returns the test environment information for the current user.
   * 
   * @return
   */
  public EconomyManager.TestEnvironment getTestEnvironment() {
    return testEnvironment;
  }

  /**
   * Method returns true if the current user has Economy developer mode options turned on.
   * 
   * @return
   */
  public boolean isDeveloperMode() {
    return developerMode;
  }

  /**
   * Method for accessing the current user's IP address.
   * 
   * @return
   */
  public String getIpAddress() {
    return ipAddress;
  }

  /**
   * Method for accessing the client receipt key.
   * 
   * @return
   */
  public String getClientReceiptKey() {
    return clientReceiptKey;
  }

  /**
   * Method for setting the current test environment settings for the current session.
   * 
   * @param testEnvironment
   */
  public void setUseTestEnvironment(EconomyManager.TestEnvironment testEnvironment) {
    this.testEnvironment = testEnvironment;
  }

  /**
   * Method for setting the developer mode boolean value.
   * 
   * @param developerMode
   */
  public void setUseDeveloperMode(boolean developerMode) {
    this.developerMode = developerMode;
  }

  /**
   * Method for retrieving the client time.
   * 
   * @return
   */
  public String getClientTime() {
    // With useCurrentClientTime on, every read overwrites the stored clientTime with the device
    // clock, so any value set through setClientTime is replaced.
    if (useCurrentClientTime) {
      setClientTimeToCurrent();
    }

    return clientTime;
  }

  /**
   * Method for setting the client time.
   * 
   * @param clientTime
   */
  public void setClientTime(String clientTime) {
    this.clientTime = clientTime;
  }

  /**
   * Method for setting the client time to the time on the device.
   */
  public void setClientTimeToCurrent() {
    clientTime = DateUtils.currentDateStringInISO8601();
  }

  /**
   * Method for whether or not to set the client time to the device's current time whenever the client time is read.
   * 
   * @param shouldUseCurrentClientTime
   */
  public void setUseCurrentClientTime(boolean shouldUseCurrentClientTime) {
    useCurrentClientTime = shouldUseCurrentClientTime;
  }

  /**
   * Method for returning whether or not the current configuration should use the device's clock as the client's time.
   * 
   * @return
   */
  public boolean shouldUseCurrentClientTime() {
    return useCurrentClientTime;
  }

  /**
   * Method for retrieving the optional URL for the API server to use for all calls to dapi by the Economy SDK.
   * 
   * @return
   */
  public String getOverrideApiUrl() {
    return overrideApiUrl;
  }

  /**
   * Method for setting the optional override dapi URL.
   * 
   * @param overrideApiUrl
   */
  public void setOverrideApiUrl(String overrideApiUrl) {
    this.overrideApiUrl = overrideApiUrl;
  }

  /**
   * Method for returning the game version.
   * 
   * @return gameVersion
   */
  public String getGameVersion() {
    return gameVersion;
  }

  /**
   * Method for returning the installation source.
   * 
   * @return installationSource
   */
  public EconomyManager.InstallationSource getInstallationSource() {
    return installationSource;
  }

  /**
   * Method for accessing the game ID.
   * 
   * @return
   */
  public int getGameId() {
    return gameId;
  }

  /**
   * Method for retrieving the last goods fetch date.
   * 
   * @return
   */
  public String getLastGoodsFetchDate() {
    return lastGoodsFetchDate;
  }

  /**
   * Method for setting the last fetch date for user goods.
   * 
   * @param lastGoodsFetchDate
   */
  public void setLastGoodsFetchDate(String lastGoodsFetchDate) {
    this.lastGoodsFetchDate = lastGoodsFetchDate;
  }

  /**
   * Method for retrieving the last fetch date for game goods catalog.
   * 
   * @return
   */
  public String getLastCatalogFetchDate() {
    return lastCatalogFetchDate;
  }

  /**
   * Method for setting the last fetch date for game goods catalog.
   * 
   * @param lastCatalogFetchDate
   */
  public void setLastCatalogFetchDate(String lastCatalogFetchDate) {
    this.lastCatalogFetchDate = lastCatalogFetchDate;
  }

  /**
   * Method for retrieving the game SKU ID for the SDK.
   * 
   * @return
   */
  public int getGameSkuId() {
    return gameSkuId;
  }

  /**
   * Method for setting the user's SNUIDs and session tokens.
   * 
   * @param snid
   * @param snuid
   * @param token
   * @param zid
   * @param playerId
   */
  public void setSnuidAndToken(Economy.Snid snid, String snuid, String token, String zid, String playerId) {
    this.snid = snid;
    this.snuid = snuid;
    this.token = token;
    this.zid = zid;
    this.playerId = playerId;

    // GWF and OMGPOP sessions are built without a token; every other snid carries the token into
    // the Session. snid must be non-null, and its toString must parse as an int or a
    // NumberFormatException is thrown.
    if (snid == Economy.Snid.GWF || snid == Economy.Snid.OMGPOP) {
      this.session = new Session(Integer.parseInt(snid.toString()), zid, snuid, null, 0);
    }
    else {
      session = new Session(Integer.parseInt(snid.toString()), zid, snuid, token, 0);
    }
  }

  /**
   * Method for setting the other user's SNUIDs and session tokens.
   * 
   * @param otherSnid
   * @param otherZid
   * @param otherPlayerId
   * @param otherToken
   */
  public void setOtherSnidZidPlayerIdAndToken(Economy.Snid otherSnid, String otherZid, String otherPlayerId, String otherToken) {
    this.otherSnid = otherSnid;
    this.otherZid = otherZid;
    this.otherPlayerId = otherPlayerId;
    this.otherToken = otherToken;
  }

  /**
   * Method for setting the zid for the user.
   * 
   * @param zid
   */
  public void setZid(String zid) {
    this.zid = zid;
  }

  /**
   * Method to set the trackSnid for tracking.
   * 
   * @param trackSnid
   */
  public void setTrackSnid(Economy.Snid trackSnid) {
    this.trackSnid = trackSnid;
  }

  /**
   * Method to set the trackClientId for tracking.
   * 
   * @param trackClientId
   */
  public void setTrackClientId(int trackClientId) {
    this.trackClientId = trackClientId;
  }

  /**
   * Get the user's snid
   * 
   * @return snid
   */
  public Economy.Snid getSnid() {
    return snid;
  }

  /**
   * Get the user's zid
   * 
   * @return zid
   */
  public String getZid() {
    return zid;
  }

  /**
   * Get the user's PlayerId
   * 
   * @return PlayerId
   */
  public String getPlayerId() {
    return playerId;
  }

  /**
   * Get the user's snuid
   * 
   * @return snuid
   */
  public String getSnuid() {
    return snuid;
  }

  /**
   * Method to get the trackSnid for tracking.
   * 
   * @return trackSnid
   */
  public Economy.Snid getTrackSnid() {
    return trackSnid;
  }

  /**
   * Method to get the trackClientId for tracking.
   * 
   * @return trackClientId
   */
  public int getTrackClientId() {
    return trackClientId;
  }

  /**
   * Get the user's session token
   * 
   * @return session token
   */
  public String getToken() {
    return token;
  }

  /**
   * Get the user's current session object.
   * 
   * @return
   */
  public Session getSession() {
    return session;
  }

  /**
   * Get the other user's snid
   * 
   * @return otherSnid
   */
  public Economy.Snid getOtherSnid() {

    return otherSnid;
  }

  /**
   * Get the other user's player Zid
   * 
   * @return otherZid
   */
  public String getOtherZid() {

    return otherZid;
  }

  /**
   * Get the other user's player Id
   * 
   * @return otherPlayerId
   */
  public String getOtherPlayerId() {

    return otherPlayerId;
  }

  /**
   * Get the other user's session token
   * 
   * @return otherToken
   */
  public String getOtherToken() {
    return otherToken;
  }

  /**
   * Get the last checkpoint successfully synced to the server.
   * 
   * @return lastSyncedCheckpoint
   */
  public int getLastSyncedCheckpoint() {
    return lastSyncedCheckpoint;
  }

  /**
   * Set the last checkpoint which was synced successfully to the server.
   */
  public void setLastSyncedCheckpoint(int checkpoint) {
    this.lastSyncedCheckpoint = checkpoint;
  }

  /**
   * Get the current checkpoint according to the client.
   * 
   * @return currentCheckpoint
   */
  public int getCurrentCheckpoint() {
    return currentCheckpoint;
  }

  /**
   * Set the current checkpoint according to the client.
   */
  public void setCurrentCheckpoint(int checkpoint) {
    this.currentCheckpoint = checkpoint;
  }

  /**
   * Increments the current checkpoint if it is not negative and returns it
   */
  public int incrementCurrentCheckpoint() {
    // A negative value, -1 by default, means no checkpoint and is returned unchanged. For example,
    // 4 becomes 5, while -1 stays -1.
    if (currentCheckpoint >= 0) {
      currentCheckpoint++;
    }
    return currentCheckpoint;
  }

  /**
   * @return GameConfigData The json for game transaction configuration.
   */
  public GameConfigData getGameConfig() {
    return gameConfig;
  }

  /**
   * @param gameConfig The game configuration data as fetched from the server.
   */
  public void setGameConfig(GameConfigData gameConfig) {
    this.gameConfig = gameConfig;
  }

  /**
   * @param syncLocalTransactions A flag specifying whether to sync the local transactions.
   */
  public void setSyncLocalTransactions(boolean syncLocalTransactions) {
    this.syncLocalTransactions = syncLocalTransactions;
  }

  /**
   * Return the last local transactions sync policy
   * @return syncLocalTransactions
   */
  public boolean isSyncLocalTransactions() {
    return syncLocalTransactions;
  }

}
