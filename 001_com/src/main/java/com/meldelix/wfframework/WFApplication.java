/*
 * Abstract base Application for the game framework: subclasses supply server URLs, ids, ad slots
 * and the game, user and conversation centers through the abstract getters, and onCreate runs
 * startup. onCreate calls onPreInitialize, which publishes the static instance, then onInitialize,
 * which builds the component, migrates data and sets up features, ZTrack, ZLMC, audio, Facebook
 * and the remote service, then onPostInitialize. The static getInstance and getZTrackManager
 * depend on onPreInitialize having run. The class also keeps a client-server clock offset, creates
 * the serializer and the push manager on first use, and sends caught exceptions to a single
 * ExceptionLogger.
 */
package com.meldelix.wfframework;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wfframework.serialization.ISerializer;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.manager.TaskManager.Priority;
import com.meldelix.toybox.manager.TaskManager.Strategy;
import com.meldelix.toybox.manager.TaskManager.TaskToken;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.analytics.domain.ZTrackConfig;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.analytics.domain.ZTrackReporter;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public abstract class WFApplication extends BaseApplication implements ZTrackReporter {

    private static final String logTag = WFApplication.class.getSimpleName();

    /**
     * Set in onPreInitialize; before onCreate it is null, so getInstance returns null and
     * getZTrackManager throws NullPointerException.
     */
    private static WFApplication instance;

    /**
     * Created in the field initializer, so it can be used before injection or onInitialize has
     * run.
     */
    protected ExceptionLogger exceptionLogger = new ExceptionLogger();

    private boolean shownSplash;

    protected PushNotifManager pushNotifManager;

    /**
     * Milliseconds by which the local clock runs ahead of the server clock; it stays 0 until
     * calculateClientOffsetFromServer is called.
     */
    private long clientServerOffset;

    private ISerializer serializer;

    /**
     * onInitialize reads these right after initDxComponent, so a subclass's initDxComponent must
     * have filled them before returning, or the first use throws NullPointerException.
     */
    @Inject InventoryManager inventoryManager;
    @Inject public ZTrackManager zTrackManager;
    @Inject IRemoteService remoteService;
    @Inject protected IFeatureManager featureManager;
    @Inject protected FacebookManager facebookManager;

    public static WFApplication getInstance() {
        return instance;
    }

    @Override
    public abstract WFDxComponent getWords2DxComponent();

    public String getDAPIAuthToken() {
        // Looks up the GamesWithFriends session twice; it returns null when there is no session
        // and otherwise that session's DAPI token.
        return UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends) == null ? null :
                UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends).getDapiToken();
    }

    /**
     * Whether ads should be shown. Always true by default.
     *
     * @return true
     */
    @SuppressWarnings("unused")
    public boolean shouldShowAds() {
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        // onPreInitialize runs first, so any initialization code that calls getInstance() gets
        // this object.
        super.onCreate();
        onPreInitialize();

        onInitialize();

        onPostInitialize();
    }

    /**
     * Initializes the framework services used by the application.
     */
    public void onInitialize() {
        // Initialize the Dagger component.
        initDxComponent();

        // Let the game migrate data if needed.
        attemptMigration();

        // Set the client id used for API requests.
        MeldelixApiBaseProvider.setClientId(getZTrackClientId());

        // Must come after initDxComponent because featureManager is injected; it is given an empty
        // name list and a null third argument.
        featureManager.initialize(this, new ArrayList<String>(), null);

        // ZTrack setup
        ZTrackConfig ztrackConfig = ZTrackConfig.getInstance();
        // The ZTrack client id is the same value set for API requests above; the game id and
        // server URL come from subclass getters, and the batching, cache and timeout limits come
        // from Config.
        ztrackConfig.clientId = getZTrackClientId();
        ztrackConfig.gameId = getMeldelixAppId();
        ztrackConfig.serverUrl = getGWFServerUrl();
        ztrackConfig.batchSize = Config.getZTrackQueueLength();
        ztrackConfig.onlineCacheLimit = Config.getZTrackCacheLength();
        ztrackConfig.cacheBatchLimit = Config.getZTrackQueueLengthOffline();
        ztrackConfig.offlineCacheLimit = Config.getZTrackCacheLengthOffline();
        ztrackConfig.alwaysTimestamp = Config.getZTrackOverrideTimestamp();
        ztrackConfig.sessionTimeoutSeconds = Config.getZTrackSessionTimeoutSecs();
        // The reporter is registered after init and removed again in onTerminate.
        zTrackManager.init(this, getGameType(), ztrackConfig);
        zTrackManager.registerZTrackReporter(this);
        // END ZTrack

        initZLMC();

        // Submits the audio setup task declared at the bottom of the class, which wraps
        // WFApplicationAudioSetupRunnable.
        audioTask.submit();

        long fFacebookSdkInitTimeout = Config.getFFacebookSdkInitTimeout();

        // FacebookManager.init receives this lock, and the calling thread then waits on it for at
        // most the configured number of milliseconds.
        final Object lock = new Object();

        // Wait up to the configured timeout for the Facebook SDK to initialize.
        facebookManager.init(this, getFacebookAppId(), lock);
        synchronized (lock) {
            try {
                // A timeout of 0 means waiting until notified; for any other value, startup
                // continues after a notify or when the time is up, and the check below decides
                // whether to report.
                lock.wait(fFacebookSdkInitTimeout);
            } catch (InterruptedException e) {
                Log.e(logTag, "Interrupted while waiting for Facebook SDK to initialize", e);
            }
        }
        // Failing to initialize within the wait is only reported as an exception; startup still
        // goes on.
        if (!facebookManager.isInitialized()) {
            caughtException(new Exception("Facebook SDK NOT initialized, waited " + fFacebookSdkInitTimeout
                            + " millis"));
        }

        // The remote service is set up last, with the game type, the GWF server URL and the game
        // id from the subclass.
        remoteService.init(this, getGameType(), getGWFServerUrl(), getCoerceGameId());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Removes the reporter that onInitialize registered.
        zTrackManager.deregisterZTrackReporter(this);
    }

    /**
     * Hook for subclasses, called after onInitialize(). The default does nothing.
     */
    public void onPostInitialize() {

    }

    public void onPreInitialize() {
        // Must run before anything calls getInstance(); a subclass that overrides this has to call
        // super.
        instance = this;
    }

    public abstract void initDxComponent();

    public abstract void onRegisterSounds();

    /**
     * Builds a jump url for this game's bundle and version.
     *
     * @param exitJumpUrl base jump url for the game
     * @return the jump url with bundle and version parameters appended
     */
    public String getJumpUrl(String exitJumpUrl) {
        // For game name G, the GooglePlayStoreFree SKU and version name V, the result is
        // base?bundle=GAndroid&version=V; no part of it is URL-encoded.
        return exitJumpUrl
               + "?bundle="
               + getGameName()
               + getAppSku().getAppSkuQualifierString()
               + "&version=" + ApplicationUtils.getVersionName(this);
    }

    public abstract WFApplication.AppSku getAppSku();

    public abstract String getBuildInformation();

    public abstract String getGWFServerUrl();

    public abstract String getDapiServerUrl();

    public abstract String getServerConfigUrl();

    public abstract JSONObject getSupportedGameVersions();

    public abstract boolean isUpgradeRequired();

    public abstract String getForcedUpgradeUrl(boolean canInstallFirstPartyApps);

    public abstract IGameCenter getGameCenter();

    public abstract IUserCenter getUserCenter();

    public abstract IConversationCenter getConversationCenter();

    public abstract ILocalStorage getLocalStorage();

    public abstract String getGameType();

    public abstract int getZTrackClientId();

    public abstract int getMeldelixAppId();

    // App id passed to ZLMC
    public abstract int getMeldelixWordsAppId();

    // Sender id for GCM registration
    public abstract String getGcmSender();

    public abstract String getTabletBannerAdSlotName();

    public abstract String getScreenshot2MailRecipient();

    public abstract int getCoerceGameId();

    public abstract String getFacebookAppId();

    public abstract String getFacebookUrl();

    public ExceptionLogger getExceptionLogger() {
        return this.exceptionLogger;
    }

    @Override
    public synchronized void caughtException(Throwable t) {
        // Synchronized, so reports from several threads reach the logger one at a time.
        exceptionLogger.caughtException(t);
    }

    public abstract String getMobileAdsBannerTopAdSlotName();

    public abstract String getMobileAdsBannerAdSlotName();

    public abstract String getMobileAdsInterstitialAdSlotName();

    public abstract String getMobileAdsInterstitialVideoAdSlotName();

    public abstract String getGameName();

    public abstract String getApplicationName();

    /**
     * Can be overridden to attempt data migration where it is needed by a game. The default is a no-op.
     */
    protected void attemptMigration() {

    }

    public abstract void reportOnceASessionData();

    @Override
    public void reportOnceASessionData(Context context) {
        // Report on a low priority background thread.
        new WFApplicationOnceASessionThread(this).start();
    }

    public boolean hasShownSplash() {
        return shownSplash;
    }

    public void setShownSplash(boolean shownSplash) {
        this.shownSplash = shownSplash;
    }

    public void initZLMC() {
        // Passes the words app id as a string, the DAPI server URL and the authority suffix, and
        // always selects the PRODUCTION environment.
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixWordsAppId()), getDapiServerUrl(),
                getAuthoritySuffix(), ZLMC.Environment.PRODUCTION);
    }

    public String getAuthoritySuffix() {
        // Subclasses can override this to change the suffix passed to ZLMC.
        return "words2";
    }

    public abstract boolean isProdServer();

    @Override
    public void addDebugInterceptors(OkHttpClient.Builder builder) {
        // no-op
    }

    /*
     * Return the application's push notification manager, creating it on first use.
     *
     * @return the application's push notification manager.
     */

    public PushNotifManager getPushNotifManager() {
        if (pushNotifManager == null) {
            // Created on the first call through the subclass factory method and reused on later
            // calls.
            pushNotifManager = createNewPushNotifManager();
        }
        return pushNotifManager;
    }

    public abstract PushNotifManager createNewPushNotifManager();

    public synchronized ISerializer getSerializer() {
        if (serializer == null) {
            // Built once under the method lock and then shared; it receives featureManager, so the
            // first call should come after injection.
            serializer = new Serializer(EventBus.getInstance(), exceptionLogger, new ServerTimeProvider(), featureManager);
        }
        return serializer;
    }

    public static ZTrackManager getZTrackManager() {
        // Reads through the static instance, so it throws NullPointerException before
        // onPreInitialize has run.
        return instance.zTrackManager;
    }

    public IRemoteService getRemoteService() {
        return remoteService;
    }

    /**
     * Whether network calls go through the OkHttp/Retrofit providers instead of the legacy remote
     * service; the legacy one unless a subclass says otherwise.
     */
    public boolean useOkHttpRetrofit() {
        return false;
    }

    public long getClientServerAdjustedTime() {
        // Subtracting the offset turns local time into server time: when the local clock is 2000
        // ms ahead, a local reading of 10000 becomes 8000.
        return System.currentTimeMillis() - clientServerOffset;
    }

    public long getClientServerOffset() {
        return clientServerOffset;
    }

    public long getServerTime() {
        // Same computation as getClientServerAdjustedTime.
        return System.currentTimeMillis() - clientServerOffset;
    }

    public void calculateClientOffsetFromServer(long dapiServerTimeSecs) {
        // Server seconds are converted to milliseconds first: with a server time of 1000 s and a
        // local time of 1000500 ms, the offset is 500.
        clientServerOffset = (System.currentTimeMillis()
                             - TimeUnit.MILLISECONDS.convert(dapiServerTimeSecs, TimeUnit.SECONDS));
    }

    /**
     * A field initializer, so the token and its runnable are created when the object is
     * constructed, before onCreate; onInitialize submits it.
     */
    private final TaskManager.TaskToken<Void> audioTask = new TaskManager.TaskToken<>("Toybox Audio",
                                                              TaskManager.Priority.NORM, TaskManager.Strategy.POOL,
                                                              new WFApplicationAudioSetupRunnable(this));

    public enum InstallationSource {
        GooglePlayStore, // Play store means Google Play Store
        AmazonAppstore
    }

    /**
     * Distribution SKUs, each with its qualifier string, installation source and client id.
     */
    public enum AppSku {
        /**
         * The last argument is the value getClientId returns; the qualifier string is appended to
         * the game name in getJumpUrl.
         */
        GooglePlayStoreFree("Android", WFApplication.InstallationSource.GooglePlayStore, 3),
        GooglePlayStoreFreeTablet("AndroidTablet", WFApplication.InstallationSource.GooglePlayStore, 13),
        AmazonAppstoreFree("AndroidAmazon", WFApplication.InstallationSource.AmazonAppstore, 24);

        private final String qualifierString;
        private final WFApplication.InstallationSource installationSource;
        private int clientId;

        AppSku(String qualifierString, WFApplication.InstallationSource installationSource, int clientId) {
            this.qualifierString = qualifierString;
            this.installationSource = installationSource;
            this.clientId = clientId;
        }

        public final String getAppSkuQualifierString() {
            return qualifierString;
        }

        public final WFApplication.InstallationSource getInstallationSource() {
            return installationSource;
        }

        public final int getClientId() {
            return clientId;
        }
    }
}
