/*
 * Application subclass that sets up process-wide game state and exposes it to the rest of the app
 * through the static getInstance. Loading the class registers a log category and loads the native
 * game library. onCreate creates the event bus and the helpers that take it, settles the store SKU
 * from the installer package, warms the dependency component and subscribes this object to bus
 * events. The base class's pre-initialize, initialize and post-initialize hooks set the static
 * instance and tablet flags, create the local coach users and state relays, and start the native
 * board and engine. onEventDispatched keeps the gameboard, chat and pre-auth experiment state that
 * the getters and relays expose, and waitForCocosInit blocks callers until onPostInitialize has
 * finished the native setup.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.ActivityManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.appboy.Appboy;
import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.chartboost.heliumsdk.impl.CompletionBlockUtil;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.StartupTaskRunnable;
import com.chartboost.heliumsdk.impl.AdsInitializer;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.economy.GameMigrator;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.Words2AchievementManager;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.appbadging.domain.BadgingUtils;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.common.utils.DatabaseStatsNoOp;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.ConnectivityChangeReceiver;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.LetterBag;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.network.RequestFreshnessService;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.pushnotification.domain.AdmManager;
import com.meldelix.wwf3.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.wwf3.pushnotification.domain.PushNotifManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.AuthContext;
import com.meldelix.wwf3.zlmc.domain.ZLMC;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Abstract because subclasses must supply the three EOS update methods used on cold launch, warm
 * launch and before login. initDxComponent is empty here, and every accessor that goes through
 * getWords2DxComponent returns whatever mDxComponent holds, which this class only reads. Some
 * managers come from that component, others from W2ComponentProvider.get(), and two (community and
 * achievements) are built lazily in this class.
 */
public abstract class Words2Application extends WFApplication implements EventBus.IEventHandler
{
    /**
     * Assigned in the static block to the simple class name, "Words2Application".
     */
    public static final String logTag;

    // Set once the pre-auth experiment assignment has finished or failed, so that zAssociate
    // is only called after all experiment assignments.
    // Reset to false while pre-auth configs are being fetched.
    public static boolean fetchedPreAuthExperiments = false;
    /**
     * Assigned at the start of onPreInitialize and returned by getInstance, so any static call
     * into this class before that hook sees null.
     */
    public static Words2Application instance = null;

    static {
        // Runs once when the class is loaded, before any instance exists, so the native library is
        // loaded before the JNI callbacks used in onPostInitialize are called. On Android,
        // loadLibrary("game") resolves to libgame.so.
        DLog.newCategory("WORDS2");
        logTag = Words2Application.class.getSimpleName();
        SystemClock.elapsedRealtime();
        System.loadLibrary("game");
    }

    /**
     * Each SKU carries the short app name it reports as eosRealAppName; getWordsSku returns Words2
     * for this class.
     */
    public enum WordsSku
    {
        Words1("w1"),
        Words2("w2"),
        Words3("w3");

        public String eosRealAppName;

        WordsSku(String name){
            eosRealAppName = name;
        }
    }

    @Inject
    public AdsManager adsManager;
    @Inject
    public AudioManager audioManager;
    @Inject
    public DependencyManager dependencyManager;
    @Inject
    public GameObservers gameObservers;
    @Inject
    public Words2GameDataFactory gameDataFactory;
    @Inject
    public IUtilityCenter utilityCenter;
    @Inject
    public NotificationChannelsManager notificationChannelsManager;
    @Inject
    public ScreenshotManager screenshotManager;

    // WWF3 per-activity objects
    public W2FragmentDxHelper mFragmentDxHelper;

    /**
     * Backing field for getWords2DxComponent, through which the serializer, connectivity, user
     * center, image loader, server time and other providers are reached.
     */
    public Words2DxComponent mDxComponent;
    /**
     * Filled lazily by getActivityManager using the overridable onCreateActivityManager factory.
     */
    public ActivityManager mActivityManager;

    /**
     * Built in onCreate from the event bus; the APP_BACKGROUNDED handler uses it to drop an
     * unfinished cold-boot timing.
     */
    public WFPerformanceMetricsManager performanceMetricsManager;

    /**
     * Built in onCreate before super.onCreate runs; onInitialize later calls
     * setupLifecycleListener on it.
     */
    public RNHelper mRNHelper;
    /**
     * Built in onCreate after super.onCreate, on top of the same server-time object that
     * calculateClientOffsetFromServer updates.
     */
    public RequestFreshnessService mRequestFreshnessService;

    /**
     * Created as the very first step of onCreate, because the metrics manager and the React Native
     * helper take it in their constructors.
     */
    public EventBus eventBus;

    public long startTime;

    /**
     * Both flags are set only in onPreInitialize and stay false if the resource lookup fails.
     * smallTablet is computed only when tablet is true.
     */
    public boolean tablet = false;
    public boolean smallTablet = false;

    // Members for Ads
    public boolean canInitMobileAds = false;
    /**
     * Created in onInitialize and seeded with NOT_SHOWING_INTERSTITIAL. As a behavior relay, it
     * gives each new subscriber the latest state at once.
     */
    public BehaviorRelay<InterstitialAdState> interstitialAdStateRelay;
    /**
     * Plain copy of the latest value pushed through setIsShowingInterstitial, for synchronous
     * reads.
     */
    public boolean showingInterstitial;

    // Members for Messaging
    public String conversationId;

    /**
     * Updated together with onGameboardRelay by the APP_ON_GAMEBOARD and APP_OFF_GAMEBOARD events.
     */
    public boolean onGameboard;
    /**
     * Created in onInitialize with an initial false, so a subscriber always receives a value even
     * before any gameboard event.
     */
    public BehaviorRelay<Boolean> onGameboardRelay;
    /**
     * Written only through setOnSoloSeriesLadder; nothing in this class derives it.
     */
    public boolean onSoloSeriesLadder;

    // Members for Game
    public BehaviorRelay<Words2UXBaseActivity> currentActivityRelay;
    /**
     * Written only by setCurrentActivity, which also pushes the same value into
     * currentActivityRelay.
     */
    public Words2UXBaseActivity currentActivity = null;

    // jni and cocos init
    public final boolean cocosInitLock[] = { false };

    // App SKU
    public WFApplication.AppSku appSku = AppSku.GooglePlayStoreFree;

    /**
     * One monitor per process, returned by getMemoryLeakWatcher and fed by monitorForLeak.
     */
    public MemoryLeakMonitor memoryLeakMonitor = new MemoryLeakMonitor();

    /**
     * Set to true when an auth context is set; this class has no code that sets it back to false.
     */
    public AtomicBoolean appForegrounded = new AtomicBoolean(false);

