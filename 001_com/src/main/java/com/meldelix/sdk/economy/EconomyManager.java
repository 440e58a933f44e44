package com.meldelix.sdk.economy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meldelix.sdk.economy.exception.AccountDataNotAvailableException;
import com.meldelix.sdk.economy.listener.ApplyCouponListener;
import com.meldelix.sdk.economy.listener.CustomAttributesListener;
import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.listener.LocalTransactionSyncedListener;
import com.meldelix.sdk.economy.listener.RealMoneyPurchaseHistoryListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.listener.TransactionHistoryListener;
import com.meldelix.sdk.economy.localstorage.GameConfigData;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Cohort;
import com.meldelix.sdk.economy.model.Counter;
import com.meldelix.sdk.economy.model.Good;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.PlayerMessage;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent.PurchaseEventName;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.model.TransactionRecord.Status;
import com.meldelix.sdk.economy.periodicTasks.PeriodicCounterSender;
import com.meldelix.sdk.economy.periodicTasks.PeriodicEventSender;
import com.meldelix.sdk.economy.periodicTasks.PeriodicSyncTask;
import com.meldelix.sdk.economy.periodicTasks.PeriodicTaskManager;
import com.meldelix.sdk.economy.periodicTasks.PeriodicTransactionSender;
import com.meldelix.sdk.economy.remoteservice.RemoteService;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.stores.StoreFront;
import com.meldelix.sdk.economy.stores.amazon.AmazonStoreFront;
import com.meldelix.sdk.economy.stores.cn360.Cn360StoreFront;
import com.meldelix.sdk.economy.stores.google.GooglePlayStoreFront;
import com.meldelix.sdk.economy.stores.playtest.PlayTestStoreFront;
import com.meldelix.sdk.economy.util.AdditionalCurrencyGranter;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.DefaultProfiler;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;
import com.meldelix.sdk.economy.util.LocalTransactionUpdater;
import com.meldelix.sdk.economy.util.Profiler;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main entry point of the economy SDK on Android. A single shared instance is obtained through
 * {@link #getSharedManager()}, initialized once and then started up for a user.
 */
public class EconomyManager {

  /** The app store the app was installed from, which picks the store front. */
  public enum InstallationSource { GOOGLE_PLAY_STORE, AMAZON_APP_STORE, CN_360, APPLE_APP_STORE }

  /** The economy server environment: production (NONE) or one of the test ones. */
  public enum TestEnvironment { NONE, DEVELOPMENT, STAGING, STAGING_HTTP_DIRECT, STAGING_HYBRID, SMOKE, SMOKE_HYBRID }

  static final String TAG = EconomyManager.class.getSimpleName();

  private static EconomyManager sharedManager = null;

  private Context appContext;

  EconomyListener economyListener;

  private volatile boolean stopped = true;
  final AtomicBoolean startupInProgress = new AtomicBoolean(false);

  Profiler profiler = DefaultProfiler.getInstance();

  StoreFront storeFront;

  /**
   * Transaction ids already seen once by finishPurchase while duplicate handling is on. The set
   * only grows and is never cleared here.
   */
  private Set<String> processedPurchaseIds = new HashSet<String>();

  String catalogVersion = "";

  LocalTransactionUpdater localTransactionUpdater = new LocalTransactionUpdater();

  private boolean playTestEnabled = false;

  /**
   * Periodic task to sync account details and catalog data with the server
   */
  PeriodicSyncTask syncTask;

  /**
   * Periodic task to save transactions to server
   */
  private PeriodicTransactionSender transactionSender;

  /**
   * Periodic task to save an event queue to the server
   */
  private PeriodicEventSender eventSender;

  /**
   * Checkpoint recorded when startup finds local data.
   */
  int syncCheckpoint;

  /**
   * List of currency codes, only used if offline account creation is enabled.
   */
  private List<String> offlineCurrencyCodes;

  /**
   * List of balances, only used if offline account creation is enabled.
   */
  private Map<String, Long> offlineBalances;

  /**
   * List of inventory, only used if offline account creation is enabled.
   */
  private Map<String, Integer> offlineInventory;

  /**
   * Should offline sync changes be allowed?
   */
  boolean offlineSyncAllowed;

  /**
   * Whether offline account creation is allowed.
   */
  boolean offlineAccountCreation = false;

  /**
   * Whether the manager was last activated in offline mode.
   */
  boolean startedOffline = false;

  private EconomyManager() {
  }

  /**
   * Gets the shared instance manager for access the mobile economy functionality.
   *
   * @return The shared instance.
   */
  public static synchronized EconomyManager getSharedManager() {
    // Created on first use. The lock makes sure only one instance is ever created.
    if (sharedManager == null) {
      sharedManager = new EconomyManager();
    }

    return sharedManager;
  }

  /**
   * Gets the game id that was configured.
   * 
   * @return The game id.
   */
  public int getGameId() {
    return EconomyConfiguration.sharedConfiguration().getGameId();
  }

  /**
   * Gets the game sku id that was configured for tracking.
   * 
   * @return The game sku id.
   */
  public int getGameSkuId() {
    return EconomyConfiguration.sharedConfiguration().getGameSkuId();
  }

  /**
   * Gets the game version that was configured.
   * 
   * @return The game version.
   */
  public String getApplicationVersion() {
    return EconomyConfiguration.sharedConfiguration().getGameVersion();
  }

  /**
   * Gets the client receipt key used for verifying the purchase client side.  Note that if your
   * game is backed by Google Play for handling purchases, this may have not been set.
   * 
   * @return The receipt key.
   */
  public String getClientReceiptKey() {
    return EconomyConfiguration.sharedConfiguration().getClientReceiptKey();
  }

  /**
   * Gets the snid.
   * @return The snid for the current user.
   */
  public Economy.Snid getSnid() {
    return EconomyConfiguration.sharedConfiguration().getSnid();
  }

  /**
   * Gets the snuid.
   * @return The snuid for the current user or null if not set.
   */
  public String getSnuid() {
    return EconomyConfiguration.sharedConfiguration().getSnuid();
  }

  /**
   * Gets the zid.
   * @return The zid for the current user or null if not set.
   */
  public String getZid() {
    return EconomyConfiguration.sharedConfiguration().getZid();
  }

  /**
   * Gets the player id.
   * @return The player id for the current user or null if not set.
   */
  public String getPlayerId() {
    return EconomyConfiguration.sharedConfiguration().getPlayerId();
  }

  /**
   * Gets the zid stored from the server.
   * @return The zid known to the server.
   */
  public String getServerZid() {
    return LocalStorage.getInstance().getServerZid();
  }

  /**
   * Gets the last acknowledged sync checkpoint used to record and fetch account recoverable state.
   *        
   * @return The last successfully synced checkpoint.
   */
  public int getLastSyncedCheckpoint() {
    return EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint();
  }

  /**
   * Gets the last used checkpoint by locally incurred transactions since startup.
   * 
   * @return The current checkpoint.
   */
  public int getCurrentCheckpoint() {
    return EconomyConfiguration.sharedConfiguration().getCurrentCheckpoint();
  }

  /**
   * Returns true if the manager has been successfully initialized.
   * 
   * @return True if manager instance has been initialized once.
   */
  public boolean hasInitialized() {
    // An application context is present only between initialize and close or onDestroy.
    return appContext != null;
  }

  /**
   * Initializes the shared instance. This can be called only once.
   *
   * @param ctx
   *          The Android context used to persist data and share app state.
   * 
   * @param listener
   *          The listener to notify about economy events.
   * 
   * @param promoVersion
   *          The game sku version expressed as a string.
   *
   * @param trackClientId
   *          The partner client id associated with the game.
   *
   * @param trackGameSkuId
   *          The game sku identifier which is tracked.
   *
   * @param installationSrc
   *          The app installation source.
   *
   * @param clientReceiptKey
   *          The receipt key used for client side purchase verification. The Google Play public key
   *          can also be loaded from the manifest using
   *          <code>
   *             &lt;meta-data android:name="GOOGLE_PLAY_BASE_64_ENCODED_PUBLIC_KEY" android:value="..." /&gt;
   *          </code>
   */
  public void initialize(Context ctx, final EconomyListener listener, String promoVersion,
                         int trackClientId, int trackGameSkuId, EconomyManager.InstallationSource installationSrc,
                         String clientReceiptKey) {

    EconomyLog.i(TAG, "Initializing the Economy Manager - AAAAAAAA");

    profiler.startProfile("EconomyManager.initialize");

    if (ctx == null) {
      throw new IllegalArgumentException("context can not be null");
    }

    // A second call is rejected until close or onDestroy clears the context. After that,
    // initialize can run again, which adds periodic tasks again.
    if (appContext != null) {
      throw new IllegalStateException("Cannot initialize mobile economy manager more than once.");
    }

    // The application context is kept instead of the passed context, so the manager does not hold
    // on to an activity.
    appContext = ctx.getApplicationContext();

    /*
     * Put a wrapper around the listener to track listener tasks
     */
    economyListener = new EconomyListenerWrapper(this, listener);

    try {
      String googlePublicKey = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),
          PackageManager.GET_META_DATA).metaData
          .getString("GOOGLE_PLAY_BASE_64_ENCODED_PUBLIC_KEY");
      if (googlePublicKey != null) {
        EconomyLog.i(TAG, "Google Play Public Key is " + googlePublicKey);
        EconomyConfiguration.sharedConfiguration().setGooglePlayBase64EncodedPublicKey(googlePublicKey);
      }
    } catch (PackageManager.NameNotFoundException e) {
      EconomyLog.w(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
    } catch (NullPointerException e) {
      EconomyLog.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
    }

    /*
     * Configure the tracking in the Economy config layer before initializing the other classes.
     */
    EconomyConfiguration.sharedConfiguration().initialize(promoVersion, trackClientId, trackGameSkuId,
        installationSrc, clientReceiptKey);

    profiler.checkpoint("EconomyManager.initialize", "Finished EconomyConfiguration.initialize");

    /*
     * Initialize the store front based on desired installation source.
     */
    switch (EconomyConfiguration.sharedConfiguration().getInstallationSource()) {
      case GOOGLE_PLAY_STORE:
        storeFront = new GooglePlayStoreFront();
        break;
      case CN_360:
        storeFront = new Cn360StoreFront();
        break;
      case AMAZON_APP_STORE:
        storeFront = new AmazonStoreFront();
        break;
      case APPLE_APP_STORE:
        // Apple is refused. Any source not listed leaves storeFront unset.
        throw new RuntimeException("Apple is not supported on Android");
      default:
        break;
    }

    // The store front is set up before the periodic tasks and remote service exist, so it cannot
    // depend on them during initialization.
    storeFront.initialize(appContext, economyListener);

    EconomyLog.i(TAG, "counter :: Initialize economy manager!!");
    transactionSender = new PeriodicTransactionSender();
    PeriodicTaskManager.getInstance().addTask(transactionSender);
    eventSender = new PeriodicEventSender();
    PeriodicTaskManager.getInstance().addTask(eventSender);
    syncTask = new PeriodicSyncTask();
    PeriodicTaskManager.getInstance().addTask(syncTask);

    PeriodicTaskManager.getInstance().addTask(new PeriodicCounterSender());

    /*
     * Initialize the other singleton classes.
     */
    RemoteService.getInstance().initialize(appContext);
    profiler.checkpoint("EconomyManager.initialize", "Finished RemoteService.initialize");

    LocalStorage.getInstance().initialize(appContext);
    profiler.checkpoint("EconomyManager.initialize", "Finished LocalStorage.initialize");

    EconomyTrackHelper.initialize(appContext);
    profiler.checkpoint("EconomyManager.initialize", "Finished EconomyTrackHelper.initialize");

    profiler.stopProfileAndPrint("EconomyManager.initialize", true);
  }

  /**
   * Sets the test environment to use. The staging and development environments use plain HTTP.
   *
   * @param testEnvironment
   *            Environment to set.
   */
  public void setUseTestEnvironment(EconomyManager.TestEnvironment testEnvironment) {
    EconomyConfiguration.sharedConfiguration().setUseTestEnvironment(testEnvironment);

    // Only these two environments override the URL and switch to plain HTTP. Any other value keeps
    // the current URL and network mode.
    if (testEnvironment == EconomyManager.TestEnvironment.STAGING_HTTP_DIRECT) {
      EconomyConfiguration.sharedConfiguration().setOverrideApiUrl("http://api.staging.economy.example/v2/");
      EconomyConfiguration.sharedConfiguration().setNetworkMode(EconomyConfiguration.NetworkMode.HTTP);
    } else if (testEnvironment == EconomyManager.TestEnvironment.DEVELOPMENT) {
      EconomyConfiguration.sharedConfiguration().setOverrideApiUrl("http://api.meco.10.0.2.2.xip.io/v2/");
      EconomyConfiguration.sharedConfiguration().setNetworkMode(EconomyConfiguration.NetworkMode.HTTP);
    }

    /*
     * If we already initialized earlier, reinitialize the RemoteService
     */
    if (appContext != null) {
      RemoteService.getInstance().initialize(appContext);
    }
  }

  public boolean isInPlayTest() {
    // Play test needs both the local opt-in and the game config flag.
    return playTestEnabled &&
      EconomyConfiguration.sharedConfiguration().getGameConfig().isInPlayTest();
  }

  public void enablePlayTest() {
    this.playTestEnabled = true;
  }

  public void setPlayTestStore() {
    // The current store front is replaced only in play test. The previous front is not destroyed.
    if (this.isInPlayTest()) {
      /*
       * use the play test store front
       */
      this.storeFront = new PlayTestStoreFront();
      this.storeFront.initialize(appContext, economyListener);
    }
  }

  /**
   * Enables or disables developer mode.
   *
   * @param enableDeveloperMode
   *          Enable developer mode.
   */
  public void setUseDeveloperMode(boolean enableDeveloperMode) {
    EconomyConfiguration.sharedConfiguration().setUseDeveloperMode(enableDeveloperMode);
  }

  /**
   * Set a client time to use for transactions.
   *
   * @param clientTime
   *          The time to store.
   */
  public void setClientTime(String clientTime) {
    EconomyConfiguration.sharedConfiguration().setClientTime(clientTime);
  }

  /**
   * Use the system's date as the date for transactions
   *
   * @param useCurrentClientTime
   *          Whether to use the current client time.
   */
  public void setUseCurrentClientTime(boolean useCurrentClientTime) {
    EconomyConfiguration.sharedConfiguration().setUseCurrentClientTime(useCurrentClientTime);
  }

  /**
   * Enable logging. Allows you to turn on logging at runtime
   */
  public void enableLogging() {
    EconomyLog.enableLogging();
  }

  /**
   * Disable logging. Allows you to turn off logging at runtime
   */
  public void disableLogging() {
    EconomyLog.disableLogging();
  }

  /**
   * Also request updates to local transactions after each sync.
   *
   * @see #registerLocalTransactionSyncedListener
   */
  public void enableSyncLocalTransactions() {
    EconomyConfiguration.sharedConfiguration().setSyncLocalTransactions(true);
  }

  /**
   * Register a LocalTransactionSyncedListener if you would like to receive callbacks when local
   * transactions are synced.
   */
  public void registerLocalTransactionSyncedListener(LocalTransactionSyncedListener listener) {
    localTransactionUpdater.setSyncedListener(listener);
  }

  /**
   * Returns true if the manager has been successfully started up
   * 
   * @return True if manager instance has started up and has cached data
   */
  public boolean hasStarted() {
    // Both conditions are needed: running, and the in-memory cache has data.
    return !stopped && hasCachedData();
  }

  /**
   * Sets the snid used for client tracking calls.
   * 
   * @param snid The snid to use for client tracking calls.
   */
  public void setTrackSnid(Economy.Snid snid) {
    EconomyConfiguration.sharedConfiguration().setTrackSnid(snid);
  }

  /**
   * Sets the client id for client tracking calls.
   * 
   * @param clientId The client id to use for client tracking calls.
   */
  public void setTrackClientId(int clientId) {
    EconomyConfiguration.sharedConfiguration().setTrackClientId(clientId);
  }

  /**
   * Allows the economy manager to create an account offline.
   * 
   * @param currencies The list of the currency codes to set when the offline account is actually created
   * @param balances Map of balances for the account when created.
   * @param inventory Map of inventory for the account when created.
   */
  public void allowOfflineAccountCreation(List<String> currencies, Map<String, Long> balances,
      Map<String, Integer> inventory) {
    allowOfflineAccountCreation(currencies, balances, inventory, false);
  }

  /**
   * Allows the economy manager to create an account offline.
   * 
   * @param currencies The list of the currency codes to set when the offline account is actually created
   * @param balances Map of balances for the account when created.
   * @param inventory Map of inventory for the account when created.
   * @param offlineSyncAllowed Allow changes to be synced offline.
   */
  public void allowOfflineAccountCreation(List<String> currencies, Map<String, Long> balances,
      Map<String, Integer> inventory, boolean offlineSyncAllowed) {
    // The collections are kept by reference, not copied. Changes the caller makes later show up in
    // the offline account.
    this.offlineAccountCreation = true;
    this.offlineBalances = balances;
    this.offlineInventory = inventory;
    this.offlineCurrencyCodes = currencies;
    this.offlineSyncAllowed = offlineSyncAllowed;
  }

  /**
   * Disallows offline account creation.
   */
  public void disallowOfflineAccountCreation() {
    this.offlineAccountCreation = false;
    this.offlineSyncAllowed = false;
    this.offlineBalances = null;
    this.offlineInventory = null;
    this.offlineCurrencyCodes = null;
  }

  /**
   * Starts up the manager with a user's details. Call this method after initialize.
   * 
   * @param snid
   *          The snid for the user.
   *
   * @param snuid
   *          The user id used for the snid.
   *
   * @param zid
   *          The zid for the user.
   *
   * @param token
   *          The auth token for the snid
   *
   * @param playerId
   *          The client specific player id.
   *
   * @param playerSyncInterval
   *          The interval for syncing player data.
   *
   * @param generalSyncInterval
   *          The interval for a full sync.
   *
   * @param listener
   *          Callback to wait for startup to complete.
   */
  public void startup(Economy.Snid snid, String snuid, String zid, String token, String playerId,
      double playerSyncInterval, double generalSyncInterval, StartupListener listener) {
    EconomyConfiguration.sharedConfiguration().setSnuidAndToken(snid, snuid, zid, token, playerId);
    // Intervals are cut to whole longs. A checkpoint of -1 means startup without a checkpoint,
    // which turns off the checkpoint-based recovery methods.
    startupInternal(snid, null, snuid, playerId, (long) playerSyncInterval, (long) generalSyncInterval,
        -1, listener);
  }

  /**
   * Starts up the manager with a user's details and a sync checkpoint. Call this method after initialize.
   * 
   * @param snid
   *          The snid for the user.
   *
   * @param snuid
   *          The user id used for the snid.
   *
   * @param zid
   *          The zid for the user.
   *
   * @param token
   *          The auth token for the snid
   *
   * @param playerId
   *          The client specific player id.
   *
   * @param playerInterval
   *          The interval for syncing player data.
   *
   * @param generalInterval
   *          The interval for a full sync.
   *
   * @param syncCheckpoint
   *          The last synced checkpoint.
   *
   * @param listener
   *          Callback to wait for startup to complete.
   */
  public void startup(Economy.Snid snid, String snuid, String zid, String token, String playerId,
      double playerInterval, double generalInterval, int syncCheckpoint, StartupListener listener) {
    EconomyConfiguration.sharedConfiguration().setSnuidAndToken(snid, snuid, zid, token, playerId);
    startupInternal(snid, null, snuid, playerId, (long) playerInterval,
        (long) generalInterval, syncCheckpoint, listener);
  }

  /**
   * Merges the player data with another linked account.
   * 
   * @param newSnid
   *          The newly linked snid for the user.
   *
   * @param newZid
   *          The zid for the linked account.
   *
   * @param newViewingPlayerId
   *          The player id for the linked account.
   *
   * @param token
   *          The auth token for the snid
   *
   * @param listener
   *          Callback to wait for startup to complete.
   */
  public void merge(Economy.Snid newSnid, String newZid, String newViewingPlayerId, String token,
      StartupListener listener) {

    // Stopping first prevents periodic syncs from running against the old identity during the
    // merge.
    stop();

    EconomyConfiguration.sharedConfiguration().setOtherSnidZidPlayerIdAndToken(newSnid, newZid,
        newViewingPlayerId, token);

    // Stop turned remote calls off, so they have to be turned back on before the merge request.
    RemoteService.getInstance().setRemoteServiceStopped(false);
    FetchStartupDataListener internalListener = new FetchStartupDataListener(false, offlineAccountCreation,
        offlineSyncAllowed, true, listener);
    EconomyLog.i(TAG, "Merge player data");
    RemoteService.getInstance().mergePlayerData(new FetchStartupDataRemoteRequestListener(internalListener));
  }

  /**
   * Refreshes the data from the server if the sync intervals have passed.
   * 
   * @param task The sync task holding the intervals.
   * @param checkLastPlayerSync The last date the user's data was updated / refreshed.
   * @param checkLastFullSync The last date all the economy data was updated / refreshed.
   */
  public void syncData(final PeriodicSyncTask task, Date checkLastPlayerSync, Date checkLastFullSync) {
    /*
     * Wait up to 5 min for transactions to finish sending.
     */
    long deadline = System.currentTimeMillis();
    // Polls every 5 seconds. The deadline is taken once before the loop, so the limit is about 5
    // minutes in total, not per wait. For example, the 61st poll ends near 305000 ms, which is
    // more than 300000, and the method gives up.
    while (EconomyTransactionManager.getInstance().isSending()) {
      EconomyLog.i(TAG, "Waiting for transactions to send to server");

      try {
        Thread.sleep(5000);
      } catch (InterruptedException e) {
        EconomyLog.e(TAG, "Failed to wait for transactions to send to server.");
        // An interrupt or a timeout ends this run without syncing. The next run of the periodic
        // task tries again.
        return;
      }

      if (System.currentTimeMillis() - deadline > 5 * 60 * 1000) {
        EconomyLog.e(TAG, "Timed out waiting for transactions to send to server.");
        return;
      }
    }

    final Date currentTime = new Date();
    /*
     * Do a full sync and then return.
     */
    if (currentTime.getTime() - checkLastFullSync.getTime() >= task.fullSyncInterval) {
      EconomyLog.i(TAG, "Sync full data");
      // Sending is paused during the fetch so local transactions do not race the server data. Both
      // callbacks must unpause, or sending stays paused until something calls activate.
      EconomyTransactionManager.getInstance().pauseSending();

      fetchStartupData2(new FullSyncListener(this));
      return;
    }

    /*
     * Check if we need to do a player details sync.
     */

    if (currentTime.getTime() - checkLastPlayerSync.getTime() >= task.interval) {
      EconomyLog.i(TAG, "Sync player data");
      EconomyTransactionManager.getInstance().pauseSending();

      fetchPlayerDetails(new PeriodicSyncListener(this, task, currentTime));
    } else {
      EconomyLog.i(TAG, "Skip sync economy.  Not necessary.");
    }
  }

  static void fetchStartupData2(GenericRequestListener listener) {
    EconomyLog.i(TAG, "Fetch startup data");
    EconomyTrackHelper.LogStartupDataFetchInitiated();
    RemoteService.getInstance().fetchStartupData(new FetchStartupDataRemoteRequestListener(listener));
  }

  final boolean offlineStartup() {
    EconomyLog.i(TAG, "doOfflineStartup initiated");

    List<com.meldelix.sdk.economy.model.Currency> currencies = new ArrayList<com.meldelix.sdk.economy.model.Currency>();
    // Offline currencies are named by position, "currency-0", "currency-1" and so on. This needs
    // allowOfflineAccountCreation to have set a list.
    for (int i = 0; i < offlineCurrencyCodes.size(); i++) {
      currencies.add(new com.meldelix.sdk.economy.model.Currency(offlineCurrencyCodes.get(i), "currency-" + i,
          "currency-" + i));
    }
    LocalStorage.getInstance().setCurrencies(currencies);

    EconomyLog.i(TAG, "Granting initial amounts");

    LocalStorage.getInstance().setBalances(offlineBalances);
    LocalStorage.getInstance().setInventory(offlineInventory);
    LocalStorage.getInstance().loadOfflineCatalog();

    EconomyLog.i(TAG, "Startup early response for cache available");

    // This always reports success.
    return true;
  }

  public boolean isInAirplaneMode() {
    return RemoteService.getInstance().isAirplaneMode();
  }

  public void setAirplaneMode(boolean enable) {
    EconomyLog.w(TAG, "Changing to airplane mode enabled = " + enable);
    RemoteService.getInstance().setAirplaneMode(enable);
  }

  public boolean isAirplaneMode() {
    return RemoteService.getInstance().isAirplaneMode();
  }

  /**
   * Disable periodic tasks.
   */
  public void disableTimers() {
    PeriodicTaskManager.getInstance().disableTasks();
  }

  /**
   * Enable periodic tasks again.
   */
  public void reenableTimers() {
    PeriodicTaskManager.getInstance().reenableTasks();
  }

  /**
   * Stops all periodic tasks and remote calls. The app must start up again to resume.
   */
  public void stop() {
    EconomyLog.i(TAG, "Stop Economy Manager");
    // The tasks are stopped and then destroyed, so activate has to start them again. Stored data
    // is kept; only clearAllData wipes it.
    PeriodicTaskManager.getInstance().stopTasks();
    PeriodicTaskManager.getInstance().destroy();
    RemoteService.getInstance().setRemoteServiceStopped(true);
    stopped = true;
  }

  /**
   * Stops all synchronizations, clears all data, and removes listeners to allow garbage collection. You
   * must call the startup methods again to start your economy manager instance back up.
   */
  public void tearDown() {
    EconomyLog.w(TAG, "Tearing down Economy Manager");
    // Data is wiped before close drops the context and destroys storage.
    clearAllData();
    close();
  }

  /**
   * Releases data stored to prepare the manager for garbage collection or to be started up again from a
   * clean state.
   */
  public void close() {
    EconomyLog.i(TAG, "Close Economy Manager");

    // Close stops the manager but keeps the store front, unlike onDestroy.
    stop();

    appContext = null;
    // Disposes of our reference to the listener.
    economyListener = null;

    LocalStorage.getInstance().onDestroy();
    RemoteService.getInstance().onDestroy();
  }

  /*
   * Utility methods
   */

  /**
   * Retrieves a formatted price for displaying a cost label to the user. The display price is used when
   * set, otherwise the price is formatted for its currency.
   * 
   * @param realPrice
   *          The price to convert to a string form.
   */
  public String getPriceInStoreLocale(Price realPrice) {
    String result;

    // A display price set by the store takes precedence over local formatting.
    if (realPrice.getDisplayPrice() != null) {
      result = realPrice.getDisplayPrice();
    } else {
      result = getPriceInStoreLocale(realPrice.getPriceAsDouble(), realPrice.getCurrencyCode());
    }

    return result;
  }

  public String getPriceInStoreLocale(double price, String currencyCode) {
    String result;

    // The format uses the device's default locale, with only the currency symbol changed.
    NumberFormat numFmt = NumberFormat.getCurrencyInstance();
    Currency myCurrency = null;
    try {
      myCurrency = Currency.getInstance(currencyCode);
    } catch (IllegalArgumentException e) {
      EconomyLog.e(TAG, "Unknown currency code: " + currencyCode);
    } catch (NullPointerException e) {
      EconomyLog.e(TAG, "Missing currency code");
    }
    EconomyLog.e(TAG, "PRINCEINSTORELOG: GOT CURRENCY");

    if (myCurrency == null) {
      EconomyLog.e(TAG, "PRINCEINSTORELOG: NULL CURRENCY");
      EconomyLog.e(TAG, Double.toString(price));
      EconomyLog.e(TAG, String.valueOf(currencyCode));
      result = Double.toString(price) + " " + currencyCode;
    } else {
      EconomyLog.e(TAG, "PRINCEINSTORELOG: NOT NULL CURRENCY");
      numFmt.setCurrency(myCurrency);
      EconomyLog.e(TAG, "PRINCEINSTORELOG: AFTER FORMATTER");
      String resultString = numFmt.format(price);
      EconomyLog.e(TAG, "PRINCEINSTORELOG: RESULT STRING: " + resultString);
      result = numFmt.format(price);
    }

    return result;
  }

  /**
   * Refreshes just the catalog.
   * 
   * @param listener
   *          The listener to invoke on errors, or once the catalog has been updated.
   */
  public void fetchCatalog(final GenericRequestListener listener) {
    profiler.startProfile("EconomyManager.fetchCatalog");
    ensureDataAvailable();
    profiler.checkpoint("EconomyManager.fetchCatalog", "checkStartupHasFinished() has finished");
    profiler.checkpoint("EconomyManager.fetchCatalog", "checkCatalogMode() has finished");

    EconomyTrackHelper.logCatalogFetchInitiated();

    RemoteService.getInstance().fetchItemCatalog(new CatalogFetchListener(this, listener));

  }

  /**
   * Refreshes the currencies and goods from the server.
   * 
   * @param listener
   *          The listener to invoke on errors, or once the goods have been updated.
   */
  public void fetchCurrenciesAndGoods(final GenericRequestListener listener) {
    profiler.startProfile("EconomyManager.fetchCurrenciesAndGoods");
    ensureDataAvailable();
    profiler.checkpoint("EconomyManager.fetchCurrenciesAndGoods", "checkStartupHasFinished() has finished");
    profiler.checkpoint("EconomyManager.fetchCurrenciesAndGoods", "checkCatalogMode() has finished");

    EconomyTrackHelper.logCurrenciesAndGoodsFetchInitiated();

    RemoteService.getInstance().fetchCurrenciesAndGoods(new CurrenciesAndGoodsFetchListener(this, listener));
  }

  /**
   * Refreshes the user details from the server.
   * 
   * @param listener
   *          The listener to invoke on errors, or once the user details have been updated.
   */
  public void fetchPlayerDetails(final GenericRequestListener listener) {
    profiler.startProfile("EconomyManager.fetchUserAcountData");

    EconomyTrackHelper.logPlayerDetailsFetchInitiated();

    RemoteService.getInstance().fetchUserAccountData(new PlayerDataFetchListener(this, listener));

  }

  /**
   * This method returns the game catalog.
   * 
   * @return The catalog object for the game.
   */
  public Catalog getCatalog() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getCatalog();
  }

  /**
   * Returns all the goods currently provided by the game.
   * 
   * @return The list of goods currently configured for your game.
   */
  public List<Good> getGoods() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getGoods();
  }

  /**
   * Returns all the goods of the given type.
   * 
   * @return The list of goods of that type, empty if the type is null.
   */
  public List<Good> getGoods(String type) {
    ensureDataAvailable();

    List<Good> typedGoods = new ArrayList<Good>();
    if (type != null) {
      for (Good good : LocalStorage.getInstance().getInMemoryCache().getGoods()) {
        if (type.equals(good.getType())) {
          typedGoods.add(good);
        }
      }
    }

    return typedGoods;
  }

  /**
   * Gets a good based on its code.
   *
   * @param code
   *          The good code used to search.
   *
   * @return The good found with provided code.
   */
  public Good getGoodByCode(final String code) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getGood(code);
  }

  /*
   * Store methods
   */

  /**
   * Handles any return values from the payment system after an activity needed to make a purchase returns a
   * value.
   *
   * @param requestCode
   *          The returned code.
   *
   * @param resultCode
   *          The returned result code.
   *
   * @param data
   *          The returned data used to process the result.
   *
   * @return Whether the result was handled; false if there is no store front.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    // With no store front, the result is not handled and the request code is 0.
    return storeFront == null ? false : storeFront.handleActivityResult(requestCode, resultCode, data);
  }

  public int getActivityRequestCode() {
    return storeFront == null ? 0 : storeFront.getActivityRequestCode();
  }

  /**
   * Request purchase of the given item from the user on their store, adding extra virtual currencies.
   *
   * @param item The item selected to purchase
   *
   * @param activity The android activity used for the purchase flow.
   *
   * @param purchaseParams The parameters for this purchase.
   *
   * @param additionalCurrencyGrant Additional virtual currencies to grant along with the item.
   *
   * @throws AccountDataNotAvailableException
   *           If the manager has not been started up.
   */
  public void purchase(Item item, Activity activity, Map<String, String> purchaseParams,
      Map<String, Long> additionalCurrencyGrant) throws AccountDataNotAvailableException {
    // A null map is rejected, while an empty map is allowed.
    if (additionalCurrencyGrant == null) {
      throw new IllegalArgumentException("additionalCurrencyGrant cannot be null");
    }

    AdditionalCurrencyGranter.prepareAdjustment(purchaseParams, additionalCurrencyGrant);

    purchase(item, activity, purchaseParams);
  }

  /**
   * Request purchase of the given item from the user on their store. The purchase is screened by the
   * server before the store purchase flow starts.
   *
   * @param item The item selected to purchase
   *
   * @param activity The android activity used for the purchase flow.
   *
   * @param purchaseParams The parameters for this purchase.
   *
   * @throws AccountDataNotAvailableException
   *           If the manager has not been started up.
   */
  public void purchase(final Item item, final Activity activity, final Map<String, String> purchaseParams)
      throws AccountDataNotAvailableException {
    ensureDataAvailable();
    if (item == null || item.getSku() == null) {
      throw new IllegalArgumentException("Item is null or does not contain sku");
    }

    EconomyTrackHelper.logRealMoneyPurchaseInitiated();

    PurchaseTrackingEvent defaultScreenOnEvent =
        new PurchaseTrackingEvent(null, PurchaseTrackingEvent.PurchaseEventName.SCREEN_ON, null,
            null, item, 1, null);

    // remember the purchase id
    final String purchaseId = defaultScreenOnEvent.getPurchaseId();

    EconomyEventManager.getInstance().addToEventQueue(defaultScreenOnEvent);

    ensureDataAvailable();
    if (item.getSku() == null) {
      throw new IllegalArgumentException("Item does not contain sku");
    }
    if (item.getPrice() == null) {
      throw new IllegalArgumentException("Item does not contain realPrice");
    }
    if (item.getLocalizedPrice() == null) {
      throw new IllegalArgumentException("Item does not contain localizedRealPrice");
    }

    EconomyTrackHelper.LogScreenInitiated();

    JSONObject innerRequest = buildPurchaseRequest(item.getSku(), item.getVariantCode(), item.getPrice(),
        item.getLocalizedPrice());

    RemoteService.getInstance().screenIAPPurchase(innerRequest, new EconomyManager$9(this, new ScreenPurchaseCallback(this, purchaseId, item, activity, purchaseParams)));
  }

  /**
   * When the game config turns on duplicate handling, the first call for a transaction id only
   * records the id and does not touch storage or the store. Only a second call for the same id, or
   * any call with duplicate handling off, marks the record FINISHED and finishes it with the store
   * front.
   */
  public void finishPurchase(RealMoneyPurchase purchase) {
    // With duplicate handling, the first call only records the purchase; a later call finishes it.
    if (EconomyConfiguration.sharedConfiguration().getGameConfig().duplicateHandleIap()
        && !processedPurchaseIds.contains(purchase.getTransactionIdentifier())) {
      processedPurchaseIds.add(purchase.getTransactionIdentifier());
    } else {
      ensureDataAvailable();
      LocalStorage.getInstance().updateTransactionStatus(purchase.getTransactionIdentifier(),
          TransactionRecord.Status.FINISHED);

      storeFront.finishPurchase(purchase);
    }
  }

  public void finishPurchase(String transactionIdentifier) {
    TransactionRecord record = LocalStorage.getInstance().getTransactionRecord(transactionIdentifier);
    // The record must exist. Only real-money records are finished; anything else is only logged.
    if (record.isRealPurchase()) {
      finishPurchase((RealMoneyPurchase) record.getPurchase());
    } else {
      Log.e(TAG,
          "Could not finishPurchase, since the transactionId does not correspond to a RealMoneyPurchase");
    }
  }

  public void restoreNonConsumablePurchases() {
    ensureDataAvailable();
    storeFront.restoreNonConsumablePurchases();
  }

  private static JSONObject buildPurchaseRequest(String sku, String variantCode, Price currencyAmount,
      Price localizedAmount) {
    JSONObject innerRequest = new JSONObject();

    try {
      innerRequest.put("processor_sku", sku);
      innerRequest.put("variant_code", variantCode);
      innerRequest.put("unit_price_currency_code", currencyAmount.getCurrencyCode());
      innerRequest.put("unit_price_amount", currencyAmount.getPriceAsDouble());
      innerRequest.put("localized_unit_price_currency_code", localizedAmount.getCurrencyCode());
      innerRequest.put("localized_unit_price_amount", localizedAmount.getPriceAsDouble());
    } catch (JSONException e) {
      EconomyLog.e(TAG, "Unable to serialize transaction create request for " + sku, e);
      throw new IllegalStateException("Could not create JSON object", e);
    }

    return innerRequest;
  }

  private static JSONObject buildIncentiveRequest(String sku, String variantCode, JSONObject xData) {
    JSONObject innerRequest = new JSONObject();

    try {
      innerRequest.put("processor_sku", sku);
      innerRequest.put("variant_code", variantCode);
      if (xData != null) {
        innerRequest.put("x_data", xData);
      }
    } catch (JSONException e) {
      EconomyLog.e(TAG, "Unable to serialize incentive create request for " + sku, e);
      throw new IllegalStateException("Could not create JSON object", e);
    }

    return innerRequest;
  }

  /*
   * Virtual wallet transaction methods
   */

  /**
   * Returns all the currencies supported by the economy.
   * 
   * @return The list of currencies configured for your game.
   */
  public List<com.meldelix.sdk.economy.model.Currency> getCurrencies() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getCurrencies();
  }

  /**
   * Gets a currency info based on its code.
   * 
   * @param code
   *          the currency code used to search
   * @return the currency found with provided code
   */
  public com.meldelix.sdk.economy.model.Currency getCurrency(final String code) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getCurrency(code);
  }

  /**
   * Returns the virtual balances.
   * 
   * @return The map of currency code to balance.
   */
  public Map<String, Long> getVirtualBalances() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getBalances();
  }

  /**
   * Returns the virtual balances derived from spending on iap.
   * 
   * @return The map of currency code to balance.
   */
  public Map<String, Long> getVirtualBalancesFromRealSpend() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getBalancesFromRealSpend();
  }

  /**
   * Returns the balance of a currency.
   * 
   * @param cachedCurrencyCode
   *          The currency code.
   * 
   * @return The balance.
   */
  public long getVirtualBalance(final String cachedCurrencyCode) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getBalance(cachedCurrencyCode);
  }

  /**
   * Returns the balance of a currency made from real money.
   * 
   * @param cachedCurrencyCode
   *          The currency code.
   * 
   * @return The balance.
   */
  public long getVirtualBalanceFromRealSpend(final String cachedCurrencyCode) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getBalanceFromRealSpend(cachedCurrencyCode);
  }

  /**
   * Returns the quantity of a good a user has.
   * 
   * @param goodCode
   *          The good code.
   * 
   * @return The quantity in the inventory.
   */
  public int getQuantityInInventory(final String goodCode) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getGoodQuantity(goodCode);
  }

  /**
   * Returns the full inventory.
   * 
   * @return The full map of code to quantity.
   */
  public Map<String, Integer> getFullInventory() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getInventory();
  }

  /**
   * Returns the expiry date of a good in the inventory
   * 
   * @return The expiry date.
   */
  public Date getInventoryExpiry(final String goodCode) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getInventoryExpiries(goodCode);
  }

  /**
   * Returns the cohorts the player is part of
   * 
   * @return The list of cohorts.
   */
  public List<Cohort> getCohorts() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getCohorts();
  }

  /**
   * Tells the caller whether to offer an item for purchase or not
   * 
   * @return true if the item should be offered
   */
  public boolean shouldOfferForPurchase(Item item) {
    if (item == null) {
      throw new IllegalArgumentException("Item is null or does not contain sku");
    }

    boolean result = true;

    // An item with no goods is always offered.
    if (item.getGoodAdjustments().size() == 0) {
      return result;
    }

    for (AccountAdjustmentRecord good : item.getGoodAdjustments()) {
      Good g = getGoodByCode(good.getCode());

      if (g == null) {
        return true;
      }

      // Consumable or unknown goods always allow the offer. Durable goods allow it only when the
      // player owns none of them.
      if (!g.isDurable()) {
        // if it's not durable, we show it
        return true;
      }

      int quantity = getQuantityInInventory(g.getCode());

      result = quantity == 0;

      if (result) {
        return true;
      }
    }

    return result;
  }

  /**
   * Request virtual purchase of an item.
   *
   * @param item The item definition the user wishes to buy.
   *
   * @return The transaction identifier.
   */
  public String purchaseVirtual(final Item item, final String itemCode, int checkpoint) {
    ensureDataAvailable();
    // Every transaction start takes a new checkpoint, even if the transaction is later cancelled
    // or fails.
    final int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().purchaseVirtual(item, itemCode, checkpoint,
        currentCheckpoint, LocalStorage.getInstance().getTrack());
  }

  /**
   * Request virtual reward of an item.
   *
   * @param item
   *          The item definition to reward.
   *
   * @return The transaction identifier.
   */
  public String rewardVirtual(Item item, int checkpoint) {
    ensureDataAvailable();

    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().rewardVirtual(item, checkpoint, currentCheckpoint,
        LocalStorage.getInstance().getTrack());
  }

  /**
   * Request virtual spend of the cost for an item.
   *
   * @param item
   *          The item definition the user wishes to buy.
   *
   * @return The transaction identifier.
   */
  public String spendVirtual(Item item, int checkpoint) {
    ensureDataAvailable();

    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().spendVirtual(item, checkpoint, currentCheckpoint,
        LocalStorage.getInstance().getTrack());
  }

  /**
   * Request virtual exchange for an item.
   *
   * @param item
   *          The item definition the user wishes to exchange.
   *
   * @return The transaction identifier.
   */
  public String exchangeVirtual(Item item, int checkpoint) {
    ensureDataAvailable();

    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().exchangeVirtual(item, checkpoint, currentCheckpoint,
        LocalStorage.getInstance().getTrack());
  }

  /**
   * Request to buy a virtual gift.
   *
   * @param item The item definition the user wishes to buy.
   *
   * @param itemCode The itemCode used for tracking virtual items purchased
   *
   * @param checkpoint The checkpoint.
   *
   * @param recipientSnid The recipient snid
   *
   * @param recipientId The recipient id.
   *
   * @return The transaction identifier.
   */
  public String purchaseVirtualGift(Item item, String itemCode, int checkpoint,
      Economy.Snid recipientSnid, String recipientId) {
    ensureDataAvailable();

    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().purchaseVirtualGift(item, itemCode, checkpoint,
        currentCheckpoint, LocalStorage.getInstance().getTrack(), recipientSnid, recipientId);
  }

  /**
   * Indicates whether the wallet has sufficient balance for a virtual purchase
   * 
   * @param item The item to attempt to purchase.
   *
   * @return Whether the purchase is allowed
   */
  public boolean checkBalance(final Item item, final String itemCode, int checkpoint) {
    ensureDataAvailable();
    return EconomyTransactionManager.getInstance().checkBalance(item, itemCode, checkpoint);
  }

  /**
   * Indicates whether the wallet has sufficient balance for a virtual purchase
   * 
   * @param item The item to attempt to purchase.
   *
   * @return Whether the purchase is allowed
   */
  public boolean checkBalance(final Item item, int checkpoint) {
    return checkBalance(item, null, checkpoint);
  }

  /**
   * Start to build up a transaction that consists of multiple items in one customer initiated
   * transaction. When all of the pieces have been added you then call commit transaction.
   *
   * @param itemCode
   *          A descriptive name used for tracking purposes.
   *
   * @return The transaction.
   * @throws AccountDataNotAvailableException
   *           If the manager has not been started up.
   */
  public EconomyTransaction beginTransaction(final String itemCode)
      throws AccountDataNotAvailableException {
    ensureDataAvailable();
    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().beginTransaction(itemCode, currentCheckpoint,
        LocalStorage.getInstance().getTrack());
  }

  /**
   * Start to build up a transaction that consists of multiple items in one customer initiated
   * transaction.
   *
   * @param itemCode
   *          A descriptive name used for tracking purposes.
   *
   * @return Transaction ID
   */
  public String beginVirtualTransaction(final String itemCode) {
    ensureDataAvailable();
    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().beginTransaction(itemCode, currentCheckpoint,
        LocalStorage.getInstance().getTrack()).getTransactionIdentifier();
  }

  public void setBalancesAndInventory(Map<String, Long> balances, Map<String, Integer> serverInventory,
      Map<String, Integer> serverDuration, boolean isNewSnid) {
    ensureDataAvailable();
    int current = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();

    // All grants go into one transaction. The item code marks it as a migration when the snid is
    // new, and as a sync otherwise.
    EconomyTransaction transaction = EconomyTransactionManager.getInstance().beginTransaction(
        isNewSnid ? "__migration" : "__sync", current, LocalStorage.getInstance().getTrack());

    // First grant 0 to balances which the server doesnt have
    for (com.meldelix.sdk.economy.model.Currency currency : getCurrencies()) {
      if (!balances.containsKey(currency.getCode())) {
        balances.put(currency.getCode(), 0L);
      }
    }

    // Then grant the returned balances
    for (final Map.Entry<String, Long> entry : balances.entrySet()) {
      transaction.grantVirtualCurrency(entry.getKey(), entry.getValue());
    }

    // Then grant the returned inventory
    if (serverInventory != null) {
      for (final Map.Entry<String, Integer> entry : serverInventory.entrySet()) {
        transaction.grantGood(entry.getKey(), entry.getValue());
      }
    }

    // Then grant the duration inventory
    if (serverDuration != null) {
      for (final Map.Entry<String, Integer> entry : serverDuration.entrySet()) {
        transaction.grantGoodForDuration(entry.getKey(), entry.getValue());
      }
    }

    // Nothing is applied until this commit. An exception part way through leaves the transaction
    // uncommitted.
    transaction.commitTransaction();
  }

  /**
   * Start to build up a transaction with a given identifier.
   *
   * @param transactionIdentifier UUID for transaction identification
   *
   * @param itemCode A descriptive name used for tracking purposes.
   *
   * @return false if the identifier is a duplicate and this transaction is cancelled.
   */
  public boolean beginVirtualTransaction(final String transactionIdentifier, final String itemCode) {
    ensureDataAvailable();
    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();

    // Returns false when the identifier is a duplicate. The checkpoint is still used up.
    return EconomyTransactionManager.getInstance().beginTransaction(transactionIdentifier, itemCode,
        currentCheckpoint, LocalStorage.getInstance().getTrack());
  }

  public void grantVirtualCurrency(String currencyCode, String itemCode, long amount) {
    EconomyTransactionManager.getInstance().grantVirtualCurrency(currencyCode, itemCode, amount);
  }

  public void reduceVirtualCurrency(String currencyCode, String itemCode, long amount) {
    EconomyTransactionManager.getInstance().reduceVirtualCurrency(currencyCode, itemCode, amount);
  }

  public void grantGood(String code, String itemCode, int quantity) {
    EconomyTransactionManager.getInstance().grantGood(code, itemCode, quantity);
  }

  public void grantGoodForDuration(String code, String itemCode, long seconds) {
    EconomyTransactionManager.getInstance().grantGoodForDuration(code, itemCode, seconds);
  }

  public void removeGood(String code, String itemCode, int quantity) {
    EconomyTransactionManager.getInstance().removeGood(code, itemCode, quantity);
  }

  public boolean checkBalance(String cachedCurrencyCode) {
    return EconomyTransactionManager.getInstance().checkBalance(cachedCurrencyCode);
  }

  public void commitTransaction(String transactionIdentifier) {
    EconomyTransactionManager.getInstance().commitTransaction(transactionIdentifier);
  }

  public void incurTransaction(String transactionIdentifier) {
    EconomyTransactionManager.getInstance().incurTransaction(transactionIdentifier);
  }

  public void commitIncurredTransactions() {
    // Commits everything incurred up to the latest checkpoint handed out.
    int checkpoint = EconomyConfiguration.sharedConfiguration().getCurrentCheckpoint();
    EconomyTransactionManager.getInstance().commitIncurredTransactions(checkpoint, true);
  }

  /**
   * Provides a handle to start a transfer transaction.
   *
   * @deprecated Use the overload that receives a String for recipient's ID.
   * @param itemCode The code that identifies the venue / spot where the transaction is occurring.
   * @param recipientSnid The SNID for the recipient of the transaction.
   * @param recipientId The ID of the player that receives the items / tokens from this transaction.
   */
  @Deprecated
  public EconomyTransaction beginTransferTransaction(final String itemCode,
      final Economy.Snid recipientSnid, final long recipientId) {
    return beginTransferTransaction(itemCode, recipientSnid, Long.toString(recipientId));
  }

  /**
   * Start to build up a transaction to transfer to another player.
   *
   * @param itemCode
   *          A descriptive name used for tracking purposes.
   *
   * @param recipientSnid
   *          The snid of the recipient.
   *
   * @param recipientId
   *          The id of the recipient.
   *
   * @return Transaction ID as String
   * @deprecated Use the overload that receives a String for recipient's ID.
   */
  @Deprecated
  public String beginTransferVirtualTransaction(final String itemCode, final Economy.Snid recipientSnid,
      final long recipientId) {
    return beginTransferVirtualTransaction(itemCode, recipientSnid, Long.toString(recipientId));
  }

  /**
   * Provides a handle to start a transfer transaction.
   *
   * @param itemCode The code that identifies the venue / spot where the transaction is occurring.
   * @param recipientSnid The SNID for the recipient of the transaction.
   * @param recipientId The ID of the player that receives the items / tokens from this transaction.
   */
  public EconomyTransaction beginTransferTransaction(final String itemCode,
      final Economy.Snid recipientSnid, final String recipientId) {
    ensureDataAvailable();
    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().beginTransferTransaction(itemCode, currentCheckpoint,
        LocalStorage.getInstance().getTrack(), recipientSnid, recipientId);
  }

  /**
   * Provides a handle to start a transfer transaction.
   *
   * @param itemCode The code that identifies the venue / spot where the transaction is occurring.
   * @param recipientSnid The SNID for the recipient of the transaction.
   * @param recipientId The ID of the player that receives the items / tokens from this transaction.
   */
  public String beginTransferVirtualTransaction(final String itemCode, final Economy.Snid recipientSnid,
      final String recipientId) {
    ensureDataAvailable();
    int currentCheckpoint = EconomyConfiguration.sharedConfiguration().incrementCurrentCheckpoint();
    return EconomyTransactionManager.getInstance().beginTransferTransaction(itemCode, currentCheckpoint,
        LocalStorage.getInstance().getTrack(), recipientSnid, recipientId)
        .getTransactionIdentifier();
  }

  public void transferGood(final String code, final String boonCode, final int quantity) {
    EconomyTransactionManager.getInstance().transferGood(code, boonCode, quantity);
  }

  public void transferVirtualCurrency(final String code, final String boonCode, final long amount) {
    EconomyTransactionManager.getInstance().transferVirtualCurrency(code, boonCode, amount);
  }

  /*
   * Transaction history methods
   */

  /**
   * Get the virtual transaction history from the local DB on a background thread.
   * 
   * @param listener
   *          Callback for return the transactions.
   */
  public void getLocalVirtualTransactionHistory(final TransactionHistoryListener listener) {
    ensureDataAvailable();

    // The listener is called on this new thread, not on the caller's thread.
    Thread backgroundProcessor = new Thread(new VirtualHistoryTask(this, listener));

    backgroundProcessor.start();
  }

  /**
   * Get the real money transaction history from the local DB on a background thread.
   * 
   * @param listener
   *          Callback for return the transactions.
   */
  public void getLocalRealTransactionHistory(final TransactionHistoryListener listener) {
    ensureDataAvailable();

    Thread backgroundProcessor = new Thread(new RealHistoryTask(this, listener));

    backgroundProcessor.start();
  }

  /**
   * Get history of real money purchases from a new thread.
   * 
   * @param listener
   *          Listener to wait for data to be fetched.
   */
  public void fetchRealMoneyPurchaseHistory(final RealMoneyPurchaseHistoryListener listener) {
    ensureDataAvailable();

    Thread backgroundProcessor = new Thread(new EconomyManager$21(this, listener));

    backgroundProcessor.start();
  }

  /*
   * Player messages
   */

  public List<PlayerMessage> getAllPlayerMessages() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getAllPlayerMessages();
  }

  public List<PlayerMessage> getPlayerMessages(boolean acknowledged) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getPlayerMessages(acknowledged);
  }

  public PlayerMessage getPlayerMessage(String messageId) {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().getPlayerMessage(messageId);
  }

  /**
   * Marks a player message as acknowledged locally and reports it to the server on a background thread.
   *
   * @param messageId The message to acknowledge.
   * @return The result of the local acknowledgement.
   */
  public boolean acknowledgePlayerMessage(final String messageId) {
    ensureDataAvailable();
    boolean acknowledged = LocalStorage.getInstance().getInMemoryCache().acknowledgePlayerMessage(messageId);
    // The server call runs on a separate thread. The return value only reflects the local cache.
    new PlayerMessageAckThread(this, messageId).start();
    return acknowledged;
  }

  public boolean hasUnacknowledgedPlayerMessages() {
    ensureDataAvailable();
    return LocalStorage.getInstance().getInMemoryCache().hasUnacknowledgedPlayerMessages();
  }

  /**
   * Set push notification token.
   *
   * @param alertsToken
   *          The token to set.
   */
  public void setPushNotificationContactToken(String alertsToken) {
    EconomyConfiguration.sharedConfiguration().setPushNotificationContactToken(alertsToken);
  }

  /**
   * Get push notification token.
   *
   * @return The token to return.
   */
  public String getPushNotificationContactToken() {
    return EconomyConfiguration.sharedConfiguration().getPushNotificationContactToken();
  }

  /**
   * Clears the local data and starts up again from the given checkpoint. Only available when started
   * up with a checkpoint.
   *
   * @param checkpoint The checkpoint to start up from; negative values are ignored.
   * @param listener Callback to wait for startup to complete.
   */
  public void discardLocalTransactions(int checkpoint, StartupListener listener) {
    // A negative current checkpoint means startup was done without a checkpoint, and then the call
    // only logs a warning. A negative argument checkpoint is ignored without any message. In both
    // cases the listener is not called.
    if (EconomyConfiguration.sharedConfiguration().getCurrentCheckpoint() < 0) {
      EconomyLog.w(TAG, "Multi-device offline synchronization not enabled, need to startup with checkpoint");
    } else if (checkpoint >= 0) {
      ensureDataAvailable();
      Economy.Snid snid = getSnid();
      String zid = getZid();
      String snuid = getSnuid();
      String playerId = getPlayerId();
      // The intervals are read from the sync task before clearAllData stops the tasks, so the
      // restart keeps the same timing.
      long playerSyncInterval = syncTask.interval;
      long fullSyncInterval = syncTask.fullSyncInterval;
      clearAllData();
      // The zid is passed through here, while the public startup methods pass null.
      startupInternal(snid, zid, snuid, playerId, playerSyncInterval, fullSyncInterval, checkpoint, listener);
    }
  }

  /**
   * Reverts the server transactions after the last synced checkpoint and commits the locally incurred
   * transactions instead. Only available when started up with a checkpoint.
   *
   * @param listener Callback.
   */
  public void discardServerTransactionsAndCommitIncurred(final GenericRequestListener listener) {
    if (EconomyConfiguration.sharedConfiguration().getCurrentCheckpoint() < 0) {
      EconomyLog.w(TAG, "Multi-device offline synchronization not enabled, need to startup with checkpoint");
    } else {
      ensureDataAvailable();
      // The checkpoint is taken before the revert request. Transactions incurred while the request
      // is in flight are not part of the commit.
      final int currentCheckpoint = EconomyConfiguration.sharedConfiguration().getCurrentCheckpoint();
      JSONObject revertRequest = new JSONObject();
      try {
        revertRequest.put("track", LocalStorage.getInstance().getTrack());
        // The revert starts from the last checkpoint the server acknowledged. Server transactions
        // after it are dropped, then the local ones are committed.
        revertRequest.put("checkpoint", EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint());
      } catch (JSONException e) {
        throw new RuntimeException(e);
      }
      RemoteService.getInstance().revertTransactions(revertRequest, new EconomyManagerRevertTransactionsListener(this, listener, currentCheckpoint));
    }
  }

  /**
   * Prepares an incentive for the given item on the server.
   * 
   * @param item The item to prepare for a purchase.
   * @param xData The extra data for this transaction.
   * @param listener Callback.
   */
  public void prepareIncentive(Item item, JSONObject xData, final GenericRequestListener listener) {
    ensureDataAvailable();
    if (item == null || item.getSku() == null) {
      throw new IllegalArgumentException("Item is null or does not contain sku");
    }

    JSONObject innerRequest = buildIncentiveRequest(item.getSku(), item.getVariantCode(), xData);

    RemoteService.getInstance().prepareIncentive(innerRequest, new EconomyManagerPrepareIncentiveListener(this, listener));
  }

  /**
   * Applies an incentive for the given item on the server.
   * 
   * @param item The item.
   * @param xData The extra data for this transaction.
   * @param listener Callback.
   */
  public void applyIncentive(Item item, JSONObject xData, final GenericRequestListener listener) {
    ensureDataAvailable();

    if (item == null || item.getSku() == null) {
      throw new IllegalArgumentException("Item is null or does not contain sku");
    }

    JSONObject innerRequest = buildIncentiveRequest(item.getSku(), item.getVariantCode(), xData);

    RemoteService.getInstance().applyIncentive(innerRequest, new EconomyManager$5(this, listener));
  }

  /**
   * Redeems a coupon through a virtual transaction.
   * 
   * @param code The coupon code to apply.
   * @param listener Callback.
   */
  public void applyCoupon(String code, final ApplyCouponListener listener) {
    ensureDataAvailable();

    JSONObject innerRequest = new JSONObject();

    try {
      // Each coupon request carries a new random transaction id, so a retry counts as a separate
      // transaction.
      innerRequest.put("transaction_identifier", UUID.randomUUID().toString());
      innerRequest.put("occurred_at", DateUtils.currentDateStringInISO8601());
      innerRequest.put("coupon_code", code);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }

    RemoteService.getInstance().createVirtualTransaction(innerRequest, new EconomyManager$6(this, listener));
  }

  /**
   * Fetches key value pairs from the server from the default blob key.
   * 
   * @param listener Callback with response if available.
   */
  public void fetchAllCustomAttributes(final CustomAttributesListener listener) {
    fetchCustomAttributes(null, listener);
  }

  /**
   * Fetches key value pairs from the server.
   * 
   * @param blobKey Blob key to fetch text from, null for the default.
   * @param listener Callback with response if available.
   */
  public void fetchCustomAttributes(String blobKey, final CustomAttributesListener listener) {
    JSONObject fetchAttributesJSON = new JSONObject();

    // With no blob key, an empty request is sent, which fetches the default blob.
    if (blobKey != null) {
      try {
        fetchAttributesJSON.put("blobKey", blobKey);
      } catch (JSONException e) {
        EconomyLog.e(TAG, "Problem building JSON params for attribute request");
      }
    }

    RemoteRequestListener internalListener = new EconomyManagerFetchCustomAttributesListener(this, listener);

    RemoteService.getInstance().fetchAllCustomAttributes(fetchAttributesJSON, internalListener);
  }

  /**
   * Stores key value pairs on the server.
   * 
   * @param blobKey Blob key to store data into, null stores to "default".
   * @param attributes Key value pairs to update
   * @param listener Callback with the updated set of key value pairs on the server.
   */
  public void storeCustomAttributes(final String blobKey, Map<String, String> attributes,
      final CustomAttributesListener listener) {
    RemoteRequestListener internalListener = new EconomyManagerStoreCustomAttributesListener(this, listener);

    Map<String, JSONObject> storeAttributesMap = new HashMap<String, JSONObject>();
    // A null blob key is stored under "default". The attribute values are wrapped as a single JSON
    // object.
    storeAttributesMap.put(blobKey == null ? "default" : blobKey, new JSONObject(attributes));

    JSONObject blobsJSON = new JSONObject(storeAttributesMap);

    RemoteService.getInstance().storeCustomAttributes(blobsJSON, internalListener);
  }

  /**
   * Stores a single key's value on the server.
   * 
   * @param blobKey Blob key to store data into, null stores to "default".
   * @param attributeKey The key to store, null stores to "default".
   * @param attributeValue The value of the key.
   * @param listener Callback with the updated set of key value pairs on the server.
   */
  public void storeCustomAttribute(String blobKey, String attributeKey, String attributeValue,
      CustomAttributesListener listener) {
    Map<String, String> attributes = new HashMap<String, String>();
    // A null key is stored as "default". Two null-key calls to the same blob write to the same
    // entry.
    attributes.put(attributeKey == null ? "default" : attributeKey, attributeValue);
    storeCustomAttributes(blobKey, attributes, listener);
  }

  public void incrementCounter(String counterName, int val) {
    EconomyLog.i(TAG, "counter :: Increment counter " + counterName + " with val " + val);
    Date dateOfEvent = new Date();
    Counter counter = new Counter(counterName, val, dateOfEvent);
    EconomyLog.i(TAG, "counter :: Date is " + dateOfEvent.toString());
    LocalStorage.getInstance().getInMemoryCache().addCounter(counter);
  }

  public void incrementCounter(String counterName, int val, Date dateOfEvent) {
    Counter counter = new Counter(counterName, val, dateOfEvent);
    EconomyLog.i(TAG, "counter :: Increment counter " + counterName + " with val " + val);
    EconomyLog.i(TAG, "counter :: Date is " + dateOfEvent.toString());
    LocalStorage.getInstance().getInMemoryCache().addCounter(counter);
  }

  /**
   * Returns the current time on the server, using the stored server time offset.
   * 
   * @return Current server time.
   */
  public Date getServerTime() {
    long offset = LocalStorage.getInstance().getServerTimeOffset();
    // The stored offset is added to the device clock. For example, an offset of -2000 gives a time
    // 2 seconds behind the device.
    return new Date(offset + System.currentTimeMillis());
  }

  /**
   * Only the stopped flag is checked. After startup the accessors run even when the cache has no
   * data yet; use hasStarted to check both.
   */
  private void ensureDataAvailable() throws AccountDataNotAvailableException {
    if (stopped) {
      throw new AccountDataNotAvailableException();
    }
  }

  /**
   * Overrides default runtime values with the values from the game config data.
   */
  public void overrideDefaultRuntimeValues() {
    GameConfigData config = EconomyConfiguration.sharedConfiguration().getGameConfig();

    // Each value is applied only when it differs from the built-in default: 60000 ms for the
    // sender interval, 20 for the batch size and 5 for the queue trigger. Config values equal to a
    // default leave any earlier override in place.
    if (config.getTransactionSenderInterval() != 60000L) {
      transactionSender.resetInterval(config.getTransactionSenderInterval());
    }

    if (config.getVirtualTransactionsMaxBatchSize() != 20) {
      EconomyTransactionManager.getInstance().OverrideTransactionMaxBatchSize(
          config.getVirtualTransactionsMaxBatchSize());
    }

    if (config.getVirtualTransactionsQueueSendTrigger() != 5) {
      EconomyTransactionManager.getInstance().OverrideTransactionQueueSendTrigger(
          config.getVirtualTransactionsQueueSendTrigger());
    }

    // A zero or negative event interval is ignored, as is the default of 60000.
    if (config.eventSenderInterval() > 0 && !(config.eventSenderInterval() == 60000)) {
      eventSender.resetInterval(config.eventSenderInterval());
    }
  }

  /**
   * Releases data stored to prepare the manager for garbage collection or to be started up again from a
   * clean state.
   */
  public void onDestroy() {

    if (storeFront != null) {
      storeFront.onDestroy();
    }

    PeriodicTaskManager.getInstance().stopTasks();

    appContext = null;

    // Unlike close, this also clears the startup flag and the configuration, and destroys the
    // store front. The periodic tasks are stopped but not destroyed.
    startupInProgress.set(false);
    stopped = true;

    LocalStorage.getInstance().onDestroy();
    EconomyConfiguration.sharedConfiguration().onDestroy();
    RemoteService.getInstance().onDestroy();
  }

  /**
   * Set the delay between multiple transactions being fired off.
   * 
   * @param delayMS
   *          The delay between transaction fires.
   */
  public void setTransactionSenderDelay(long delayMS) {
    transactionSender.resetInterval(delayMS);
  }

  /**
   * Clears all economy data from the device.
   */
  public void clearAllData() {
    EconomyLog.w(TAG, "clearMobileEconomyCache called");
    EconomyTrackHelper.logClearData();
    // Stopping first keeps periodic tasks from writing while the data is wiped.
    stop();

    // Purge all cached data
    LocalStorage.getInstance().wipeAll();

    RemoteService.getInstance().wipeAll();

    EconomyTransactionManager.getInstance().clear();
  }

  /**
   * Override the economy endpoint url.
   * 
   * @param url The url to set.
   */
  public void setOverrideApiUrl(String url) {
    EconomyConfiguration.sharedConfiguration().setOverrideApiUrl(url);
  }

  /**
   * Retries fetching the startup data, only when offline account creation is allowed, the server zid
   * is unknown and the manager was started offline.
   * 
   * @param listener Callback to wait for startup to complete.
   */
  public void retryStartup(final GenericRequestListener listener) {
    // A retry happens only when all three hold: offline creation is allowed, the server zid is
    // still unknown, and the last activation was offline. In any other state the call does nothing
    // and the listener is never called.
    if (offlineAccountCreation && getServerZid() == null && startedOffline) {
      // getAndSet both tests and claims the flag. A retry cannot overlap a running startup or
      // another retry.
      if (startupInProgress.getAndSet(true)) {
        EconomyLog.w(TAG, "Already fetching startup data!");
      } else {
        EconomyLog.i(TAG, "Retry startup");
        EconomyManager.fetchStartupData2(new RetryStartupListener(this, listener));
      }
    }
  }

  /**
   * Whether retryStartup would fetch the startup data now.
   */
  final boolean isRetryStartupAllowed() {
    return offlineAccountCreation && getServerZid() == null && startedOffline;
  }

  private void startupInternal(final Economy.Snid snid, final String zid, final String snuid,
      final String playerId, final long playerSyncInterval, final long generalSyncInterval,
      final int checkpoint, final StartupListener listener) {
    EconomyTrackHelper.logStartupInitiated();

    // The flag is set atomically so that only one startup runs at a time; a second caller logs and
    // returns without calling its listener. Every path below must set it back to false, or later
    // startups and retryStartup stay blocked.
    if (getSharedManager().startupInProgress.getAndSet(true)) {
      EconomyLog.w(TAG, "Already fetching startup data!");
    } else {
      LocalStorage.getInstance().startup(new StartupResponseListener(this, playerId, zid, snid, snuid, checkpoint, playerSyncInterval,
          generalSyncInterval, listener));
    }
  }

  /**
   * Handles a catalog version reported by the server and refreshes the catalog when it changed.
   */
  public void handleCatalogVersion(String version) {
    // The first non-empty value is only recorded. A refresh is triggered only when a later value
    // differs from it.
    if (catalogVersion == null || catalogVersion.equals("")) {
      EconomyLog.i(TAG, "Initial catalog version: " + version);
      catalogVersion = version;
    } else if (!catalogVersion.equals(version)) {
      // The version is stored even when the manager is stopped, so the change is not seen again
      // after a resync.
      catalogVersion = version;

      if (stopped) {
        EconomyLog.i(TAG, "New catalog version: " + version + ", not updating because need resync.");
      } else {
        /*
         * Update the catalog in a background thread.
         */
        EconomyLog.i(TAG, "New catalog version: " + version + ", updating catalog");

        // The catalog is fetched on a new thread. Both callbacks are empty, so failures only reach
        // the economy listener through fetchCatalog.
        Thread backgroundPromoRefreshService = new Thread(new CatalogUpdateTask(this));

        backgroundPromoRefreshService.start();
      }
    }
  }

  /**
   * @return true if cached data exists
   */
  static boolean hasCachedData() {
    return LocalStorage.getInstance().getInMemoryCache().hasData();
  }

  /**
   * Starts the periodic tasks and transaction sending if the manager was stopped.
   *
   * @param offline Whether the manager is activated in offline mode.
   */
  final void activate(boolean offline) {
    // This is recorded on every call, even when the manager is already running, so retryStartup
    // always sees the most recent mode.
    this.startedOffline = offline;
    // Tasks and the transaction manager start only on the move from stopped to running, so
    // repeated calls do not start them twice.
    if (stopped) {
      stopped = false;
      PeriodicTaskManager.getInstance().startTasks();
      EconomyTransactionManager.getInstance().start();
    }
    // Sending is always unpaused, including when already running. This releases any pause left by
    // syncData.
    EconomyTransactionManager.getInstance().resumeSending();
  }

  /**
   * Only the in-progress flag is cleared.
   */
  final void finishStartupFetch(boolean activate) {
    startupInProgress.set(false);
  }

}
