/*
 * Runs the application's three-stage startup on top of BaseApplication's crash reporting.
 * onPreInitialize publishes the instance. onInitialize wires dependency injection, the network
 * client identity, features, ZTrack analytics, ZLMC, sounds and the Facebook SDK. onPostInitialize
 * is a last hook. Subclasses supply the SKU, server URLs, ad slot names, user and conversation
 * centers through abstract getters. The class also keeps a client-to-server clock offset, a lazily
 * created push manager and a splash flag, and sends caught exceptions to a single ExceptionLogger.
 */
package com.meldelix.words2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldelix.words2.analytics.domain.ZTrackConfig;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.analytics.domain.ZTrackReporter;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.zlmc.domain.UserSessionManager;
import com.meldelix.words2.zlmc.domain.ZLMC;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public abstract class WFApplication extends BaseApplication implements ZTrackReporter {

    /**
     * Pairs each store build with the qualifier that getJumpUrl appends, its installation source
     * and a client id. GooglePlayStoreFreeTabletW3 shares the "Android" qualifier with
     * GooglePlayStoreFree but uses the tablet client id 13.
     */
    public enum AppSku {
        GooglePlayStoreFree("Android", InstallationSource.GooglePlayStore, 3),
        GooglePlayStoreFreeTablet("AndroidTablet", InstallationSource.GooglePlayStore, 13),
        GooglePlayStoreFreeTabletW3("Android", InstallationSource.GooglePlayStore, 13),
        AmazonAppstoreFree("AndroidAmazon", InstallationSource.AmazonAppstore, 24);

        private final String mAppSkuQualifierString;
        private final InstallationSource mInstallationSource;
        private int mClientId;

        AppSku(String appSkuQualifierString, InstallationSource installationSource, int clientId) {
            mAppSkuQualifierString = appSkuQualifierString;
            mInstallationSource = installationSource;
            mClientId = clientId;
        }

        public final String getAppSkuQualifierString() {
            return mAppSkuQualifierString;
        }

        public final InstallationSource getInstallationSource() {
            return mInstallationSource;
        }

        public final int getClientId() {
            return mClientId;
        }

    }

    public enum InstallationSource {
        GooglePlayStore, AmazonAppstore;
    }

    private static WFApplication instance;
    private static final String logTag = "WFApplication";

    /**
     * Runs once submitted in onInitialize, under the POOL strategy. It first registers sounds,
     * then subscribes to USER_CENTER_INIT, so the master volume is set from the user's saved
     * sound-effects volume only when that event is dispatched.
     */
    private final TaskManager.TaskToken audioTaskToken =
            new TaskManager.TaskToken<>("Toybox Audio", TaskManager.Priority.NORM,
                    TaskManager.Strategy.POOL, new Runnable() {
                @Override
                public void run() {
                    onRegisterSounds();
                    EventBus.getInstance().registerEvent(Event.Type.USER_CENTER_INIT,
                            new EventBus.IEventHandler() {
                                @Override
                                public void onEventDispatched(Event event) {
                                    W2ComponentProvider.get().provideAudioManager().setSoundMasterVolume(getUserCenter().
                                            getUserPreferences().getSoundEffectsVolume());
                                }
                            });
                }
            });

    /**
     * Stays null until getPushNotifManager first builds it through createNewPushNotifManager.
     */
    protected PushNotifManager pushNotifManager;
    /**
     * The one logger that caughtException writes to and getExceptionLogger returns.
     */
    protected ExceptionLogger exceptionLogger = new ExceptionLogger();
    /**
     * These three fields are null until WFApplication_MembersInjector fills them. onInitialize
     * calls all three, so injection must be complete before those calls.
     */
    @Inject
    protected ZTrackManager zTrackManager;
    @Inject
    protected FacebookManager facebookManager;
    @Inject
    protected IFeatureManager featureManager;
    private boolean shownSplash;
    /**
     * Milliseconds that the device clock runs ahead of the server clock. It stays zero until
     * calculateClientOffsetFromServer runs, so until then server time equals device time.
     */
    private long clientServerOffset;

    public static WFApplication getInstance() {
        return instance;
    }

    public abstract String getApplicationName();

    public abstract AppSku getAppSku();

    public abstract String getGameName();

    public abstract int getZTrackClientId();

    @Override
    public abstract int getMeldelixAppId();

    public abstract String getGameType();

    public abstract boolean isProdServer(String url);


    public abstract String getNetworkAccountRoute();

    public abstract String getFacebookUrl();

    public abstract String getGWFServerUrl();


    public abstract String getDapiServerUrl();

    /**
     * Returns null when there is no GamesWithFriends session; otherwise returns that session's
     * DAPI token, looking the session up a second time to get it.
     */
    public String getDAPIAuthToken() {
        if(UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends) == null) {
            return null;
        }
        return UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends).getDapiToken();
    }

    public abstract String getForcedUpgradeUrl(boolean skipSplashUpgradeScreen);

    public abstract IUserCenter getUserCenter();

    public abstract String getFacebookAppId();

    public abstract String getBuildInformation();

    public abstract int getMeldelixWordsAppId();

    public abstract Activity getCurrentActivity();

    public abstract ILocalStorage getLocalStorage();

    public abstract IConversationCenter getConversationCenter();

    public abstract JSONObject getSupportedGameVersions();
    public abstract String getServerConfigUrl();

    public abstract int getCoerceGameId();

    public abstract boolean shouldShowAds();

    public abstract String getTabletBannerAdSlotName();

    public abstract String getMobileAdsBannerAdSlotName();

    public abstract String getMobileAdsBannerTopAdSlotName();

    public abstract String getMobileAdsInterstitialAdSlotName();

    public abstract String getMobileAdsInterstitialVideoAdSlotName();

    public abstract String getMobileAdsRewardedAdSlotName();

    protected abstract PushNotifManager createNewPushNotifManager();

    protected abstract void onRegisterSounds();

    protected abstract void reportOnceASessionData();

    public abstract String getScreenshot2MailRecipient();

    public abstract boolean isUpgradeRequired();

    public abstract String getFirebaseAPIKey();

    public abstract String getFirebaseApplicationId();

    public abstract String getGcmSender();

    public abstract void initDxComponent();

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        // Runs BaseApplication's setup first, so Bugsnag and BaseApplication.instance are ready.
        // This class's own instance is then set before onInitialize, so code running during
        // initialization can reach getInstance().
        super.onCreate();

        // early initialization
        onPreInitialize();

        // initialize everything else
        onInitialize();

        // initialize things that were dependant on all other initialization steps
        onPostInitialize();
    }

    protected void onPreInitialize() {
        instance = this;
    }

    protected void onInitialize() {
        // Must come first, because the later steps use the injected fields and
        // W2ComponentProvider.
        initDxComponent();

        attemptMigration();

        // Tell network client library the clientID and userAgent it should use
        MeldelixApiBaseProvider.setClientId(getZTrackClientId());
        // The user agent comes from the injected component, so this step depends on
        // initDxComponent having run.
        MeldelixApiBaseProvider.setUserAgent(W2ComponentProvider.get().provideUserAgent().getUserAgent());

        // Initialize the FeatureManager
        featureManager.initialize(this, new ArrayList<>(), null);

        // Configure ZTrack
        ZTrackConfig zTrackConfig = ZTrackConfig.getInstance();
        // The object from ZTrackConfig.getInstance() is filled from app getters and Config values
        // before zTrackManager.init reads it.
        zTrackConfig.sessionLimit = getZTrackClientId();
        zTrackConfig.retryCount = getMeldelixAppId();
        zTrackConfig.serverUrl = getGWFServerUrl();
        zTrackConfig.maxSecondsBetweenSends = Config.getZTrackQueueLength();
        zTrackConfig.timerInterval = Config.getZTrackCacheLength();
        zTrackConfig.offlineLimit = Config.getZTrackQueueLengthOffline();
        zTrackConfig.offlineTimerInterval = Config.getZTrackCacheLengthOffline();
        zTrackConfig.sendTimestamp = Config.getZTrackOverrideTimestamp();
        zTrackConfig.sampleRate = Config.getZTrackSessionTimeoutSecs();

        zTrackManager.init(this, getGameType(), zTrackConfig);
        // Balanced by deregisterZTrackReporter in onTerminate.
        zTrackManager.registerZTrackReporter(this);

        // Init ZLMC
        initZLMC();

        // Init sounds
        audioTaskToken.submit();

        // Init Facebook SDK
        final long waitTimeMillis = Config.getFacebookSdkInitTimeout();
        // notifyObject is handed to facebookManager.init. If the SDK is not ready when init
        // returns, this thread waits on that object for up to the Config timeout. A timeout of 0
        // would make wait block until notified. For example, with 3000 ms and no readiness,
        // "…waited 3000 millis" is reported and startup continues.
        Object notifyObject = new Object();
        facebookManager.init(this, getFacebookAppId(), notifyObject);

        // Wait for FB SDK to init
        if (!facebookManager.isInitialized()) {
            synchronized (notifyObject) {
                try {
                    // An interrupt only logs here; the readiness check below still runs.
                    notifyObject.wait(waitTimeMillis);
                } catch (InterruptedException e) {
                    Log.e(logTag, "Interrupted while waiting for Facebook SDK to initialize", e);
                }
            }

            if (!facebookManager.isInitialized()) {
                caughtException(new Exception("Facebook SDK NOT initialized, waited " + waitTimeMillis + " millis"));
            }
        }

        try {
            // Gives the cookie jar the current user. UserNotFoundException leaves it unset,
            // because no user exists yet.
            WFCookieJar.setAuthenticatedUser(getUserCenter().getUser());
        } catch (UserNotFoundException e) {
            // no user yet, nothing to authenticate
        }
    }

    /**
     * Runs after injection but before the network client, features and analytics are set up, so an
     * override can rely only on the injected component.
     */
    protected void attemptMigration() {
        // Hook for subclasses to run a custom migration step
    }

    /**
     * Runs last, after every step of onInitialize has finished.
     */
    protected void onPostInitialize() {

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        zTrackManager.deregisterZTrackReporter(this);
    }

    /**
     * Example: the tablet SKU makes extraUrl + "?bundle=" + gameName + "AndroidTablet&version=" +
     * the package version name.
     */
    public String getJumpUrl(String extraUrl) {
        return extraUrl
                + "?bundle="
                + getGameName()
                + getAppSku().getAppSkuQualifierString()
                + "&version="
                + ApplicationUtils.getVersionName(this);
    }

    @Override
    public synchronized void caughtException(Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }

    @Override
    public void addDebugInterceptors(OkHttpClient.Builder builder) {}

    @Override
    public void addReactNativeInterceptors(OkHttpClient.Builder builder) {}

    public String getAuthoritySuffix() {
        return "words2";
    }

    @Override
    public void reportOnceASessionData(Context context) {
        // Each call starts a new minimum-priority thread, so it returns at once and the subclass's
        // reportOnceASessionData() runs off the calling thread.
        Thread localyticsOnceASessionThread = new Thread() {
            @Override
            public void run() {
                setName("zTrackOnceASessionThread");
                setPriority(Thread.MIN_PRIORITY);
                reportOnceASessionData();
            }
        };
        localyticsOnceASessionThread.start();
    }

    /**
     * False until setShownSplash(true) is called; nothing else in this class changes it.
     */
    public boolean hasShownSplash() {
        return shownSplash;
    }

    public void setShownSplash(boolean shownSplash) {
        this.shownSplash = shownSplash;
    }

    public GameCenter getGameCenter() {
        return W2ComponentProvider.get().provideGameCenter();
    }

    protected void initZLMC() {
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixWordsAppId()), getAuthoritySuffix());
    }

    /**
     * Created on the first call, then the same object is returned on every later call.
     */
    public PushNotifManager getPushNotifManager() {
        if (pushNotifManager == null) {
            pushNotifManager = createNewPushNotifManager();
        }
        return pushNotifManager;
    }

    public boolean canShowInlineNotifications() {
        return true;
    }

    public long getClientServerAdjustedTime() {
        // Subtracts the offset, as getServerTime does.
        return System.currentTimeMillis() - clientServerOffset;
    }

    public long getClientServerOffset() {
        return this.clientServerOffset;
    }

    public long getServerTime() {
        return System.currentTimeMillis() - this.clientServerOffset;
    }

    /**
     * Takes server time in seconds and converts it to milliseconds. Example: device time 10,500 ms
     * and server time 10 s give an offset of 10,500 − 10,000 = 500, so getServerTime returns
     * device time minus 500 ms. A device clock behind the server gives a negative offset.
     */
    public void calculateClientOffsetFromServer(long currentTimeFromSever) {
        this.clientServerOffset = System.currentTimeMillis()
                - TimeUnit.MILLISECONDS.convert(currentTimeFromSever, TimeUnit.SECONDS);
    }

    public ExceptionLogger getExceptionLogger() {
        return exceptionLogger;
    }

}