    @Override
    public void initDxComponent() {}

    @Override
    public void addReactNativeInterceptors(OkHttpClient.Builder builder) {
        // Goes through mDxComponent, so it fails if the component has not been assigned when the
        // React Native HTTP client is built.
        builder.addInterceptor(mDxComponent.provideRNResponseInterceptor());
    }

    @Override
    public boolean isUpgradeRequired() {
        // An upgrade is required if either the utility center says the client is too old, or the
        // local user's language needs a newer client.
        return utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade();
    }

    public RNHelper getRNHelper() { return mRNHelper; }
    public RequestFreshnessService getRequestFreshnessService() { return mRequestFreshnessService; }

    public com.meldelix.words2.serialization.Words2Serializer getSerializer() {
        return getWords2DxComponent().provideWords2Serializer();
    }

    /**
     * Synchronized on the application, so it waits for any other synchronized method here, such as
     * migrateUser, that is running.
     */
    public synchronized Words2ConnectivityManager getConnectivityManager() {
        return getWords2DxComponent().provideWords2ConnectivityManager();
    }

    @Override
    public Words2UserCenter getUserCenter() {
        return getWords2DxComponent().provideUserCenter();
    }

    /**
     * The auth session manager comes from W2ComponentProvider, not from mDxComponent, unlike the
     * getters around it.
     */
    public AuthSessionManager getAuthManager() {
        return W2ComponentProvider.get().provideAuthSessionManager();
    }

    public ImageLoaderManager getImageLoader()
    {
        return getWords2DxComponent().provideImageLoaderManager();
    }

    public AppIconBadgeManager getAppIconBadgeManager()
    {
        return getWords2DxComponent().provideAppIconBadgeManager();
    }

    public FastModeManager getFastModeManager() {
        return getWords2DxComponent().provideFastModeManager();
    }

    @Override
    public ILocalStorage getLocalStorage() {
        return W2ComponentProvider.get().provideLocalStorage();
    }

    public Words2HouseAdsManager getHouseAdsManager() {
        return W2ComponentProvider.get().getWords2HouseAdsManager();
    }

    public ZADEAdManager getZADEAdManager() {
        return W2ComponentProvider.get().provideZADEAdManager();
    }

    public Words2AdsPrestitialManager getAdsPrestitialStateManager() {
        return W2ComponentProvider.get().provideWords2AdsPrestitialManager();
    }

    /**
     * The old economy (the economy SDK's wrapper), which the economy package's startup, migration
     * and store helpers reach under both names.
     */
    public Words2EconomyManager getOldEconomyManager() {
        return W2ComponentProvider.get().provideWords2EconomyManager();
    }

    public Words2EconomyManager getEconomyManager() {
        return getOldEconomyManager();
    }

    /**
     * Starts the old economy's migration for a real signed-in user and is run at most once per
     * call. It returns early if migration is already done, if there is no user (the exception or a
     * null user) or if the user is a temp user. The listener is added before migrate is called, so
     * a completion reported during migrate is not missed.
     */
    public synchronized void migrateUser() {
        if (!this.isMigrationComplete()) {
            User user;
            try {
                user = this.getUserCenter().getUser();
            } catch (UserNotFoundException ex) {
                return;
            }
            if (user != null && !this.getUserCenter().isTempUser(user)) {
                this.getOldEconomyManager().addMigrationListener(new GameMigrator.GameMigrationListener() {
                    @Override
                    public final void onMigrationComplete(boolean success) {
                        // Runs whatever the success flag says: both outcomes try to start mobile
                        // ads and then ask the native side to create an interstitial.
                        Words2Application.this.initMobileAdsIfNecessary();
                        Words2Bindings.createInterstitialAd();
                    }
                });
                this.getOldEconomyManager().migrate(user);
            }
        }
    }

    /**
     * Reports the old economy manager's own migrated flag; migrateUser uses it as its guard.
     */
    public boolean isMigrationComplete() {
        return this.getOldEconomyManager().isMigrated();
    }

    /**
     * Chooses 3 when the install source is the Amazon appstore and 2 for every other SKU, so it
     * follows getAppSku.
     */
    public int getEconomySkuId() {
        return this.isAmazon() ? 3 : 2;
    }

    public Words2InstallTracker getInstallTracker() {
        return W2ComponentProvider.get().provideInstallTracker();
    }

    public ConversationCenter getConversationCenter() {
        return W2ComponentProvider.get().provideConversationCenter();
    }

    public ReactFriendsManager getReactFriendsManager() {
        return W2ComponentProvider.get().provideReactFriendsManager();
    }

    public MultiFriendSelectorManager getMultiFriendSelectorManager() {
        return W2ComponentProvider.get().provideMultiFriendSelectorManager();
    }

    public MigrationManager getMigrationManager() {
        return W2ComponentProvider.get().provideMigrationManager();
    }

    public UserStatsManager getUserStatsManager() {
        return W2ComponentProvider.get().provideUserStatsManager();
    }

    /**
     * Stays null until the first getCommunityManager call.
     */
    private Words2CommunityManager communityManager;

    /**
     * The community streams, votes, filters and opt-in state, made on first use and kept for the
     * process (the manager reads the signed-in user and its preferences when asked).
     */
    public synchronized Words2CommunityManager getCommunityManager() {
        // Synchronized, so threads racing on the first call all get the same instance.
        if (communityManager == null) {
            communityManager = new Words2CommunityManager();
        }
        return communityManager;
    }

    /**
     * Stays null until the first getAchievementManager call.
     */
    private Words2AchievementManager achievementManager;

    /**
     * The Play Games achievements kept in the "AchievementManager" preferences, made on first use.
     */
    public synchronized Words2AchievementManager getAchievementManager() {
        if (achievementManager == null) {
            achievementManager = new Words2AchievementManager();
        }
        return achievementManager;
    }

    /**
     * Reads the "ftue_complete" user-data entry as a decimal string and compares it with a fixed
     * cutoff. If the entry is missing, the result is false. A missing user or a non-numeric value
     * is reported through caughtException and also gives false.
     */
    public boolean seenFTUESinceV3() {
        boolean seenSinceV3 = false;
        try {
            String ftueComplete = (String) getUserCenter().getUserData().get("ftue_complete");
            if (ftueComplete != null) {
                // The comparison is strictly greater than, so a stored value equal to the cutoff
                // counts as not seen.
                seenSinceV3 = Long.parseLong(ftueComplete) > 1405427424529L;
            }
        } catch (UserNotFoundException e) {
            caughtException(e);
        } catch (NumberFormatException e) {
            caughtException(e);
        }
        return seenSinceV3;
    }

