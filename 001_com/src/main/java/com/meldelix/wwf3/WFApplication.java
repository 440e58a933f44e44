/*
 * Base Android Application that sets up app-wide services at startup and exposes per-build
 * settings through abstract getters. onCreate runs onPreInitialize, onInitialize and
 * onPostInitialize in that order. The first publishes the static instance; the second calls
 * initDxComponent and then configures the API client, feature manager, ZTrack analytics, ZLMC,
 * sound registration and the Facebook SDK; the last is empty here. The class also tracks the
 * offset between the local and server clocks and serves as the ZTrackReporter it registers.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.BaseApplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.words2.analytics.domain.ZTrackConfig;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.analytics.domain.ZTrackReporter;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.pushnotification.domain.PushNotifManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.zlmc.domain.UserSessionManager;
import com.meldelix.wwf3.zlmc.domain.ZLMC;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public abstract class WFApplication extends BaseApplication implements ZTrackReporter {

    public static final String TAG = WFApplication.class.getSimpleName();

    /**
     * Stays null until onPreInitialize runs during onCreate.
     */
    public static WFApplication instance;

    public static WFApplication getInstance() {
        return instance;
    }

    @Inject
    public ZTrackManager zTrackManager;

    @Inject
    public FacebookManager facebookManager;

    @Inject
    public IFeatureManager featureManager;

    /**
     * Created with the application object rather than injected, so caughtException works even
     * before initDxComponent has run.
     */
    public ExceptionLogger exceptionLogger = new ExceptionLogger();

    public boolean shownSplash;

    public PushNotifManager pushNotifManager;

    /**
     * Milliseconds by which the local clock is ahead of the server clock; the value is negative
     * when the local clock is behind, and 0 until calculateClientOffsetFromServer is called.
     */
    public long clientServerOffset = 0l;

    public enum InstallationSource {
        GooglePlayStore,
        AmazonAppstore,
    }

    /**
     * GooglePlayStoreFreeTablet and GooglePlayStoreFreeTabletW3 share client id 13, and the W3
     * variant reuses the Android qualifier of GooglePlayStoreFree, so neither value alone
     * identifies a SKU.
     */
    public enum AppSku {
        GooglePlayStoreFree("Android", InstallationSource.GooglePlayStore, 3),

        GooglePlayStoreFreeTablet("AndroidTablet", InstallationSource.GooglePlayStore, 13),

        GooglePlayStoreFreeTabletW3("Android", InstallationSource.GooglePlayStore, 13),

        AmazonAppstoreFree("AndroidAmazon", InstallationSource.AmazonAppstore, 24);

        private final String mAppSkuQualifierString;
        private final InstallationSource mInstallationSource;
        private int mClientId;

        AppSku(final String appSkuQualifierString, final InstallationSource installationSource, int clientId) {
            mAppSkuQualifierString = appSkuQualifierString;
            mInstallationSource = installationSource;
            mClientId = clientId;
        }

        public String getAppSkuQualifierString() {
            return mAppSkuQualifierString;
        }

        public int getClientId() {
            return mClientId;
        }

        public InstallationSource getInstallationSource() {
            return mInstallationSource;
        }
    }

    public void attemptMigration() {
    }

    public abstract boolean isUpgradeRequired();
    public abstract JSONObject getSupportedGameVersions();

    public abstract void initDxComponent();

    public abstract int getCoerceGameId();
    public abstract String getApplicationName();

    public abstract Activity getCurrentActivity();

    public abstract String getDapiServerUrl();
    public abstract String getScreenshot2MailRecipient();

    public abstract String getGWFServerUrl();

    public abstract String getNetworkAccountRoute();
    public abstract String getHelpshiftAppName();
    public abstract String getHelpshiftAPIKey();
    public abstract String getHelpshiftApplicationId();
    public abstract String getServerConfigUrl();

    public abstract String getFacebookUrl();

    public abstract String getFacebookAppId();

    public abstract boolean hasPermanentNoAds();

    public abstract void onRegisterSounds();

    public abstract IUserCenter getUserCenter();
    public abstract ILocalStorage getLocalStorage();

    public abstract PushNotifManager createNewPushNotifManager();

    public abstract boolean shouldShowAds();
    public abstract boolean shouldShowBannerAds();

    public abstract String getForcedUpgradeUrl(boolean shouldUseFromVerKey);

    public abstract String getTabletBannerAdSlotName();

    public abstract String getMobileAdsBannerAdSlotName();

    public abstract String getMobileAdsInterstitialAdSlotName();

    public abstract String getMobileAdsInterstitialVideoAdSlotName();

    public abstract String getMobileAdsBannerTopAdSlotName();

    public abstract String getMobileAdsRewardedAdSlotName();

    public abstract String getBuildInformation();
    public abstract boolean isProdServer(String configUrl);

    public abstract String getGameName();

    public abstract String getGameType();

    @Override
    public abstract int getMeldelixAppId();

    public abstract int getZTrackClientId();

    public abstract int getMeldelixWordsAppId();

    public abstract AppSku getAppSku();

    public String getAuthoritySuffix() {
        return "words2";
    }

    /**
     * The game name and the SKU qualifier are appended with no separator between them. For
     * example, game name G with GooglePlayStoreFree gives ?bundle=GAndroid&version= followed by
     * the version name.
     */
    public String getJumpUrl(String jumpType) {
        return CommonUtils.concatBuilder(jumpType, "?bundle=")
                .append(getGameName())
                .append(getAppSku().getAppSkuQualifierString())
                .append("&version=")
                .append(ApplicationUtils.getVersionName(this))
                .toString();
    }

    /**
     * The manager is created on the first call and cached; later calls return the same object, and
     * a null from createNewPushNotifManager makes the next call try again.
     */
    public PushNotifManager getPushNotifManager() {
        if (pushNotifManager == null) {
            pushNotifManager = createNewPushNotifManager();
        }
        return pushNotifManager;
    }

    public ExceptionLogger getExceptionLogger() {
        return exceptionLogger;
    }

    /**
     * Synchronized on the application, so reports from different threads reach the logger one at a
     * time.
     */
    @Override
    public synchronized void caughtException(Throwable e) {
        exceptionLogger.caughtException(e);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        // onPreInitialize stores the instance before onInitialize runs, so code reached during
        // initialization can already call getInstance.
        super.onCreate();
        onPreInitialize();
        onInitialize();
        onPostInitialize();
    }

    public void onPreInitialize() {
        instance = this;
    }

    public void onInitialize() {
        // This must run first because the lines below call W2ComponentProvider.get() and use the
        // @Inject fields; if those are not set by then, the calls fail with NullPointerException.
        initDxComponent();

        attemptMigration();

        // The ZTrack client id also serves as the API client id, and the user agent comes from the
        // component's provider.
        MeldelixApiBaseProvider.setClientId(getZTrackClientId());
        MeldelixApiBaseProvider.setUserAgent(W2ComponentProvider.get().provideUserAgent().getUserAgent());
        
        featureManager.initialize(this, new ArrayList<>(), null);

        // Fills the shared ZTrackConfig instance with ids and with the queue, cache and session
        // limits from Config before zTrackManager.init receives it.
        ZTrackConfig zTrackConfig = ZTrackConfig.getInstance();
        zTrackConfig.clientId = getZTrackClientId();
        zTrackConfig.gameId = getMeldelixAppId();
        getGWFServerUrl();
        zTrackConfig.batchSize = Config.getZTrackQueueLength();
        zTrackConfig.onlineCacheLimit = Config.getZTrackCacheLength();
        zTrackConfig.cacheBatchLimit = Config.getZTrackQueueLengthOffline();
        zTrackConfig.offlineCacheLimit = Config.getZTrackCacheLengthOffline();
        zTrackConfig.alwaysTimestamp = Config.getZTrackOverrideTimestamp();
        zTrackConfig.sessionTimeoutSeconds = Config.getZTrackSessionTimeoutSecs();

        zTrackManager.init(this, getGameType(), zTrackConfig);
        // The reporter registered here is deregistered again in onTerminate.
        zTrackManager.registerZTrackReporter(this);

        initZLMC();

        // Sounds are registered off the main thread, as both twins do right after initZLMC.
        UIUtils.runOnBackgroundThread(this::onRegisterSounds);

        // Facebook init receives the lock object. If the SDK is not ready right away, this thread
        // waits on that object for at most the configured milliseconds; a value of 0 would make
        // wait block with no time limit.
        long facebookInitTimeoutMillis = Config.getFacebookSdkInitTimeout();
        final Object initSyncObject = new Object();
        facebookManager.init(this, getFacebookAppId(), initSyncObject);

        if (!facebookManager.isInitialized()) {
            // wait for facebook to initialize before continuing
            synchronized (initSyncObject) {
                try {
                    initSyncObject.wait(facebookInitTimeoutMillis);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and control falls through to the check below.
                    Log.e(TAG, "Interrupted while waiting for Facebook SDK to initialize", e);
                }
            }

            // If the SDK is still not ready after the wait, the failure is reported with the
            // waited time, but startup continues.
            if (!facebookManager.isInitialized()) {
                caughtException(new Exception("Facebook SDK NOT initialized, waited " + facebookInitTimeoutMillis + " millis"));
            }
        }

        // When no user is found, the exception is swallowed and the cookie jar gets no
        // authenticated user.
        try {
            WFCookieJar.setAuthenticatedUser(getUserCenter().getUser());
        } catch (UserNotFoundException e) {
        }
    }

    public void initZLMC() {
        // The words app id is passed as a decimal string, together with the authority suffix,
        // which is words2 unless a subclass overrides it.
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixWordsAppId()), getAuthoritySuffix());
    }

    public void onPostInitialize() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        zTrackManager.deregisterZTrackReporter(this);
    }

    public void setShownSplash(boolean shownSplash) {
        this.shownSplash = shownSplash;
    }

    public boolean hasShownSplash() {
        return shownSplash;
    }

    @Override
    public void reportOnceASessionData(Context context) {
        // The context is unused; each call starts a new minimum-priority thread named
        // zTrackOnceASessionThread that runs the no-argument overload off the caller's thread.
        new Thread() {
            public void run() {
                setName("zTrackOnceASessionThread");
                setPriority(Thread.MIN_PRIORITY);
                reportOnceASessionData();
            }
        }.start();
    }

    public abstract void reportOnceASessionData();

    public boolean canShowInlineNotifications() {
        return true;
    }

    /**
     * now is the server time in seconds. For example, a local clock of 1,000,000 ms and now = 990
     * give a server time of 990,000 ms and an offset of 10,000, so getServerTime then returns
     * local time minus 10,000.
     */
    public void calculateClientOffsetFromServer(long now) {
        clientServerOffset = System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(now,  TimeUnit.SECONDS);
    }

    public long getServerTime() {
        return System.currentTimeMillis() - clientServerOffset;
    }

    /**
     * Uses the same formula as getServerTime; both return local time corrected by the stored
     * offset.
     */
    public long getClientServerAdjustedTime() {
        return System.currentTimeMillis() - clientServerOffset;
    }

    public long getClientServerOffset() {
        return clientServerOffset;
    }

    /**
     * Returns null when there is no GamesWithFriends session; the session is looked up twice.
     */
    public String getDAPIAuthToken() {
        return  UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends) == null ? null : UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends).getDapiToken();
    }

    public GameCenter getGameCenter() {
        // Fetched from the component on every call rather than cached here.
        return W2ComponentProvider.get().provideGameCenter();
    }

    /**
     * Both interceptor hooks are empty, so this class adds nothing to the HTTP client builder.
     */
    @Override
    public void addReactNativeInterceptors(OkHttpClient.Builder httpClientBuilder) {}

    @Override
    public void addDebugInterceptors(OkHttpClient.Builder httpClientBuilder) {}
}