    /**
     * Stores the crash text and a "2" marker in the private "wwft_crash_info" preferences file,
     * for reading on a later run.
     */
    public void ztLogNativeCrash(String value) {
        SharedPreferences.Editor edit = this.getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE).edit();
        edit.putString("crash_info", value);
        edit.putString("crash_value", "2");
        // commit writes synchronously and returns only after the write, unlike apply.
        edit.commit();
    }

    public IDatabaseStats getDatabaseStats() {
        // A new no-op stats object is returned on every call, so there is no state to share
        // between callers.
        return new DatabaseStatsNoOp();
    }

    public MemoryLeakMonitor getMemoryLeakWatcher() {
        return memoryLeakMonitor;
    }

    public void monitorForLeak(Object object) {
        // Delegates to the same monitor that getMemoryLeakWatcher returns.
        memoryLeakMonitor.monitorForLeak(object);
    }

    @Override
    public void calculateClientOffsetFromServer(long serverTime) {
        // The base class and the component's server-time object both get the same server time.
        // Request freshness checks rely on the second one, since mRequestFreshnessService was
        // built on it.
        super.calculateClientOffsetFromServer(serverTime);
        getWords2DxComponent().provideServerTime().calculateClientOffsetFromServer(serverTime);
    }

    public Words2GameDataFactory getGameDataFactory() {
        return gameDataFactory;
    }

    @Override
    public void onPreInitialize() {
        super.onPreInitialize();
        // Assigned before anything else in this hook because the tablet lookup just below, and
        // most later setup, goes through getInstance.
        instance = this;

        Words2Config.init();

        // Initialize whether we're a tablet or not.
        try {
            // The isTablet boolean resource comes from resource qualifiers. If it is absent,
            // NotFoundException leaves both tablet flags false.
            setIsTablet(Words2Application.getInstance().getResources().getBoolean(R.bool.isTablet));
            boolean shouldQueryDisplayMetrics = isTablet();

            if (shouldQueryDisplayMetrics) {
                DisplayMetrics dm = Words2Application.getInstance().getResources().getDisplayMetrics();
                // Width and height in inches are the pixels divided by the dpi on each axis. For
                // example, 800x1280 at 213 dpi gives about 3.76 and 6.01 inches, and a squared sum
                // of about 50.2, which is below 67.24, so it is a small tablet. 1200x1920 at 216
                // dpi gives about 5.56 and 8.89 inches, a sum of about 109.9, so it is not.
                float x = dm.widthPixels / dm.xdpi;
                float y = dm.heightPixels / dm.ydpi;

                // max size small tablet is 8.2", compared as the squared diagonal (8.2 * 8.2)
                setIsSmallTablet((y * y) + (x * x) < 67.24F);
            }
        } catch(android.content.res.Resources.NotFoundException nfe) {
            // The tablet flag is not critical, so just don't crash.
        } catch (NullPointerException npe) {
            // A null resource or metrics object is reported but does not stop initialization; the
            // flags keep whatever was already set.
            Words2Application.getInstance().caughtException(npe);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onInitialize() {
        super.onInitialize();

        // The Google Analytics tracker the community screens send their screen views to.
        com.meldelix.wfframework.analytics.google.GoogleAnalyticsManager.getInstance().init(this, true);

        // The ztrack language association is made only when the user's preferences record that the
        // prestitial app package was ever installed. The language is the device's game-creation
        // language, turned into a language-and-country code.
        if (getInstance().getUserCenter().getUserPreferences().hasEverInstalled(Words2Config.getAppPresencePackageNameForPrestitial())) {
            String language = LocalizationManager.getDeviceGameCreateLanguageCode();
            Words2ZTrackHelper.getInstance().ztAssociateLanguage(LocalizationManager.toLanguageAndCountryCode(language));
        }

        // create notification channels
        notificationChannelsManager.initialize();

        // Establish Receiver to track connection changes.
        ConnectivityChangeReceiver connectivityReceiver = new ConnectivityChangeReceiver();
        // The receiver is registered on the application, so it lasts for the whole process and
        // gets every broadcast with the connectivity change action.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Register ActivityLifecycle Listener
        getWords2DxComponent().provideActivityLifecycleListener();

        // The returned dispatcher is not kept; the call is made only so the component creates it
        // now.
        getWords2DxComponent().provideAfterMoveEventDispatcher();

        // The old economy's SDK, which migrateUser starts for a signed-in user.
        W2ComponentProvider.get().provideEconomyInitializer().initialize(this);

        // mRNHelper must already exist; onCreate builds it before calling super.onCreate.
        mRNHelper.setupLifecycleListener();

        // Uses the injected dependencyManager, so injection must have happened by this hook.
        dependencyManager.initialize();

        // Makes sure local users exist for both the online and offline coach ids. Each is created
        // only if missing, so repeated starts do not add duplicates. Both get the localized coach
        // name.
        if (!getLocalStorage().hasUser(Words2Config.getOnlineWordsCoachId())) {
            getLocalStorage().createUser(new User(Words2Config.getOnlineWordsCoachId(), getString(R.string.words_coach_user_name), 1), false);
        }

        if (!getLocalStorage().hasUser(Words2Config.getOfflineWordsCoachId())) {
            getLocalStorage().createUser(new User(Words2Config.getOfflineWordsCoachId(), getString(R.string.words_coach_user_name), 1), false);
        }

        // Created here and seeded straight away, so subscribers see NOT_SHOWING_INTERSTITIAL until
        // setIsShowingInterstitial is called. That setter, and getInterstitialAdState, rely on
        // this relay existing.
        interstitialAdStateRelay = BehaviorRelay.create();
        interstitialAdStateRelay.call(InterstitialAdState.NOT_SHOWING_INTERSTITIAL);

        // The activity relay has no initial value, so its observers get nothing until the first
        // setCurrentActivity. The gameboard relay starts at false.
        currentActivityRelay = BehaviorRelay.create();
        onGameboardRelay = BehaviorRelay.create(false);
    }

    @SuppressLint("NewApi")
    @Override
    public void onPostInitialize() {
        super.onPostInitialize();
        // The startup task runs on a background thread, while the native setup below goes on here
        // in call order.
        UIUtils.runOnBackgroundThread(new StartupTaskRunnable(this));

        // The JNI context has to be set before the native game board wrapper is created and before
        // the game logic callbacks are called.
        Words2Callbacks.setJniContext(this);

        Cocos2dxHelper.initWithApplication(this);

        Words2Callbacks.createGameBoardWrapper();
        GameLogicCallbacks.InitGameBoardLoc();
        // The letter bag is built from the alphabet summary that the native game logic reports, so
        // it needs the board set up just above.
        LetterBag.initFromAlphabetsSummary(GameLogicCallbacks.getAlphabetsSummary());

        // Last step: sets the flag and wakes every thread blocked in waitForCocosInit, so waiters
        // only continue after all the native setup above is done.
        Words2Application.getInstance().onCocosInit();
    }

    @Override
    public void onCreate() {
        // Everything before super.onCreate gets objects ready that the base class's startup may
        // need: the bus, the metrics manager, the React Native helper and the store SKU.
        eventBus = new EventBus();

        performanceMetricsManager = new WFPerformanceMetricsManager(this, eventBus);

        // Initialize React Native
        mRNHelper = new RNHelper(this, eventBus);

        // The installer name can be null, for example for a sideloaded install; that case, and any
        // installer not starting with "com.amazon", keeps the Google Play default.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        if (installerPackageName != null && installerPackageName.startsWith("com.amazon")) {
            appSku = AppSku.AmazonAppstoreFree;
        }

        // Only after this call are the dependency component, user center and push manager used
        // below.
        super.onCreate();


        // Initialize Dagger components so that subsequent calls to provide*() should be fast.
        getWords2DxComponent().provideSettingsManager();
        getWords2DxComponent().provideReferralsManager();

        // From here on, getFragmentDxHelper returns a helper; before this call it returns null.
        initFragmentDxHelper();

        getWords2DxComponent().providePermissionManager();

        mRequestFreshnessService = new RequestFreshnessService(getWords2DxComponent().provideServerTime());

        // A VM policy built with no detections enabled replaces any earlier one, so nothing is
        // detected at the VM level.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        // Crash-report metadata about the default language and Facebook session is added only when
        // a user is logged in.
        if (getUserCenter().hasLoggedInUser()) {
            String defaultLangString = LocalizationManager.getDefaultLanguageStringForLocalUser();
            Bugsnag.addMetadata("metadata", "default_language", defaultLangString);

            boolean isConnected = facebookManager.isSessionValid();
            Bugsnag.addMetadata("metadata", "fb_connected", isConnected );
        }

        // Adds the installed version of the "com.android.chrome" package to crash metadata; if
        // that package is missing, nothing is recorded.
        PackageInfo chromeInfo;
        try {
            chromeInfo = getPackageManager().getPackageInfo("com.android.chrome", 0);
            if (chromeInfo != null) {
                Bugsnag.addMetadata("metadata", "chrome_version", chromeInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing. This is a best-effort operation to report the installed Chrome version.
        }

        // These seven event types are handled from the start. USER_LOGGED_IN, APP_FOREGROUNDED and
        // the two EOS assignment events are handled in onEventDispatched only if registered
        // elsewhere; this class registers APP_FOREGROUNDED on AUTH_CONTEXT_SET and the EOS events
        // after an anonymous session.
        eventBus.registerEvent(Event.Type.APP_ON_GAMEBOARD, this);
        eventBus.registerEvent(Event.Type.APP_OFF_GAMEBOARD, this);
        eventBus.registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.APP_ON_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
        eventBus.registerEvent(Event.Type.PN_TOKEN_CHANGED, this);

        UserPreferences prefs = getUserCenter().getUserPreferences();
        String regId = pushNotifManager.getPushNotifRegistrationId();

        // A stored push token is sent to Appboy only once: a non-empty token with the "registered"
        // preference not yet set. After that, only PN_TOKEN_CHANGED sends it again.
        if (!TextUtils.isEmpty(regId) && !prefs.getPnTokenRegisteredWithBraze()) {
            Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(regId);
            prefs.setPnTokenRegisteredWithBraze();
        }
    }

    /**
     * Ads are set up when a user exists, unless the user has permanent no-ads and no ad prestitial
     * is due. For example, permanent no-ads with a prestitial due still gives true, while
     * permanent no-ads with no prestitial gives false.
     */
    public boolean shouldInitMobileAds() {
        return !(hasPermanentNoAds() && !getAdsPrestitialStateManager().shouldShowAdPrestitial()) && getUserCenter().hasUser();
    }

    @Override
    public void attachBaseContext(Context base)
    {
        // MultiDex.install runs after the base context is attached and before onCreate, so classes
        // kept in secondary dex files can be loaded during startup.
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    @Override
    public void initZLMC() {
        // The app id is passed as its decimal string, together with the authority suffix from the
        // base class.
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixAppId()), getAuthoritySuffix());
    }

    @Override
    public PushNotifManager createNewPushNotifManager()
    {
        Words2UserCenter userCenter = getUserCenter();
        // ADM is chosen only when the user's preferences say Google is unavailable, the install
        // source is the Amazon appstore, and the ADM class can be loaded. Each other case gets the
        // FCM manager.
        if (!userCenter.getUserPreferences().isGoogleAvailable() && isAmazon()) {
            boolean admAvail = false;
            try {
                // Loading the class by name only checks that the ADM library is on the device.
                // ClassNotFoundException means it is absent.
                Class.forName("com.amazon.device.messaging.ADM");
                admAvail = true;
            } catch (ClassNotFoundException nf) {
                admAvail = false;
            }

            if (admAvail) {
                return W2ComponentProvider.get().provideAdmManager();
            } else {
                return W2ComponentProvider.get().provideFcmManager();
            }
        }

        return W2ComponentProvider.get().provideFcmManager();
    }

    public void pushNotifManagerFallBack() {
        // Swaps an ADM manager for FCM once Google Play services are found. Any other manager is
        // left as it is.
        if (pushNotifManager instanceof AdmManager && Utils.isGooglePlayServicesAvailable(getApplicationContext())) {
            pushNotifManager = W2ComponentProvider.get().provideFcmManager();
        }
    }

    /**
     * Post a runtime exception to be thrown on the UI thread so it doesn't get silently swallowed.
     */
    public void fatalException(final Throwable e) {
        // The caller returns normally. The wrapping RuntimeException is thrown later, when the
        // main looper runs the posted runnable, outside any try block of the caller.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                throw new RuntimeException(e);
            }
        });
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public void onEventDispatched(Event event)
    {
        // Event types not listed here fall to the default case and are ignored.
        switch(event.getEventType())
        {
            case APP_ON_GAMEBOARD:
                // The field and the relay are updated together, so synchronous readers and relay
                // observers see the same state.
                onGameboard = true;
                onGameboardRelay.call(true);
                break;

            case APP_OFF_GAMEBOARD:
                onGameboard = false;
                onGameboardRelay.call(false);
                break;

            case APP_OFF_CHATWINDOW:
                // A null conversation id is what isInChatFragment and isInConversation treat as
                // "no chat open".
                conversationId = null;
                break;

            case APP_ON_CHATWINDOW:
                // The event must be a ParametizedEvent whose parameter is the conversation id
                // string; anything else fails the casts.
                conversationId = (String)((ParametizedEvent)event).getParamObject();
                break;

            // Registers for push and starts the old economy migration. It then deregisters, so a
            // later login event reaches this handler again only if someone registers for it anew.
            case USER_LOGGED_IN:
                // Setup push notifications only on login or if successful login already happened.
                getPushNotifManager().registerPushNotif(getApplicationContext());
                // The old economy starts for the user who logged in, as at a start with a user.
                migrateUser();
                eventBus.deregisterEvent(Event.Type.USER_LOGGED_IN, this);
                break;
            // Unlike the guarded check in onCreate, a token change always sends the current token
            // to Appboy and then sets the preference flag.
            case PN_TOKEN_CHANGED:
                String regId = pushNotifManager.getPushNotifRegistrationId();
                Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(regId);
                getUserCenter().getUserPreferences().setPnTokenRegisteredWithBraze();
                break;
            // Only dispatched here after AUTH_CONTEXT_SET has registered for it; it runs the
            // warm-launch EOS update and tells the native side about the warm launch.
            case APP_FOREGROUNDED:
                updateWarmLaunchEOSOptimizations();
                Words2Callbacks.onWarmLaunch();
                break;

            case APP_BACKGROUNDED:
                // A cold-boot timing still running when the app goes to the background is dropped
                // rather than finished.
                if (performanceMetricsManager.isTimingActive("analytics_load_time", "cold_boot")) {
                    performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");
                }
                break;

            // Runs the cold-launch EOS update, marks the app as foregrounded, and from then on
            // also handles APP_FOREGROUNDED.
            case AUTH_CONTEXT_SET:
                updateEOSOptimizations();
                appForegrounded.set(true);
                eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
                break;

            case EOS_ASSIGN_SUCCEEDED:
            case EOS_ASSIGN_FAILED:
                // Pre-auth experiment assignment is finished
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                // Whichever outcome arrives first ends the wait: both registrations are removed,
                // so a second outcome is ignored, and the flag read by
                // hasFetchedPreAuthExperiments becomes true.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);
                fetchedPreAuthExperiments = true;
                break;

            default:
                break;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Leaves a crash-report breadcrumb naming the callback and the trim level before passing
        // the call on.
        HashMap meta = CommonUtils.singletonMap("callback", "onTrimMemory");
        meta.put("level", String.valueOf(level));

        Bugsnag.leaveBreadcrumb("Words2Application", meta, BreadcrumbType.MANUAL);
        super.onTrimMemory(level);
        // Trim levels are ordered, so any level at or above TRIM_MEMORY_RUNNING_LOW (10) frees
        // image loader memory. TRIM_MEMORY_UI_HIDDEN (20) does, while TRIM_MEMORY_RUNNING_MODERATE
        // (5) does not.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            ImageLoaderManager imageLoader = getWords2DxComponent().provideImageLoaderManager();
            if (imageLoader != null) {
                imageLoader.onLowMemory();
            }
        }
    }

    @Override
    public void reportOnceASessionData() {
        // Sends build SKU, locale and UI language counts, then the game list session event with
        // false.
        Words2ZTrackHelper.getInstance().countBuildInfo("sku", getApplicationContext());
        Words2ZTrackHelper.getInstance().countLocaleInfo();
        Words2ZTrackHelper.getInstance().countUILanguageInfo();
        getGameCenter().zTrackSessionTrackGamelist(false);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onCocosInit() {
        // The flag is set and all waiters are woken while holding the lock, so a waiter between
        // its check and its wait cannot miss the change.
        synchronized (cocosInitLock) {
            cocosInitLock[0] = true;
            cocosInitLock.notifyAll();
        }
    }

    /**
     * Returns at once if the flag is already set. Otherwise it waits on the lock and checks the
     * flag again after each wake-up. An interrupt does not end the wait; it just loops. It must
     * not be called on the thread that will later run onPostInitialize, since only that run sets
     * the flag.
     */
    public void waitForCocosInit() {
        if (cocosInitLock[0]) return;

        synchronized (cocosInitLock) {
            while (!cocosInitLock[0]) {
                try {
                    cocosInitLock.wait();
                } catch (InterruptedException e) {
                    // ignore.
                }
            }
        }
    }

    public int getHeaderOffsetHeight() {
        // Fixed 47dp value from the shared metrics, whatever the device or orientation.
        return Words2UXMetrics.fortySevenDpAlt;
    }

    @Override
    public void onRegisterSounds() {
        try {
            // Each id maps to an audio asset path, and ids 1201 and 1202 share one file. All
            // registrations sit in one try, so a failure on one sound skips all of the sounds
            // after it.
            audioManager.registerSound(1201, "Audio/Lightbulb_02.ogg");
            audioManager.registerSound(1202, "Audio/Lightbulb_02.ogg");
            audioManager.registerSound(1200, "Audio/NAV_Screen_Swipe.ogg");
            audioManager.registerSound(1203, "Audio/nudge_button.ogg");
            audioManager.registerSound(10000, "Audio/mystery_box_loop.ogg");
            audioManager.registerSound(10001, "Audio/mystery_box_start.ogg");
            audioManager.registerSound(10002, "Audio/mystery_box_blink_off.ogg");
            audioManager.registerSound(10003, "Audio/mystery_box_blink_on.ogg");
            audioManager.registerSound(10004, "Audio/mystery_box_open.ogg");
            audioManager.registerSound(10005, "Audio/solo_series_stars_count.ogg");
            audioManager.registerSound(10006, "Audio/solo_series_star_swoosh_1.ogg");
            audioManager.registerSound(10007, "Audio/solo_series_star_swoosh_2.ogg");
            audioManager.registerSound(10008, "Audio/solo_series_star_swoosh_3.ogg");
            audioManager.registerSound(10009, "Audio/solo_series_star_1.ogg");
            audioManager.registerSound(10010, "Audio/solo_series_star_2.ogg");
            audioManager.registerSound(10011, "Audio/solo_series_star_3.ogg");
            audioManager.registerSound(10012, "Audio/solo_series_cell_unlock.ogg");
            audioManager.registerSound(910, "Audio/username_search.ogg");
        } catch (IllegalArgumentException e) {
            caughtException(e);
        } catch (IOException e){
            caughtException(e);
        }
    }

    /**
     * Returns null until onPreInitialize has run.
     */
    public static Words2Application getInstance()
    {
        return instance;
    }

    /**
     * Same object as getInstance.
     */
    public static Words2Application getApp()
    {
        return getInstance();
    }

    public boolean isOnGameboard()
    {
        return onGameboard;
    }

    /**
     * A chat window is open between its APP_ON_CHATWINDOW and APP_OFF_CHATWINDOW events.
     */
    public boolean isInChatFragment()
    {
        return conversationId != null;
    }

    /**
     * True while the solo series ladder is on screen (set by the ladder through setOnSoloSeriesLadder).
     */
    public boolean isOnSoloSeriesLadder()
    {
        return onSoloSeriesLadder;
    }

    public void setOnSoloSeriesLadder(boolean onSoloSeriesLadder)
    {
        this.onSoloSeriesLadder = onSoloSeriesLadder;
    }

    /**
     * Applies the current badge count (games on the user's move, unviewed results, unread chats) to the app icon.
     * No phenom packs are held in this generation: they count 0.
     */
    public void updateAppIconBadgeCount()
    {
        getAppIconBadgeManager().setCurrentBadgeCount(BadgingUtils.getBadgeCount(0));
    }

    /**
     * The argument must not be null, since equals is called on it. With no chat open, the stored
     * id is null and the result is false for any id.
     */
    public boolean isInConversation(String conversationId)
    {
        return conversationId.equals(this.conversationId);
    }

    @Override
    public JSONObject getSupportedGameVersions() {
        return Words2Config.getSupportedGameVersions();
    }

    @Override
    public JSONObject getCacheTrimExpression() {
        return Words2Config.getCacheTrimExpression();
    }

    @Override
    public String getApplicationName() {
        return getWords2DxComponent().provideApplicationName();
    }

    public WordsSku getWordsSku()
    {
        // This class always reports Words2, whatever the store SKU or form factor.
        return WordsSku.Words2;
    }

    @Override
    public boolean shouldShowAds() {
        // The three ad checks all defer to the injected adsManager, so they need injection to have
        // happened.
        return adsManager.shouldShowAds();
    }

    @Override
    public boolean shouldShowBannerAds() {
        return adsManager.shouldShowBannerAds();
    }

    @Override
    public boolean hasPermanentNoAds() {
        return adsManager.hasPermanentNoAds();
    }

    public static boolean hasFetchedPreAuthExperiments() {
        // True once an EOS outcome has been handled, or once an anonymous session could not be
        // obtained.
        return fetchedPreAuthExperiments;
    }

    /**
     * Drops both EOS registrations, so a late outcome from an earlier request cannot set the flag,
     * then clears it. It always returns false and needs getInstance to be non-null.
     */
    public static boolean resetHasFetchedPreAuthExperiments() {
        getInstance().eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, getInstance());
        getInstance().eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, getInstance());
        fetchedPreAuthExperiments = false;
        return false;
    }

    public void tryGetAnonymousSessionAndPreAuthExperiments() {
        // With no shared authorization instance, nothing happens: no anonymous user is set and the
        // pre-auth flag keeps its value.
        ZapAnonymousAuthorization anonymousAuthorization = ZapAnonymousAuthorization.getSharedInstance(Integer.toString(getMeldelixAppId()));
        if (anonymousAuthorization == null) {
            return;
        }

        anonymousAuthorization.authenticateAnonymousUser(getApplicationContext(), new CompletionBlock<AnonymousSessionResult>() {
            @Override
            public void onComplete(AnonymousSessionResult result) {
                long userId;
                int snid;
                // A session is used only if both the result and its session are non-null;
                // otherwise the else branch runs.
                if (result != null && result.getSession() != null) {
                    AnonymousSession session = result.getSession();
                    // The zid string is turned into a long for the anonymous user, and the same
                    // string is stored as both zid and user id in the auth context.
                    userId = Long.valueOf(session.getZid());
                    snid = session.getSnid();

                    AuthContext authContext = new AuthContext();
                    authContext.setZid(session.getZid());
                    authContext.setUserId(session.getZid());
                    authContext.setToken(session.getAuthToken());
                    authContext.setAccessTokenExpires(session.getExpiresAt());
                    // The expiry is stored twice: as a number for the access token and as a
                    // decimal string for the anonymous token.
                    authContext.setAnonTokenExpires(Long.toString(session.getExpiresAt()));
                    authContext.setAppId(Integer.toString(Words2Application.this.getMeldelixAppId()));
                    authContext.setSNID(SocialUtil.SNID.Anonymous);
                    ZLMC.getInstance().setAuthContext(authContext);

                    // Pre-auth experiments are done once the EOS assignment succeeds or fails
                    Words2Application.this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, Words2Application.getInstance());
                    // The EOS outcome handlers are registered before the pre-auth update is
                    // requested, so an outcome reported during that request is still handled.
                    Words2Application.this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_FAILED, Words2Application.getInstance());
                    Words2Application.this.updatePreAuthEOSOptimizations();
                } else {
                    // No anonymous session: use a random negative id and skip the pre-auth experiments
                    userId = Words2Application.this.zTrackManager.sessionRandomNegative();
                    // The anonymous user gets a random negative id for this session. The flag is
                    // set at once, because no pre-auth experiments will be assigned.
                    snid = 24;
                    fetchedPreAuthExperiments = true;
                }
                // Both branches end here: the anonymous user is set from whichever id and snid
                // were chosen, and the ztrack mapping is associated with null.
                Words2Application.getInstance().getAuthManager().setAnonymousUser(userId, snid);
                Words2ZTrackHelper.getInstance().ztAssociateMapping(null);
            }

            @Override
            public boolean runOnBackgroundThread() {
                return CompletionBlockUtil.isBlocked(this);
            }
        });
    }

    //Updates EOS optimizations during warm launches
    public abstract void updateWarmLaunchEOSOptimizations();

    //Updates EOS optimizations during cold launches
    public abstract void updateEOSOptimizations();

    /**
     * Requests a fresh assignment of one optimization (after a change that may move the user to
     * another variant), with the warm launch's request settings.
     */
    public void updateSingleOptimization(String optimizationName) {
        // Uses the EOS app id and the ztrack client id. The client id depends on the SKU and the
        // tablet flag, so the request changes with the form factor.
        EOSManager.getInstance().updateOptimizations(getMeldelixAppIdForEos(), getZTrackClientId(),
                false, false, false, null, Collections.singletonList(optimizationName));
    }

    //Updates EOS optimizations before the user logs in
    public abstract void updatePreAuthEOSOptimizations();

    /**
     * Not synchronized: two threads making the first call at the same time could each create a
     * manager, and the last write wins.
     */
    public ActivityManager getActivityManager() {
        if (mActivityManager == null) {
            mActivityManager = onCreateActivityManager();
        }

        return mActivityManager;
    }

    public ActivityManager onCreateActivityManager() {
        // Subclasses can override this factory to supply their own manager; getActivityManager
        // calls it only while no manager is cached.
        return new ActivityManager();
    }

    @NonNull
    public Words2DxComponent getWords2DxComponent() {
        // Despite the annotation, this returns the field as it is, so it is null until the
        // component is assigned.
        return mDxComponent;
    }

    @NonNull
    public W2FragmentDxHelper getFragmentDxHelper() {
        return mFragmentDxHelper;
    }

    public W2SpacerPresenterFactory getSpacerPresenterFactory() {
        // A new factory is made on every call, so presenters from different calls share no factory
        // state.
        return new W2SpacerPresenterFactory();
    }

    public void initFragmentDxHelper() {
        // Called from onCreate after super.onCreate; a later call replaces the helper.
        mFragmentDxHelper = new W2FragmentDxHelper();
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getDapiServerUrl()
    {
        return "https://api.games.example";
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getGameType()
    {
        return "WordGame";
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getGameName()
    {
        return "WordsWithFriends3";
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getHelpshiftApplicationId()
    {
        // The three Helpshift getters return null, so this class supplies no Helpshift
        // configuration.
        return null;
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getHelpshiftAPIKey()
    {
        return null;
    }

    @Override
    public String getHelpshiftAppName()
    {
        return null;
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getGWFServerUrl()
    {
        return "https://api.games.example/gwf/";
    }

    public String getManageBlockUsersBaseUrl() {
        return "http://portal.example";
    }

    public String getManageBlockUsersUrl() {
        return String.format("%1$s%2$s&locale=%3$s", "http://portal.example", "/account/block_opponents?mobile=1", LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
    }

    public String getReportUserBaseUrl() {
        return "http://portal.example";
    }

    public String getReportUserUrl() {
        // Same pattern as the block-users URL, with the abuse-report path.
        return String.format("%1$s%2$s&locale=%3$s", "http://portal.example", "/account/abuse_reports?mobile=1", LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getForcedUpgradeUrl(boolean isMarketUpgrade)
    {
        // Both choices go through getJumpUrl on the GWF server URL; only the jump name differs
        // between a market upgrade and a forced upgrade.
        return (isMarketUpgrade ? getJumpUrl(getGWFServerUrl() + "/jumps/market_upgrade") : getJumpUrl(getGWFServerUrl() + "/jumps/force_upgrade"));
    }

    public String getAppTrackingPrivacyUrl() {
        String baseUrl = this.getGWFServerUrl() + "/jumps/app_tracking_info";
        // The help parameters start with "&", so they extend the query of the jump URL. With no
        // user, nothing is added.
        return getJumpUrl(baseUrl) + this.getHelpUrlParams();
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getFacebookUrl()
    {
        return "http://apps.facebook.com/examplegame";
    }

    /**
     {@inheritDoc}
     */

    @Override
    public int getMeldelixAppId() {
        return 5003741;
    }

    public int getMeldelixAppIdForEos() {
        // EOS requests use this accessor; here it returns the same value as getMeldelixAppId.
        return 5003741;
    }

    @Override
    public int getMeldelixWordsAppId()
    {
        return 5002535;
    }

    /**
     {@inheritDoc}
     */

    @Override
    public int getZTrackClientId() {
        // The client id comes from getAppSku, so the same install can report a different id on a
        // tablet than on a phone.
        return getAppSku().getClientId();
    }

    @Override
    public String getFacebookAppId()
    {
        return "YOUR_FACEBOOK_APP_ID";
    }

    /**
     {@inheritDoc}
     */

    @Override
    public int getCoerceGameId() {
        // Not used in Words2 right now, but the getter still needs a return value.
        return -1;
    }


    @Override
    public WFApplication.AppSku getAppSku() {
        // The first two SKUs follow the device's form factor
        int ordinal = appSku.ordinal();
        // Depends on the order of the AppSku enum: ordinals 0 and 1 are replaced by the phone or
        // tablet Google Play SKU, and any SKU with ordinal 2 or more is returned as stored.
        // Reordering the enum changes which SKUs are remapped.
        if (ordinal != 0 && ordinal != 1) {
            return appSku;
        }
        return isTablet() ? WFApplication.AppSku.GooglePlayStoreFreeTablet : WFApplication.AppSku.GooglePlayStoreFree;
    }

    public boolean isAmazon() {
        // Reads the install source from getAppSku, so it reflects the installer check in onCreate.
        return getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore;
    }

    public boolean isAppInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        // Starts as true and is cleared only when the package manager throws
        // NameNotFoundException.
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public String getScreenshot2MailRecipient()
    {
        return "support@games.example";
    }

    public String getHelpUrl()
    {
        String baseUrl = getGWFServerUrl() + "/jumps/support";
        return getJumpUrl(baseUrl) + getHelpUrlParams();
    }

    /**
     * Builds "&key=value" pairs for the support URL, or returns an empty string when there is no
     * user. The display name is split at its last space. "A B C" gives FirstName "A B" and
     * LastName "C", while "A" gives only FirstName "A". The uid is the Facebook id when Facebook
     * is attached, otherwise the user id.
     */
    public String getHelpUrlParams()
    {
        StringBuilder params = new StringBuilder();

        String firstName = "";
        String lastName = "";

        long uid;
        User user;

        try {
            user = getUserCenter().getUser();
            if(user == null) {
                return "";
            }
        } catch (UserNotFoundException e) {
            // return right away when there's no user after reinstall
            return "";
        }

        boolean isFacebook = facebookManager.isFacebookAttached();

        String displayName = user.getDisplayName();
        int spacePos = displayName.lastIndexOf(" ");
        if(spacePos == -1) {
            firstName = displayName;
        } else {
            firstName = displayName.substring(0, spacePos);
            lastName = displayName.substring(spacePos+1);
        }
        uid = isFacebook ? user.getFacebookId() : user.getUserId();

        params.append("&locale=").append(LocalizationManager.getDeviceUIGameLanguageCode());
        params.append("&uid=").append(Long.toString(uid));
        params.append("&isFB=").append(Boolean.toString(isFacebook));
        params.append("&CsLayoutId=").append("WEB_MOBILE");
        params.append("&CsAppTypeId=").append("ANDROID_APP");
        params.append("&CsTargetId=").append("CONTACT_US");
        params.append("&FirstName=").append(URLEncoder.encode(firstName));
        // LastName is added only when the display name had a space, so a one-word name sends no
        // LastName at all.
        if (spacePos != -1) {
            params.append("&LastName=").append(URLEncoder.encode(lastName));
        }
        params.append("&CsDeviceModel=").append(CurrentDevice.getModel());
        params.append("&ClientOS=").append(CurrentDevice.getOperatingSystem());
        params.append("&ClientOSVersion=").append(CurrentDevice.getOSVersion());
        try {
            // If the app's own package info cannot be found, the build version is left out and the
            // rest is still returned.
            params.append("&GameBuildVersion=" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {

        }

        return params.toString();
    }

    @Override
    public String getServerConfigUrl() {
        return getGWFServerUrl() + "/jumps/config";
    }

    public String getInviteSMSUrl() {
        // The three invite URLs are the same string, ending in "sendkey=", so callers append the
        // key.
        return "http://game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    public String getInviteDownloadUrl() {
        return "http://game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    public String getInvitePlayUrl() {
        return "http://game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    /**
     {@inheritDoc}
     */

    @Override
    public String getNetworkAccountRoute() {
        return "networkaccount";
    }

    // Action to launch when a non-logged-in user tries to access an API.
    public String getUnauthorizedAccessAction()
    {
        // The broadcast action is the app's package name plus ".user_deauthorized"; logout sends
        // it.
        return ApplicationUtils.getPackageName(this) + ".user_deauthorized";
    }

    public void logout()
    {
        // When offline, logout does nothing at all: no flag, no broadcast and no config or EOS
        // reset.
        if (!getConnectivityManager().isConnected()) {
            return;
        }

        // The logout flag is saved before the broadcast, so receivers of the broadcast can already
        // see it.
        getWords2DxComponent().provideConfigManager().setBoolean("flag_logout", true);

        // Make the app behave like it was logged out immediately
        Intent i = new Intent(getUnauthorizedAccessAction());
        sendBroadcast(i);

        Config.onLogOut();
        EOSManager.getInstance().onLogOut();
    }

    @Override
    public Words2UXBaseActivity getCurrentActivity()
    {
        return currentActivity;
    }

    public Observable<Words2UXBaseActivity> getCurrentActivityObservable() //Observable of the current activity.
    {
        // Delivered on the main thread.
        return currentActivityRelay.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> getOnGameBoardObservable() //Observable of the on-gameboard state.
    {
        // Same main-thread delivery as the current-activity observable, starting from the relay's
        // last value.
        return onGameboardRelay.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InterstitialAdState> getInterstitialAdState() {
        // Returns the relay itself without observeOn, so observers are called on the thread that
        // calls setIsShowingInterstitial.
        return interstitialAdStateRelay;
    }

    public void setCurrentActivity(Words2UXBaseActivity activity)
    {
        // The field is updated before the relay emits, so an observer that calls
        // getCurrentActivity sees the new value.
        currentActivity = activity;
        currentActivityRelay.call(currentActivity);
    }

    public int isGoogleAvailable()
    {
        // Returns the Play services status code, not a boolean: ConnectionResult.SUCCESS (0) means
        // available.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIsTablet(boolean isTablet)
    {
        tablet = isTablet;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIsSmallTablet(boolean smallTablet)
    {
        this.smallTablet = smallTablet;
    }

    public boolean isTablet()
    {
        return tablet;
    }

    public boolean isSmallTablet() { return smallTablet; }

    /**
     * True only for a tablet that the diagonal check in onPreInitialize did not mark as small.
     */
    public boolean isLargeTablet() { return tablet && !smallTablet; }

    /**
     * Whether or not the app is currently being viewed in landscape orientation
     */
    public boolean isLandscape() {
        // Reads the current configuration on each call, so the result follows rotation.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isWords3UI() { return true; }

    @Override
    public String getBuildInformation() {
        return "41";
    }

    @Override
    public boolean isProdServer(String configJsonUrl) {
        return configJsonUrl.startsWith("https://api.games.example/gwf/") ||
                configJsonUrl.startsWith("https://http2.api.games.example/gwf/");
    }

    @Override
    public String getTabletBannerAdSlotName() {
        return "MOB_WWF2_BAN_300x250";
    }

    @Override
    public String getMobileAdsBannerTopAdSlotName() {
        return "MOB_WWF2_BAN";
    }

    @Override
    public String getMobileAdsBannerAdSlotName() {
        return "MOB_WWF2_BAN";
    }

    public String getMobileAdsCommunityBannerAdSlotName() {
        return "MOB_WWF2_BAN_COMM";
    }

    @Override
    public String getMobileAdsInterstitialAdSlotName() {
        // A null or empty override falls back to the default slot. The video slot below ignores
        // the override.
        if(!TextUtils.isEmpty(interstitialAdSlotOverride)){
            return interstitialAdSlotOverride;
        } else {
            return "MOB_WWF2_I12";
        }
    }

    //adSlotName to use for interstitial video
    @Override
    public String getMobileAdsInterstitialVideoAdSlotName() {
        return "MOB_WWF2_I12";
    }

    //adSlotName to use for rewarded ad
    @Override
    public String getMobileAdsRewardedAdSlotName() {
        // As with interstitials, a null or empty override means the default rewarded slot.
        if(!TextUtils.isEmpty(rewardedAdSlotOverride)){
            return rewardedAdSlotOverride;
        } else {
            return "MOB_WWF2_RWD";
        }
    }

    public AdsDelegate getMobileAdsDelegate() {
        // A fresh default delegate is created on every call.
        return ZADEAdManager.createDefaultAdsDelegate();
    }

    //Ad logic below
    public String interstitialAdSlotOverride = null;
    public String rewardedAdSlotOverride = null;

    public enum InterstitialAdState {
        NOT_SHOWING_INTERSTITIAL,
        SHOWING_INTERSTITIAL
    }

    public void setIsShowingInterstitial(boolean showingInterstitial){
        // The field and the relay are updated together. The relay must already exist, so this only
        // works after onInitialize.
        this.showingInterstitial = showingInterstitial;
        interstitialAdStateRelay.call(showingInterstitial ? InterstitialAdState.SHOWING_INTERSTITIAL : InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
    }

    public boolean isShowingInterstitial(){
        return showingInterstitial;
    }

    public void setMobileAdsInterstitialAdSlotOverrideName(String interstitialAdSlotOverride){
        this.interstitialAdSlotOverride = interstitialAdSlotOverride;
    }

    public void setMobileAdsRewardedAdSlotOverrideName(String rewardedAdSlotOverride){
        this.rewardedAdSlotOverride = rewardedAdSlotOverride;
    }

    public synchronized void initMobileAdsIfNecessary() {
        // Does nothing while canInitMobileAds is false, its initial value. Otherwise it posts an
        // AdsInitializer to the UI thread, so the caller, such as the migration listener, does not
        // wait for ad setup.
        if (!canInitMobileAds) {
            return;
        }

        UIUtils.runOnUIThread(new AdsInitializer(this));
    }
}
