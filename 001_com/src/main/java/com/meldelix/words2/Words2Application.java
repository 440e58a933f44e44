/*
 * Acts as the process-wide Application that boots the word game and holds app-level state for the
 * rest of the code. onCreate sets up crash reporting, the default uncaught-exception handler, the
 * event bus and performance metrics before super.onCreate, because initDxComponent passes those
 * objects into the dependency graph; most getters then read from that graph. The init hooks run
 * the native engine setup, and waitForCocosInit blocks callers until onPostInitialize has finished
 * it. The preferences file "wwft_crash_info" is written when the app crashes and read back on the
 * next start. onEventDispatched keeps gameboard, chat and authentication flags current.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.W2FragmentDxHelper;
import com.meldelix.wwf3.Words2AppDxModule;
import com.meldelix.wwf3.Words2Constants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;
import com.crashlytics.android.core.CrashlyticsListener;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.AdsTrackDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.zlmc.client.AuthContext;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.sdk.zlmc.experiment.ZLMCExperimentManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.toybox.utils.badging.AppIconBadgeManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.badge.BadgeDxModule;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wfframework.challenge.ChallengeDxModule;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.EconomyDxModule;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.EOSOptimizations;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryDxModule;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.performancemetrics.WFPerformanceMetricsManager;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.GameMigrator;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.eos.Words2EOSOptimizations;
import com.meldelix.words2.eos.WordsEOSOptimizations;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.managers.Words2IAPManager;
import com.meldelix.words2.receivers.ConnectivityChangeReceiver;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.s2m.Screenshot2MailManager;
import com.meldelix.words2.ui.ads.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.apptracking.domain.AppTrackingManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.ui.game.Words2GameDataFactory;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.utils.BadgingUtils;
import com.meldelix.words2.utils.LetterBag;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class Words2Application extends WFApplication implements EventBus.IEventHandler, Thread.UncaughtExceptionHandler {
    /**
     * Argument vector that the one-off background task started on EXPERIMENTS_REFRESHED passes to
     * Words2Bindings.dumpLogCat. It is set in the static block: threadtime output format, with
     * "*:S" silencing every tag not named before it.
     */
    static final String[] LOGCAT_COMMAND;
    /**
     * Static so hasFetchedPreAuthExperiments can be read without an instance.
     * tryGetAnonymousSessionAndPreAuthExperiments sets it to true when the anonymous experiment
     * fetch ends with an error, a cancel or a completion, or at once when no anonymous session
     * came back.
     */
    protected static boolean fetchedPreAuthExperiments;
    /**
     * Taken from SystemClock.elapsedRealtime in the static block, so it marks class load rather
     * than onCreate, and it is monotonic, not wall-clock time.
     */
    public static long appStartTime;
    private static final DLog.DLogCategory LOG_CATEGORY;
    /**
     * Assigned in onPreInitialize, not in the constructor, so getInstance and getApp return null
     * until that hook has run.
     */
    private static Words2Application sInstance;
    private static final String TAG;
    /**
     * The Runnable is built in the constructor but only runs after onPostInitialize calls
     * submit(). It reads the user center, game center and injected audioManager, so the dependency
     * graph must exist by then.
     */
    private final TaskManager.TaskToken postInitializeToken;
    /**
     * Created and seeded in onInitialize. Because a BehaviorRelay replays its latest value, every
     * subscriber receives the current interstitial state at once. setIsShowingInterstitial needs
     * onInitialize to have run, since the relay is null until then.
     */
    BehaviorRelay<InterstitialAdState> interstitialAdStateRelay;
    /**
     * Created in onCreate before super.onCreate so the metrics manager and Words2AppDxModule
     * receive the same instance.
     */
    protected EventBus eventBus;
    /**
     * Filled by dxComponent.inject(this) at the end of initDxComponent and null before that.
     * onRegisterSounds and the post-initialize task call it.
     */
    @Inject
    AudioManager audioManager;
    /**
     * Set by initFragmentDxHelper in onCreate after super.onCreate, so getFragmentDxHelper returns
     * null before then.
     */
    protected W2FragmentDxHelper fragmentDxHelper;
    /**
     * Created lazily by getActivityManager through the overridable onCreateActivityManager hook.
     */
    protected ActivityManager activityManager;
    /**
     * Created lazily by getFragmentManager through the overridable createFragmentManager hook.
     */
    protected FragmentManager fragmentManager;
    /**
     * Injected in initDxComponent and read by isUpgradeRequired.
     */
    @Inject
    IUtilityCenter utilityCenter;
    /**
     * Injected in initDxComponent and handed out by getEconomyManager. The older economy manager
     * used for migration comes from getOldEconomyManager instead.
     */
    @Inject
    EconomyManager economyManager;
    /**
     * Injected. getHelpUrlParams asks it whether a Facebook account is attached, which picks the
     * uid it sends.
     */
    @Inject
    Words2HttpRemoteService httpRemoteService;
    private Screenshot2MailManager screenshot2MailManager;
    /**
     * Injected and exposed unchanged through getGameDataFactory.
     */
    @Inject
    Words2GameDataFactory gameDataFactory;
    /**
     * Built once in initDxComponent. Many getters below dereference it directly and would throw a
     * NullPointerException if called before it exists.
     */
    protected Words2DxComponent dxComponent;
    /**
     * Created in onCreate, where the analytics-load and cold-boot timings begin. The
     * post-initialize task invalidates those timings when no user is found, and records a crash
     * when crash info from the last run is present.
     */
    protected WFPerformanceMetricsManager performanceMetricsManager;
    /**
     * Injected and returned as is by getReactFriendsManager.
     */
    @Inject
    protected ReactFriendsManager reactFriendsManager;
    /**
     * Created on first call to getInstallTracker. onInitialize calls that getter early so the
     * tracker exists before the anonymous-session callback uses it.
     */
    private Words2InstallTracker installTracker;
    /**
     * elapsedRealtime of the last warm-launch EOS update. It starts at 0, so the first staleness
     * check measures from device boot.
     */
    protected long lastWarmLaunchTime;
    /**
     * Read from the isTablet boolean resource in onPreInitialize. It stays false if that resource
     * is missing.
     */
    private boolean isTablet;
    /**
     * Only computed when isTablet is true, so a phone always reports false here.
     */
    private boolean isSmallTablet;
    /**
     * One-element array that serves as both the "engine ready" flag and the monitor for
     * waitForCocosInit and onCocosInit. Once set to true it is never reset.
     */
    private final boolean[] cocosInitLatch;
    /**
     * Defaults to the Google Play free SKU. onCreate switches it to the Amazon SKU before
     * super.onCreate, based on the installer package. getAppSku then maps the Google variants to
     * phone or tablet.
     */
    protected WFApplication.AppSku appSku;
    /**
     * The handler that was installed before onCreate replaced it with this object.
     * uncaughtException forwards every crash except finalize() timeouts to it.
     */
    private Thread.UncaughtExceptionHandler previousExceptionHandler;
    private MemoryLeakMonitor memoryLeakMonitor;
    /**
     * Atomic because the AUTH_CONTEXT_SET event sets it and updateWarmLaunchEOSOptimizations reads
     * it, and these can run on different threads. Warm-launch updates are skipped until it is
     * true.
     */
    protected AtomicBoolean authenticated;
    /**
     * Holds the parameter of the last APP_ON_CHATWINDOW event and is cleared to null on
     * APP_OFF_CHATWINDOW.
     */
    private String currentConversationId;
    private boolean onGameboard;
    private boolean inChatFragment;
    /**
     * Set by activities through setCurrentActivity. It may still point to an activity that has
     * finished if nothing clears it.
     */
    private Words2UXBaseActivity currentActivity;
    /**
     * Kept in step with interstitialAdStateRelay by setIsShowingInterstitial, so both the polling
     * getter and the observable agree.
     */
    private boolean showingInterstitial;
    /**
     * When null or empty, getMobileAdsInterstitialAdSlotName falls back to the default
     * interstitial slot.
     */
    protected String mobileAdsInterstitialSlotOverride;
    /**
     * Becomes true at most once, on the first EXPERIMENTS_REFRESHED event on a device whose
     * version equals Lollipop. It is mirrored to Crashlytics both at onCreate and when it flips.
     */
    private boolean nativeCanvasFixEnabled;
    /**
     * Guards hookLibHWUIAssert so onCreate installs that native hook no more than once per
     * instance.
     */
    private boolean hwuiAssertHooked;
    /**
     * Stays non-null after the first EXPERIMENTS_REFRESHED event, which stops later refresh events
     * from starting a second logcat-dump task.
     */
    private AsyncTask<Void, Void, Void> warmLaunchTask;

    /**
     * Only assigns defaults and builds the post-initialize task here. The task's body runs much
     * later, when onPostInitialize submits it.
     */
    public Words2Application() {
        this.isTablet = false;
        this.isSmallTablet = false;
        this.cocosInitLatch = new boolean[]{false};
        this.appSku = WFApplication.AppSku.GooglePlayStoreFree;
        this.memoryLeakMonitor = new MemoryLeakMonitor();
        this.authenticated = new AtomicBoolean(false);
        this.currentActivity = null;
        this.mobileAdsInterstitialSlotOverride = null;
        this.nativeCanvasFixEnabled = false;
        this.hwuiAssertHooked = false;
        this.warmLaunchTask = null;
        // The task's steps run in order: language tracking (or timing invalidation when there is
        // no user), a game-center observer, the IAP singleton, user migration, reporting a crash
        // from the previous run, and the sound preference.
        this.postInitializeToken = new TaskManager.TaskToken<>("onPostInitialize", TaskManager.Priority.NORM,
                TaskManager.Strategy.QUEUE, new Runnable() {
            @Override
            public final void run() {
                User user = null;
                // getUser can still throw after hasLoggedInUser returns true. The exception is
                // reported and user stays null, so control falls into the branch that invalidates
                // timings.
                if (Words2Application.this.getUserCenter().hasLoggedInUser()) {
                    try {
                        user = Words2Application.this.getUserCenter().getUser();
                    } catch (UserNotFoundException e) {
                        getInstance().caughtException(e);
                    }
                }
                if (user != null) {
                    Words2ZTrackHelper.getInstance().ztAssociateLanguage(
                            LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceDefaultGameLanguageCode()));
                    // Counts one "wordlist_enabled" status for each GameLanguage value the user
                    // has enabled, in enum order. For example, a user with two of the languages
                    // enabled produces two countStatus calls and no call for the rest.
                    Game.GameLanguage[] values = Game.GameLanguage.values();
                    List<Game.GameLanguage> supportedEnabledLanguagesForUser =
                            LocalizationManager.getSupportedEnabledLanguagesForUser(user);
                    for (int i = 0; i < values.length; i++) {
                        if (supportedEnabledLanguagesForUser.contains(values[i])) {
                            Words2ZTrackHelper.getInstance().countStatus("wordlist_enabled",
                                    Game.GameLanguage.toLanguageAndCountryCode(values[i]), "yes", null, null, null, null);
                        }
                    }
                } else {
                    // With no usable user, the two timings begun in onCreate are invalidated
                    // instead of being completed.
                    Words2Application.this.performanceMetricsManager
                            .invalidateTiming(WFPerformanceMetricsManager.analyticsLoadTimeMetric,
                                    WFPerformanceMetricsManager.coldBootMetric);
                }
                // The observer stays attached to the game center. Only onRefresh and
                // onSubmitMoveFinished do work; every other callback is empty.
                Words2Application.this.getGameCenter().addObserver(new IGameCenterObserver() {

                    @Override
                    public final void onAllGameActionsSubmitted(long j) {
                    }

                    @Override
                    public final void onGameCreated(Game game) {
                    }

                    @Override
                    public final void onRefresh(Set<Long> set, Set<Long> set2, Set<Long> set3, Set<Long> set4,
                                                LongSparseArray<GameOverReason> longSparseArray, Set<Long> set5,
                                                boolean z) {
                        // A refresh may be the first point where a user exists, and
                        // initMobileAdsIfNecessary requires one. The badge is then synced to
                        // BadgingUtils.getBadgeCount.
                        Words2Application.this.initMobileAdsIfNecessary();
                        Words2Application.this.getAppIconBadgeManager()
                                .setCurrentBadgeCount(BadgingUtils.getBadgeCount());
                    }

                    @Override
                    public final void onRefreshError(AppModelErrorCode appModelErrorCode, String str) {
                    }

                    @Override
                    public final void onRefreshStarted() {
                    }

                    @Override
                    public final void onSubmitMoveError(Move move, AppModelErrorCode appModelErrorCode, String str) {
                    }

                    @Override
                    public final void onSubmitMoveStarted(Move move) {
                    }

                    @Override
                    public final void onSubmitMoveFinished(Move move) {
                        // The badge count changes after every submitted move as well as after a
                        // refresh, so both callbacks reset it.
                        Words2Application.this.getAppIconBadgeManager()
                                .setCurrentBadgeCount(BadgingUtils.getBadgeCount());
                        try {
                            long gameId = move.getGameId();
                            Game.CreateType mapCreateType = Game.CreateType.mapCreateType(
                                    Words2Application.getInstance().getGameCenter().getGame(gameId)
                                            .getCreateTypeString());
                            List<Move> moves =
                                    Words2Application.getInstance().getLocalStorage().getMoves(gameId);
                            // The negated expression is true when the move is a game-over, draw or
                            // resign move and the game's create type is solo mode. For example, a
                            // resign in a solo game simulates the whole game and reports the score
                            // differential, while an ordinary tile move skips this block.
                            if (!(!move.isGameOverMove() && !move.isDrawMove()
                                    && !move.isResignMove()) && Words2Config
                                    .isSoloModeGame(mapCreateType)) {
                                GameLogicCallbacks.MoveSimulationResult simulateEntireGame
                                        = GameLogicCallbacks.simulateEntireGame(gameId);
                                if (Words2Config.isSoloModeGame(mapCreateType)) {
                                    Words2ZTrackHelper.getInstance()
                                            .countSoloPlayDifferential(move,
                                                    simulateEntireGame.currentUserScore,
                                                    simulateEntireGame.opponentScore);
                                }
                            }
                            // Turnaround is counted only for the current user's own moves with at
                            // least two moves stored. The move is compared with the second-to-last
                            // stored move, and integer division truncates to seconds. For example,
                            // a 30,999 ms gap reports "30", and a 999 ms gap reports "0".
                            if (move.getUserId() == Words2Application.this.getUserCenter()
                                    .getUser().getUserId() && moves.size() > 1) {
                                Move move2 =
                                        moves.get(moves.size() - 2);
                                String valueOf = String.valueOf(
                                        (move.getCreatedAt().getTime() - move2.getCreatedAt().getTime())
                                                / 1000);
                                Words2ZTrackHelper.getInstance()
                                        .countMoveTurnaroundTime(valueOf, String.valueOf(gameId));
                            }
                        } catch (GameNotFoundException e) {
                            // Lookup failures are reported but not rethrown, so the observer keeps
                            // handling later moves.
                            Words2Application.this.caughtException(e);
                        } catch (UserNotFoundException e2) {
                            Words2Application.this.caughtException(e2);
                        }
                    }

                    @Override
                    public final void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode appModelErrorCode, String str) {
                    }
                });

                // The returned instance is discarded. The call only makes sure the IAP manager has
                // been created at this point.
                Words2IAPManager.getInstance();
                Words2Application.this.migrateUser();
                // This preferences file is written by uncaughtException (value "1") and
                // ztLogNativeCrash (value "2"). Both keys are removed and committed before the
                // crash is counted, so each stored crash is reported on one start only.
                SharedPreferences sharedPreferences = Words2Application.this.getSharedPreferences("wwft_crash_info", 0);
                if (sharedPreferences.contains("crash_info")) {
                    String string = sharedPreferences.getString("crash_info", null);
                    // Defaults to "1", the Java-crash value, when crash_info exists without
                    // crash_value.
                    String string2 = sharedPreferences.getString("crash_value", "1");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.remove("crash_info");
                    if (sharedPreferences.contains("crash_value")) {
                        edit.remove("crash_value");
                    }
                    edit.commit();
                    Words2ZTrackHelper.getInstance().countCrash(string, string2);
                    Words2Application.this.performanceMetricsManager.recordCrash();
                }
                // Applies the stored sound preference to every sound. This needs the injected
                // audioManager, which initDxComponent has filled in by now.
                Words2Application.this.audioManager.setAllSounds(
                        getInstance().getUserCenter().getUserPreferences().isSoundsEnabled());
            }
        });
    }

    /**
     * Implemented in the "game" native library that the static block loads. onEventDispatched
     * calls it at most once, the first time experiments refresh on a device whose version equals
     * Lollipop.
     */
    private static native void hookGetNativeCanvas();

    /**
     * Implemented in the "game" native library. onCreate calls it once, guarded by
     * hwuiAssertHooked, on any Lollipop version.
     */
    private static native void hookLibHWUIAssert();

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the base context attached, so it must come after
        // super.attachBaseContext. Code in secondary dex files cannot be loaded before it runs.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Blocks the calling thread until onCocosInit has run. It must never be called on the thread
     * that will run onPostInitialize, or that thread waits forever. Interrupts are swallowed and
     * the wait continues.
     */
    public void waitForCocosInit() {
        // Unsynchronized fast path. The flag only ever goes from false to true, so a stale false
        // just leads into the synchronized block, which reads it again under the lock.
        if (!this.cocosInitLatch[0]) {
            synchronized (this.cocosInitLatch) {
                // The loop re-checks the flag after every wakeup, so a spurious wakeup or a
                // swallowed interrupt cannot let the caller through early.
                while (!this.cocosInitLatch[0]) {
                    try {
                        this.cocosInitLatch.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    public void onCocosInit() {
        // Setting the flag and calling notifyAll under the same monitor wakes every waiter, and a
        // thread arriving later sees true without waiting. Calling this more than once has no
        // further effect.
        synchronized (this.cocosInitLatch) {
            this.cocosInitLatch[0] = true;
            this.cocosInitLatch.notifyAll();
        }
    }

    public Words2UXBaseActivity getCurrentActivity() {
        return this.currentActivity;
    }

    public void setCurrentActivity(Words2UXBaseActivity activity) {
        this.currentActivity = activity;
    }

    /**
     * Returns null until onPreInitialize has assigned sInstance.
     */
    public static Words2Application getInstance() {
        return sInstance;
    }

    public static Words2Application getApp() {
        return getInstance();
    }

    /**
     * Public alias that sends any throwable to the base class's caughtException reporting.
     */
    public void reportException(Throwable e) {
        caughtException(e);
    }

    @Override
    protected void onPreInitialize() {
        // sInstance is assigned right after the base hook, before Words2Config.init, so code run
        // by init can already use getInstance.
        super.onPreInitialize();
        sInstance = this;
        Words2Config.init();
        try {
            setIsTablet(getResources().getBoolean(R.bool.isTablet));
            if (isTablet()) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Width and height are converted to inches and compared as a squared diagonal,
                // which avoids a square root. For example, 1200 px at 200 dpi gives 6 in and 1920
                // px at 240 dpi gives 8 in; 36 + 64 = 100 is not below 67.24, so the device is not
                // a small tablet.
                float f = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
                float f2 = ((float) displayMetrics.heightPixels) / displayMetrics.ydpi;
                setIsSmallTablet((f2 * f2) + (f * f) < 67.24f);
            }
        } catch (Resources.NotFoundException e) {
        } catch (NullPointerException e2) {
            getInstance().caughtException(e2);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onInitialize() {
        super.onInitialize();
        // Associates the device's default game language with tracking only when user preferences
        // record that the prestitial app package was ever installed.
        if (getInstance().getUserCenter().getUserPreferences()
                .hasEverInstalled(Words2Config.getAppPresencePackageNameForPrestitial())) {
            Words2ZTrackHelper.getInstance().ztAssociateLanguage(
                    LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceDefaultGameLanguageCode()));
        }
        // Registered with the application context and never unregistered, so the receiver lasts as
        // long as the process.
        registerReceiver(new ConnectivityChangeReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Called for its side effect: it creates the install tracker now, before later code uses
        // it.
        getInstallTracker();
        // The returned listener is not stored here.
        getWords2DxComponent().provideActivityLifecycleListener();
        W2ComponentProvider.get().provideEconomyInitializer().initialize(this);
        // Both coach users, online and offline, are created only when missing, with the same
        // localized display name, so restarts do not duplicate them.
        if (!getLocalStorage().hasUser(Words2Config.getOnlineWordsCoachId())) {
            getLocalStorage().createUser(
                    new User(Words2Config.getOnlineWordsCoachId(), getString(R.string.words_coach_user_name), 1),
                    false);
        }
        if (!getLocalStorage().hasUser(Words2Config.getOfflineWordsCoachId())) {
            getLocalStorage().createUser(
                    new User(Words2Config.getOfflineWordsCoachId(), getString(R.string.words_coach_user_name), 1),
                    false);
        }
        String nukeToken = Words2Config.getNukeToken();
        // The nuke check wins. Periodic cleanup runs only when no nuke is due, the cleanup
        // experiment value equals 2, and more than getDbCleanupInterval milliseconds have passed
        // since the recorded last cleanup.
        if (getLocalStorage().shouldNukeGamesFromLocalStorage(nukeToken)) {
            getLocalStorage().performDBNuke(nukeToken);
        } else if (Words2Config.getDbCleanupExperiment() == 2
                && System.currentTimeMillis() > getUserCenter().getUserPreferences().getLastDbCleanupTime()
                + Words2Config.getDbCleanupInterval()) {
            // All deletes and prunes below run inside one performTransaction call on the local
            // storage.
            WFApplication.getInstance().getLocalStorage().performTransaction(new Runnable() {
                @Override
                public final void run() {
                    try {
                        User user = Words2Application.this.getUserCenter().getUser();
                        ILocalStorage localStorage = Words2Application.this.getLocalStorage();
                        long currentTimeMillis = System.currentTimeMillis();
                        Set<Long> serverGameIds = user.getServerGameIds();
                        // With no server game ids the stale-game deletion is skipped, but
                        // conversation and message pruning still run.
                        if (serverGameIds != null) {
                            List<Long> staleGames = localStorage.getGameStorage().getStaleGames(serverGameIds, true);
                            if (!(staleGames == null || staleGames.isEmpty())) {
                                // The same stale id list drives the game, move and chat deletions,
                                // so no moves or chats are left behind for a deleted game.
                                localStorage.getGameStorage().deleteGames(staleGames);
                                localStorage.getMoveStorage().deleteMovesFromGames(staleGames);
                                localStorage.getChatMessageStorage().deleteChatsFromGames(staleGames);
                            }
                        }
                        // First drops conversations older than the configured number of days, then
                        // trims each remaining conversation to
                        // Config.getMaxConversationMessagesPerConversation messages.
                        localStorage.pruneConversationsByDays(Words2Config.getDbCleanupOldGamesThresholdInDays());
                        for (String conversationId : localStorage.getConversationStorage()
                                .getAllConversationIds()) {
                            localStorage.pruneMessagesFromConversation(conversationId,
                                    Config.getMaxConversationMessagesPerConversation());
                        }
                        // Uses the time taken before the work started, so a slow cleanup does not
                        // push the next one later. If the user lookup throws, the time is not
                        // saved and cleanup is tried again on the next start.
                        Words2Application.this.getUserCenter().getUserPreferences()
                                .setLastDbCleanupTime(currentTimeMillis);
                    } catch (UserNotFoundException e) {
                        Words2Application.this.caughtException(e);
                    }
                }
            });
        }
        // screenshot2MailManager stays null unless the "wf_screenshot2mail" feature is active.
        if (featureManager.isActive("wf_screenshot2mail")) {
            this.screenshot2MailManager =
                    new Screenshot2MailManager(this, W2ComponentProvider.get().provideConfigManager());
            this.screenshot2MailManager.setup();
        }
        this.interstitialAdStateRelay = BehaviorRelay.create();
        // Seeding the relay means subscribers that arrive before any ad is shown still get
        // NOT_SHOWING_INTERSTITIAL.
        this.interstitialAdStateRelay.call(InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
    }

    /**
     * Reports whether the pre-auth experiment fetch has ended, whatever its outcome.
     */
    public static boolean hasFetchedPreAuthExperiments() {
        return fetchedPreAuthExperiments;
    }

    /**
     * Clears the flag so the fetch is reported as pending again. The returned value is always
     * false.
     */
    public static boolean resetHasFetchedPreAuthExperiments() {
        fetchedPreAuthExperiments = false;
        return false;
    }

    /**
     * Does nothing, and leaves the flag as it was, when no shared anonymous-authorization instance
     * exists for the app id. Otherwise the callback picks an anonymous id, and the snid passed
     * with it, from the session or from a fallback. Either way it then registers the anonymous
     * user, clears the tracking mapping and tells the install tracker.
     */
    public void tryGetAnonymousSessionAndPreAuthExperiments() {
        ZapAnonymousAuthorization sharedInstance =
                ZapAnonymousAuthorization.getSharedInstance(Integer.toString(getMeldelixAppId()));
        if (sharedInstance != null) {
            sharedInstance.authenticateAnonymousUser(getApplicationContext(),
                    new CompletionBlock<AnonymousSessionResult>() {
                @Override
                public final void onComplete(AnonymousSessionResult anonymousSessionResult) {
                    long anonymousUserId;
                    int snid;
                    if (anonymousSessionResult != null
                            && anonymousSessionResult.getSession() != null) {
                        AnonymousSession session = anonymousSessionResult.getSession();
                        // The zid string is parsed as a long, so a non-numeric zid throws
                        // NumberFormatException inside the callback.
                        anonymousUserId = Long.valueOf(session.getZid());
                        snid = session.getSnid();
                        // The session's zid serves as both zid and user id. The expiry is stored
                        // twice, as a number and as a string. The context is then installed
                        // globally on ZLMC before experiments are requested.
                        AuthContext authContext = new AuthContext();
                        authContext.setZid(session.getZid());
                        authContext.setUserId(session.getZid());
                        authContext.setToken(session.getAuthToken());
                        authContext.setAccessTokenExpires(session.getExpires());
                        authContext.setAnonTokenExpires(Long.toString(session.getExpires()));
                        authContext.setAppId(Integer.toString(Words2Application.this.getMeldelixAppId()));
                        authContext.setSNID(SocialUtil.SNID.Anonymous);
                        ZLMC.getInstance().setAuthContext(authContext);
                        // All three terminal callbacks set the flag, so it becomes true on error,
                        // cancel or completion. onPostExecute leaves it alone.
                        Config.updateExperimentsDAPIAnonymous(Words2Application.this.getApplicationContext(),
                                anonymousSessionResult.getSession().getAuthToken(), anonymousUserId, new ZLMCExperimentManager.GetExperimentsCallback() {
                            @Override
                            public final void onError(int i, String str) {
                                fetchedPreAuthExperiments = true;
                            }

                            @Override
                            public final void onCancelled() {
                                fetchedPreAuthExperiments = true;
                            }

                            @Override
                            public final void onComplete(List<Experiment> list) {
                                fetchedPreAuthExperiments = true;
                            }

                            @Override
                            public final void onPostExecute(List<Experiment> list) {
                            }

                        });
                        // Requests the pre-auth optimization set using the current app id and the
                        // zTrack client id.
                        EOSManager.getInstance()
                                .updateOptimizations(Words2Application.this.getMeldelixAppId(),
                                        Words2Application.this.getZTrackClientId(),
                                        true, true,
                                        null,
                                        Words2EOSOptimizations.getPreAuthEOSOptimizations());
                    } else {
                        // Without a session, a fresh id from sessionRandomNegative and the fixed
                        // snid 24 are used. The flag is set right away because no experiment fetch
                        // is started.
                        anonymousUserId = Words2Application.this.zTrackManager.sessionRandomNegative();
                        snid = 24;
                        fetchedPreAuthExperiments = true;
                    }
                    Words2Application.getInstance().getAuthManager().setAnonymousUser(anonymousUserId, snid);
                    Words2ZTrackHelper.getInstance().ztAssociateMapping(null);
                    Words2Application.this.getInstallTracker().trackAnonymousSessionEstablished();
                }
            });
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onPostInitialize() {
        super.onPostInitialize();
        // Runs only when the OS is not below JellyBean MR1. The user agent is discarded; only a
        // failure gets reported.
        if (!Utils.isLowerThanJellybeanMR1()) {
            try {
                WebSettings.getDefaultUserAgent(this);
            } catch (Exception e) {
                caughtException(e);
            }
        }
        // The post-initialize task is queued before the native setup below.
        this.postInitializeToken.submit();
        // The order matters: the JNI context comes first, then the engine and the board wrapper,
        // then board localization, then the letter bag built from the engine's alphabet summary.
        // onCocosInit runs only after all of these, so threads waiting in waitForCocosInit see a
        // fully set-up engine.
        Words2Callbacks.setJniContext(this);
        Cocos2dxHelper.initFromFragment(this);
        Words2Callbacks.createGameBoardWrapper();
        GameLogicCallbacks.InitGameBoardLoc();
        LetterBag.initFromAlphabetsSummary(GameLogicCallbacks.getAlphabetsSummary());
        getInstance().onCocosInit();
        // Solo-mode alarms are reset only once the game logic is initialized.
        getInstance().getGameCenter().resetAllSoloModeAlarms();
    }

    public int getHeaderOffsetHeight() {
        return Words2UXMetrics.headerBgHeight;
    }

    public void monitorForLeak(Object o) {
        // Delegates to the monitor created in the constructor, which exists from construction on.
        this.memoryLeakMonitor.monitorForLeak(o);
    }

    public MemoryLeakMonitor getMemoryLeakWatcher() {
        return this.memoryLeakMonitor;
    }

    @Override
    public void onCreate() {
        // When Crashlytics detects a crash from the previous run, this posts a runnable that reads
        // the LAST_INTERSTITIAL_AD JSON from the crash preferences. If the JSON is
        // {"a":"1","b":"2"}, the event "Interstitial Ad Crashes" gets attributes a=1 and b=2. An
        // empty stored string logs nothing, and malformed JSON logs the event with whatever
        // attributes were added before the parse failed.
        CrashlyticsListener crashListener = new CrashlyticsListener() {
            @Override
            public final void crashlyticsDidDetectCrashDuringPreviousExecution() {
                new Handler().post(new Runnable() {
                    @Override
                    public final void run() {
                        SharedPreferences sharedPreferences =
                                getInstance().getSharedPreferences("wwft_crash_info", 0);
                        String string = sharedPreferences.getString("LAST_INTERSTITIAL_AD", "");
                        if (string.length() > 0) {
                            CustomEvent customEvent = new CustomEvent("Interstitial Ad Crashes");
                            try {
                                JSONObject jSONObject = new JSONObject(string);
                                Iterator keys = jSONObject.keys();
                                while (keys.hasNext()) {
                                    String str = (String) keys.next();
                                    customEvent.putCustomAttribute(str, jSONObject.getString(str));
                                }
                            } catch (JSONException e) {
                            }
                            Answers.getInstance().logCustom(customEvent);
                        }
                    }

                });
            }
        };
        // Crash reporting is set up first, so crashes in the rest of onCreate, including
        // super.onCreate, are captured. The NDK kit is added alongside the Java one.
        Fabric.with(this, new Crashlytics.Builder().core(
                new CrashlyticsCore.Builder().disabled(false).listener(crashListener).build()).build(), new CrashlyticsNdk());
        // The existing default handler is saved before this object replaces it, so
        // uncaughtException can chain to it.
        this.previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The event bus and the metrics manager must exist before super.onCreate, because
        // initDxComponent hands both to Words2AppDxModule.
        this.eventBus = new EventBus();
        this.performanceMetricsManager = new WFPerformanceMetricsManager(this, this.eventBus);
        this.performanceMetricsManager.beginTiming(WFPerformanceMetricsManager.analyticsLoadTimeMetric, WFPerformanceMetricsManager.coldBootMetric);
        // The installer package is null for sideloaded installs, which keeps the default Google
        // Play SKU. The SKU is fixed before super.onCreate, because the DI module receives both
        // the SKU and the zTrack client id derived from it.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        if (installerPackageName != null && installerPackageName.startsWith("com.amazon")) {
            this.appSku = WFApplication.AppSku.AmazonAppstoreFree;
        }
        super.onCreate();
        initANRWatchDog();
        // Push registration goes through getPushNotifManager, whose manager
        // createNewPushNotifManager chooses.
        PushNotifManager instance = WFApplication.getInstance().getPushNotifManager();
        instance.registerPushNotif(getApplicationContext());
        Branch.getAutoInstance(this);
        initFragmentDxHelper();
        // These providers are called and their results discarded.
        this.dxComponent.providePermissionManager();
        this.dxComponent.provideRateMeManager();
        this.dxComponent.provideLeaderboardManager();
        // These keys are attached to every later Crashlytics report. The language keys are set
        // only when a user is logged in.
        Crashlytics.setString("BUILD", getBuildInformation());
        Crashlytics.setString("ANDROID_ID", CurrentDevice.getAndroidId(this));
        Crashlytics.setString("DEVICE_ID", CurrentDevice.getDeviceIdCompat(this));
        Crashlytics.setString("IS_TABLET", Boolean.toString(isTablet()));
        Crashlytics.setString("DEVICE_LANGUAGE",
                LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode()));
        if (getUserCenter().hasLoggedInUser()) {
            Crashlytics.setString("DEFAULT_LANGUAGE", LocalizationManager.getDefaultLanguageStringForLocalUser());
            Crashlytics.setString("ENABLED_LANGUAGES", LocalizationManager.getEnabledLanguagesForLocalUser().toString());
        }
        Crashlytics.setBool("GETNATIVECANVAS_FIX_ON", this.nativeCanvasFixEnabled);
        Crashlytics.setInt("GOOGLEPLAYSERVICES_STATUS",
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()));
        // maxMemory is in bytes and is reported in MiB. For example, 268435456 / 1024 / 1024 =
        // 256.
        Crashlytics.setLong("MAX_MEMORY", Runtime.getRuntime().maxMemory() / 1024 / 1024);
        // With no user, both the user identifier and the Facebook flag are skipped without any
        // report.
        try {
            Crashlytics.setUserIdentifier(String.valueOf(getUserCenter().getUserId()));
            Crashlytics.setBool("FB_CONNECTED", this.facebookManager.isSessionValid());
        } catch (UserNotFoundException e) {
        }
        // APP_FOREGROUNDED is not registered here. onEventDispatched adds it once AUTH_CONTEXT_SET
        // arrives, so warm-launch handling starts only after authentication.
        this.eventBus.registerEvent(Event.Type.APP_ON_GAMEBOARD, this);
        this.eventBus.registerEvent(Event.Type.APP_OFF_GAMEBOARD, this);
        this.eventBus.registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);
        this.eventBus.registerEvent(Event.Type.APP_ON_CHATWINDOW, this);
        this.eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
        this.eventBus.registerEvent(Event.Type.EXPERIMENTS_REFRESHED, this);
        this.eventBus.registerEvent(Event.Type.USER_LOGGED_IN, this);
        // Applies to any Lollipop version. The flag is set before the native call.
        if (!this.hwuiAssertHooked && Utils.isAnyVersionOfLollipop()) {
            this.hwuiAssertHooked = true;
            hookLibHWUIAssert();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The image loader may be null, in which case only the base low-memory handling runs.
        ImageLoaderManager provideImageLoaderManager = this.dxComponent.provideImageLoaderManager();
        if (provideImageLoaderManager != null) {
            provideImageLoaderManager.onLowMemory();
        }
    }

    @Override
    public boolean shouldShowAds() {
        // All three conditions must hold. Short-circuiting skips the referral and preference
        // lookups once the base class says no.
        return super.shouldShowAds()
                && !this.dxComponent.provideReferralsManager().hasNoAdsFromReferrals()
                && getUserCenter().getUserPreferences().getShouldShowAds();
    }

    /**
     * Returns true only when "ftue_complete" holds a number greater than the fixed constant. A
     * missing value gives false. A missing user or a non-numeric value is reported and also gives
     * false. For example, "1500000000000" gives true and "0" gives false.
     */
    public boolean seenFTUESinceV3() {
        boolean z = false;
        try {
            String str = (String) getUserCenter().getUserData().get("ftue_complete");
            if (str != null) {
                z = Long.parseLong(str) > 1405427424529L;
            }
        } catch (UserNotFoundException e) {
            caughtException(e);
        } catch (NumberFormatException e2) {
            caughtException(e2);
        }
        return z;
    }

    /**
     * Synchronized so two callers cannot start migration together. It returns early when migration
     * is complete, when there is no user, or for a temp user. The listener is added before migrate
     * so a completion reported during migrate is still seen, and it retries ad setup and creates
     * the native interstitial.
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
                    public final void onMigrationComplete(boolean b) {
                        Words2Application.this.initMobileAdsIfNecessary();
                        Words2Bindings.createInterstitialAd();
                    }
                });
                this.getOldEconomyManager().migrate(user);
            }
        }
    }

    @Override
    public void calculateClientOffsetFromServer(long clientTimestampAtRequestStart) {
        // The same request start timestamp goes to the base class and to the injected server-time
        // object, so both offsets agree.
        super.calculateClientOffsetFromServer(clientTimestampAtRequestStart);
        this.dxComponent.provideServerTime().calculateClientOffsetFromServer(clientTimestampAtRequestStart);
    }

    public boolean isMigrationComplete() {
        return this.getOldEconomyManager().isMigrated();
    }

    @Override
    public ILocalStorage getLocalStorage() {
        // The W2ComponentProvider getters depend on initDxComponent having called
        // W2ComponentProvider.init with the same dxComponent.
        return W2ComponentProvider.get().provideLocalStorage();
    }

    @Override
    public IConversationCenter getConversationCenter() {
        return W2ComponentProvider.get().provideConversationCenter();
    }

    @Override
    public Words2GameCenter getGameCenter() {
        return this.dxComponent.provideGameCenter();
    }

    @Override
    public Words2UserCenter getUserCenter() {
        return this.dxComponent.provideUserCenter();
    }

    public ImageLoaderManager getImageLoader() {
        return this.dxComponent.provideImageLoaderManager();
    }

    @Override
    protected void initZLMC() {
        // The environment follows isProdServer, which checks the prefix of the game server URL.
        ZLMC.getInstance().init(
                this.getApplicationContext(),
                String.valueOf(this.getMeldelixAppId()),
                this.getAuthoritySuffix(),
                "https://api.example",
                this.isProdServer() ? ZLMC.Environment.PRODUCTION : ZLMC.Environment.STAGING);
    }

    @Override
    public void onRegisterSounds() {
        // Two ids share one sound file. An exception stops the sequence, so sounds after the
        // failing one are not registered.
        try {
            this.audioManager.registerSound(1201, "Audio/Lightbulb_02.ogg");
            this.audioManager.registerSound(1202, "Audio/Lightbulb_02.ogg");
            this.audioManager.registerSound(1200, "Audio/NAV_Screen_Swipe.ogg");
            this.audioManager.registerSound(1203, "Audio/nudge_button.ogg");
        } catch (IllegalArgumentException e) {
            caughtException(e);
        } catch (IOException e2) {
            caughtException(e2);
        }
    }

    @Override
    public String getServerConfigUrl() {
        return this.getGWFServerUrl() + "/jumps/config";
    }

    @Override
    public int getZTrackClientId() {
        return this.getAppSku().getClientId();
    }

    public int getEconomySkuId() {
        return this.isAmazon() ? 3 : 2;
    }

    public boolean isAmazon() {
        // Judged by the SKU's installation source, which in turn comes from the installer package
        // checked in onCreate.
        return this.getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore;
    }

    public String getHelpUrl() {
        // The support jump URL is followed by the query fragment from getHelpUrlParams, which
        // already begins with "&".
        return this.getJumpUrl(this.getGWFServerUrl() + "/jumps/support") + this.getHelpUrlParams();
    }

    public String getAppTrackingPrivacyUrl() {
        return this.getJumpUrl(this.getGWFServerUrl() + "/jumps/app_tracking_info") + this.getHelpUrlParams();
    }

    /**
     * Builds "&key=value" pairs for the support page and returns "" when there is no user. uid is
     * the Facebook id when one is attached, otherwise the game user id. The display name is split
     * at the last space: "Ann Lee Smith" gives FirstName=Ann+Lee and LastName=Smith, while "Ann"
     * gives only FirstName=Ann.
     */
    public String getHelpUrlParams() {
        String s = "";
        StringBuilder sb = new StringBuilder();
        User instance;
        try {
            instance = this.getUserCenter().getUser();
            if (instance == null) {
                return "";
            }
        } catch (UserNotFoundException e) {
            return s;
        }
        boolean facebookAttached = this.httpRemoteService.isFacebookAttached();
        sb.append("&locale=");
        sb.append(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
        if (instance != null) {
            sb.append("&uid=");
            sb.append(facebookAttached ? Long.toString(instance.getFacebookId()) : Long.toString(instance.getUserId()));
        }
        sb.append("&isFB=");
        sb.append(Boolean.toString(facebookAttached));
        sb.append("&CsLayoutId=WEB_MOBILE");
        sb.append("&CsAppTypeId=ANDROID_APP");
        sb.append("&CsTargetId=CONTACT_US");
        if (instance != null) {
            String displayName = instance.getDisplayName();
            int lastIndexOf = displayName.lastIndexOf(" ");
            sb.append("&FirstName=");
            if (lastIndexOf == -1) {
                sb.append(URLEncoder.encode(displayName));
            } else {
                sb.append(URLEncoder.encode(displayName.substring(0, lastIndexOf)));
                sb.append("&LastName=");
                sb.append(URLEncoder.encode(displayName.substring(lastIndexOf + 1)));
            }
        }
        sb.append("&CsDeviceModel=");
        sb.append(CurrentDevice.getModel());
        sb.append("&ClientOS=");
        sb.append(CurrentDevice.getOperatingSystem());
        sb.append("&ClientOSVersion=");
        sb.append(CurrentDevice.getOSVersion());
        // If the package lookup fails, the build version parameter is left out and the rest is
        // still returned.
        try {
            sb.append("&GameBuildVersion=" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e2) {
        }
        return sb.toString();
    }

    public String getManageBlockUsersBaseUrl() {
        return "http://portal.example";
    }

    public String getManageBlockUsersUrl() {
        // The path already carries "?mobile=1", so locale is added with "&". With language code
        // "fr" the result ends in "/account/block_opponents?mobile=1&locale=fr".
        return String.format("%1$s%2$s&locale=%3$s", "http://portal.example", "/account/block_opponents?mobile=1", LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
    }

    public String getReportUserBaseUrl() {
        return "http://portal.example";
    }

    public String getReportUserUrl() {
        return String.format("%1$s%2$s&locale=%3$s", "http://portal.example", "/account/abuse_reports?mobile=1", LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
    }

    @Override
    public String getForcedUpgradeUrl(boolean marketUpgrade) {
        // true selects the market upgrade jump, false the forced upgrade jump. Both go through
        // getJumpUrl.
        return marketUpgrade ? this.getJumpUrl(this.getGWFServerUrl() + "/jumps/market_upgrade") : this.getJumpUrl(this.getGWFServerUrl() + "/jumps/force_upgrade");
    }

    @Override
    public String getApplicationName() {
        return this.dxComponent.provideApplicationName();
    }

    @Override
    public String getFacebookUrl() {
        return "http://apps.facebook.com/example_app";
    }

    public String getInviteSMSUrl() {
        return "http://game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    public String getInviteDownloadUrl() {
        return "http://game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    public String getInvitePlayUrl() {
        return "http://game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    @Override
    public boolean isUpgradeRequired() {
        // Either the server flag or the local user's language requirement forces an upgrade.
        return this.utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade();
    }

    @Override
    public JSONObject getCacheTrimExpression() {
        return Words2Config.getCacheTrimExpression();
    }

    @Override
    public WFApplication.AppSku getAppSku() {
        WFApplication.AppSku ret = null;
        switch (this.appSku) {
            case GooglePlayStoreFree:
            case GooglePlayStoreFreeTablet:
                ret = this.isTablet() ? WFApplication.AppSku.GooglePlayStoreFreeTablet : WFApplication.AppSku.GooglePlayStoreFree;
                break;
            default:
                ret = this.appSku;
                break;
        }
        return ret;
    }

    @Override
    protected void reportOnceASessionData() {
        Words2ZTrackHelper.getInstance().countBuildInfo("sku", this.getApplicationContext());
        Words2ZTrackHelper.getInstance().countLocaleInfo();
        Words2ZTrackHelper.getInstance().countUILanguageInfo();
        this.getGameCenter().zTrackSessionTrackGamelist(false);
        // The app tracking manager receives this application as its context.
        this.getAppTrackingManager().collectAndSendData(this);
    }

    @Override
    public synchronized void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable instanceof TimeoutException && throwable.getMessage() != null
                && throwable.getMessage().contains("finalize()")) {
            // The copy keeps the message and stack trace but not any cause.
            TimeoutException exception = new TimeoutException(throwable.getMessage());
            exception.setStackTrace(throwable.getStackTrace());
            this.caughtException(exception);
        } else {
            SharedPreferences.Editor edit = this.getSharedPreferences("wwft_crash_info", 0).edit();
            edit.putString("crash_info", "java");
            edit.putString("crash_value", "1");
            edit.commit();
            if (this.previousExceptionHandler != null) {
                this.previousExceptionHandler.uncaughtException(thread, throwable);
            }
        }
    }

    public void fatalException(final Throwable throwable) {
        // The throw happens later on the main thread, not in the caller. It then reaches the
        // default handler installed in onCreate as a RuntimeException wrapping the original
        // throwable.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                throw new RuntimeException(throwable);
            }
        });
    }

    /**
     * Marks a native crash with value "2", as distinct from the "1" written for Java crashes. The
     * post-initialize task counts and clears it on the next start.
     */
    public void ztLogNativeCrash(String value) {
        SharedPreferences.Editor edit = this.getSharedPreferences("wwft_crash_info", 0).edit();
        edit.putString("crash_info", value);
        edit.putString("crash_value", "2");
        edit.commit();
    }

    public EconomyManager getEconomyManager() {
        return economyManager;
    }

    @Deprecated
    public Words2EconomyManager getOldEconomyManager() {
        return getWords2DxComponent().provideWords2EconomyManager();
    }

    public synchronized Words2ConnectivityManager getConnectivityManager() {
        return dxComponent.provideWords2ConnectivityManager();
    }

    public AppTrackingManager getAppTrackingManager() {
        return W2ComponentProvider.get().provideAppTrackingManager();
    }

    public FastModeManager getFastModeManager() {
        return this.dxComponent.provideFastModeManager();
    }

    public AppIconBadgeManager getAppIconBadgeManager() {
        return this.dxComponent.provideAppIconBadgeManager();
    }

    public CommsChannelManager getCommsChannelManager() {
        return this.dxComponent.provideCommsChannelManager();
    }

    public Words2AdsPrestitialManager getAdsPrestitialStateManager() {
        return W2ComponentProvider.get().provideWords2AdsPrestitialManager();
    }

    public ReactFriendsManager getReactFriendsManager() {
        return reactFriendsManager;
    }

    public MultiFriendSelectorManager getMultiFriendSelectorManager() {
        return this.dxComponent.provideMultiFriendSelectorManager();
    }

    public MigrationManager getMigrationManager() {
        return W2ComponentProvider.get().provideMigrationManager();
    }

    public Words2GameDataFactory getGameDataFactory() {
        return this.gameDataFactory;
    }

    public AuthSessionManager getAuthManager() {
        return W2ComponentProvider.get().provideAuthSessionManager();
    }

    protected void initANRWatchDog() {
        // The watchdog starts only when the "wwf2_anr_watchdog" optimization variable "on" is
        // true, with false as the default. Each detected hang is reported through caughtException.
        if (EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_anr_watchdog"), "on",
                false)) {
            ANRWatchDog w = new ANRWatchDog();
            w.setANRListener(new ANRWatchDog.ANRListener() {

                @Override
                public final void onAppNotResponding(ANRError anrError) {
                    caughtException(anrError);
                }
            });
            w.start();
        }
    }

    public ActivityManager getActivityManager() {
        // Lazy creation is not synchronized, so two first callers on different threads could each
        // create an instance.
        if (this.activityManager == null) {
            this.activityManager = this.onCreateActivityManager();
        }
        return this.activityManager;
    }

    protected ActivityManager onCreateActivityManager() {
        return new ActivityManager();
    }

    public FragmentManager getFragmentManager() {
        if (this.fragmentManager == null) {
            this.fragmentManager = this.createFragmentManager();
        }
        return this.fragmentManager;
    }

    protected FragmentManager createFragmentManager() {
        return new FragmentManager();
    }

    /**
     * Synchronized, and guarded by MeldelixAdsManager.wasStarted(), so the ads SDK is started at most
     * once even though this is called from several places.
     */
    public synchronized void initMobileAdsIfNecessary() {
        // Ads start only when ads or the ad prestitial are allowed and a user exists. Once the SDK
        // reports it was started, whether by this call or earlier, the user's ids are pushed to it
        // on every call.
        if ((this.shouldShowAds() || this.getAdsPrestitialStateManager().shouldShowAdPrestitial()) && this.getUserCenter().hasUser()) {
            ZADEAdManager instance = ZADEAdManager.sharedInstance();
            if (instance != null && !MeldelixAdsManager.wasStarted()) {
                String applicationId = Integer.toString(this.getMeldelixAppId());
                int zTrackClientId = this.getZTrackClientId();
                // The "initialized" tracking count is sent just before start, together with the
                // software and ads SDK versions.
                Words2ZTrackHelper.getInstance().countAdTracking("initialized", "zade", null, this.getWords2DxComponent()
                        .provideConfigManager().getSoftwareVersion(), null, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
                instance.start(this.getApplicationContext(), applicationId, zTrackClientId);
                // The tracking delegate forwards every ads SDK track call unchanged, but is
                // installed only when "wwf2_zade_tracking" is on, defaulting to off.
                if (EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_zade_tracking"),
                        "on", false)) {
                    MeldelixAdsManager.setTrackCallback(new AdsTrackDelegate() {
                        @Override
                        public final void makeTrackCall(String origin, String zid, String ztrackSource, String ztrackSubSource, String ztrackSubSource2, String ztrackValue, String version, String additionalData) {
                            Words2ZTrackHelper.getInstance().countZADETracking(origin, zid, ztrackSource, ztrackSubSource, ztrackSubSource2, ztrackValue, version, additionalData);
                        }
                    });
                }
            }
            if (MeldelixAdsManager.wasStarted()) {
                try {
                    User user = this.getUserCenter().getUser();
                    String gwfUserIdString = Long.toString(user.getUserId());
                    MeldelixAdsManager.setGwfId(gwfUserIdString);
                    MeldelixAdsManager.setGwfToken(user.getEncodedAuthentication());
                    MeldelixAdsManager.setAppNetworkUserId(gwfUserIdString);
                    // A positive Facebook id sends both id and token. Otherwise the Facebook id is
                    // cleared to null.
                    if (user.getFacebookId() > 0L) {
                        MeldelixAdsManager.setFacebookId(Long.toString(user.getFacebookId()));
                        MeldelixAdsManager.setFacebookToken(this.facebookManager.getAccessToken());
                    } else {
                        MeldelixAdsManager.setFacebookId(null);
                    }
                    MeldelixAdsManager.addGlobalTargetingParameter("custom.appVersion", new AdTargetingValue(ApplicationUtils.getVersionName()));
                } catch (UserNotFoundException e) {
                }
            }
        } else {
            // Chooses the tracking reason in order: no user, then referral no-ads, then user
            // preference. For example, a user who got no-ads from a referral reports
            // "no_ads_referral", even if their preference would also block ads.
            Words2ZTrackHelper instance2 = Words2ZTrackHelper.getInstance();
            String reason = null;
            if (this.getUserCenter().hasUser()) {
                if (this.dxComponent.provideReferralsManager().hasNoAdsFromReferrals()) {
                    reason = "no_ads_referral";
                } else if (!this.getUserCenter().getUserPreferences().getShouldShowAds()) {
                    reason = "no_ads_user_preferences";
                } else {
                    reason = "NoCurrentUser";
                }
            } else {
                reason = "NoCurrentUser";
            }
            instance2.countZADETracking("ad_tracking", "initialization", "AdsNotAllowed", null, null, null, null, reason);
        }
    }

    /**
     * The field and the relay are updated together. The relay must already exist, which it does
     * after onInitialize.
     */
    public void setIsShowingInterstitial(boolean showingInterstitial) {
        this.showingInterstitial = showingInterstitial;
        interstitialAdStateRelay.call(showingInterstitial ? InterstitialAdState.SHOWING_INTERSTITIAL : InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
    }

    public boolean isShowingInterstitial() {
        return showingInterstitial;
    }

    public Observable<InterstitialAdState> getInterstitialAdState() {
        // The relay is returned as an Observable, and new subscribers receive the latest state at
        // once.
        return interstitialAdStateRelay;
    }

    public UserStatsManager getUserStatsManager() {
        return this.dxComponent.provideUserStatsManager();
    }

    public Words2InstallTracker getInstallTracker() {
        // Lazily built with the current app id, the store-specific Adjust config and the base
        // class's facebookManager. Creation is not synchronized.
        if (installTracker == null) {
            installTracker = new Words2InstallTracker(this, getMeldelixAppId(), getAdjustConfig(), facebookManager);
        }
        return installTracker;
    }

    protected Words2InstallTracker.AdjustConfig getAdjustConfig() {
        // The Amazon config is chosen only when the SKU's installation source is the Amazon store.
        return isAmazon() ? Words2Constants.W2AdjustConfig.Amazon.adjustConfig : Words2Constants.W2AdjustConfig.GooglePlay.adjustConfig;
    }

    public boolean isAppInstalled(String packagename) {
        // An installed package is detected by getPackageInfo succeeding. NameNotFoundException
        // means it is not installed.
        final PackageManager pm = Words2Application.this.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void logout() {
        // Does nothing when offline. Otherwise it sets "flag_logout", broadcasts the
        // deauthorization action and clears Config and EOS state, in that order.
        if (Words2Application.this.getConnectivityManager().isConnected()) {
            Words2Application.this.getWords2DxComponent().provideConfigManager().setBoolean("flag_logout", true);
            Words2Application.this.sendBroadcast(new Intent(getUnauthorizedAccessAction()));
            Config.onLogOut();
            EOSManager.getInstance().onLogOut();
        }
    }

    public boolean isOnGameboard() {
        return this.onGameboard;
    }

    public boolean isInConversation(String conversationId) {
        // currentConversationId is null outside a chat, which gives false. The argument must not
        // be null because equals is called on it.
        return conversationId.equals(this.currentConversationId);
    }

    public boolean isInChatFragment() {
        return this.inChatFragment;
    }

    public boolean isTablet() {
        return this.isTablet;
    }

    public boolean isLargeTablet() {
        // True only for a tablet whose squared diagonal was not below the small-tablet limit.
        return this.isTablet && !this.isSmallTablet;
    }

    public boolean isLandscape() {
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
        return this.getResources().getConfiguration().orientation == 2;
    }

    public void setIsTablet(boolean tablet) {
        this.isTablet = tablet;
    }

    public boolean isSmallTablet() {
        return this.isSmallTablet;
    }

    public void setIsSmallTablet(boolean smallTablet) {
        this.isSmallTablet = smallTablet;
    }

    @Override
    public String getMobileAdsBannerAdSlotName() {
        return "MOB_WWF2_BAN";
    }

    @Override
    public String getMobileAdsInterstitialAdSlotName() {
        // TextUtils.isEmpty treats both null and "" as no override.
        return TextUtils.isEmpty(mobileAdsInterstitialSlotOverride) ? "MOB_WWF2_I12" : mobileAdsInterstitialSlotOverride;
    }

    @Override
    public String getMobileAdsInterstitialVideoAdSlotName() {
        return "MOB_WWF2_I12";
    }

    @Override
    public String getTabletBannerAdSlotName() {
        return "MOB_WWF2_BAN_300x250";
    }

    @Override
    public String getMobileAdsBannerTopAdSlotName() {
        return "MOB_WWF2_BAN";
    }

    public void setMobileAdsInterstitialAdSlotOverrideName(String slotOverride) {
        this.mobileAdsInterstitialSlotOverride = slotOverride;
    }

    public String getMobileAdsCommunityBannerAdSlotName() {
        return "MOB_WWF2_BAN_COMM";
    }

    @Override
    public String getGameType() {
        return "WordGame";
    }

    @Override
    public String getGWFServerUrl() {
        return "https://game-server.example";
    }

    @Override
    public String getDapiServerUrl() {
        return "https://api.example";
    }

    @Override
    public String getGameName() {
        return "NewWordsWithFriends";
    }

    @Override
    public boolean isProdServer() {
        return this.getGWFServerUrl().startsWith("https://game-server");
    }

    @Override
    public int getMeldelixAppId() {
        return 0;
    }

    @Override
    public int getMeldelixWordsAppId() {
        return 0;
    }

    @Override
    public int getCoerceGameId() {
        return -1;
    }

    @Override
    public String getFacebookAppId() {
        return "YOUR_FACEBOOK_APP_ID";
    }

    @Override
    public String getBuildInformation() {
        return "87";
    }

    @Override
    public void initDxComponent() {
        // Reads eventBus, performanceMetricsManager and appSku, which onCreate sets before
        // super.onCreate. Each module gets its own SharedPreferences file. Both component
        // providers are initialized before inject, and inject runs last, so @Inject fields are
        // filled only at the end.
        this.dxComponent = DaggerWords2DxComponent
                .builder()
                .words2AppDxModule(new Words2AppDxModule(this, this.performanceMetricsManager, this.eventBus,
                        this.appSku, ApplicationUtils.getVersionName(this),
                        ApplicationUtils.getVersionCode(this), getZTrackClientId()))
                .challengeDxModule(new ChallengeDxModule(getSharedPreferences(ChallengeStorageService.PREFERENCES_NAME, 0)))
                .badgeDxModule(new BadgeDxModule(getSharedPreferences(BadgeStorageService.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)))
                .inventoryDxModule(new InventoryDxModule(getSharedPreferences("pending_inventory", 0)))
                .economyDxModule(new EconomyDxModule(getSharedPreferences("economy_ftue_state", 0)))
                .build();
        WFComponentProvider.init(this.dxComponent, exceptionLogger);
        W2ComponentProvider.init(this.dxComponent, exceptionLogger);
        this.dxComponent.inject(this);
    }

    public void initFragmentDxHelper() {
        this.fragmentDxHelper = new W2FragmentDxHelper();
    }

    @Override
    @NonNull
    public Words2DxComponent getWords2DxComponent() {
        return dxComponent;
    }

    @NonNull
    public W2FragmentDxHelper getFragmentDxHelper() {
        return fragmentDxHelper;
    }

    @Override
    public String getGcmSender() {
        return "YOUR_GCM_SENDER_ID";
    }

    @Override
    public String getScreenshot2MailRecipient() {
        return "support@mail.example";
    }

    @Override
    protected PushNotifManager createNewPushNotifManager() {
        // ADM is used only when preferences say Google is unavailable, the SKU is Amazon and the
        // ADM class is present. Otherwise GCM is used when Play services are available, with
        // legacy C2DM as the last resort.
        if (!getUserCenter().getUserPreferences().isGoogleAvailable() && isAmazon() && isAdmAvailable()) {
            return W2ComponentProvider.get().provideAdmManager();
        }
        return Utils.isGooglePlayServicesAvailable(getApplicationContext())
                ? W2ComponentProvider.get().provideGcmManager()
                : W2ComponentProvider.get().provideLegacyC2dmManager();
    }

    public void pushNotifManagerFallBack() {
        // Moves from ADM to GCM when Play services are available. Every other case, including a
        // current GCM manager, ends on legacy C2DM.
        if ((this.pushNotifManager instanceof AdmManager) && Utils.isGooglePlayServicesAvailable(getApplicationContext())) {
            this.pushNotifManager = W2ComponentProvider.get().provideGcmManager();
        } else {
            this.pushNotifManager = W2ComponentProvider.get().provideLegacyC2dmManager();
        }
    }

    private static boolean isAdmAvailable() {
        // Checks for the messaging class by name at runtime, so the app links and runs on devices
        // without it.
        try {
            Class.forName("com.amazon.device.messaging.ADM");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public Words2HouseAdsManager getHouseAdsManager() {
        return W2ComponentProvider.get().getWords2HouseAdsManager();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Event types not handled below are ignored. Each case only updates state or starts work;
        // nothing is sent back on the bus here.
        switch (event.getEventType()) {
            case APP_ON_GAMEBOARD:
                this.onGameboard = true;
                break;
            case APP_OFF_GAMEBOARD:
                this.onGameboard = false;
                break;
            case APP_ON_CHATWINDOW:
                // This requires a ParametizedEvent carrying a String, or the casts throw
                // ClassCastException.
                this.currentConversationId = (String) ((ParametizedEvent)event).getParamObject();
                this.inChatFragment = true;
                break;
            case APP_OFF_CHATWINDOW:
                this.currentConversationId = null;
                this.inChatFragment = false;
                break;
            case AUTH_CONTEXT_SET:
                // The post-auth EOS update runs before authenticated is set. APP_FOREGROUNDED is
                // registered only now, so warm-launch updates never run before authentication.
                // Users who have not set language data are marked as in initial language
                // selection.
                this.updateEOSOptimizations();
                this.authenticated.set(true);
                eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
                try {
                    User user = getUserCenter().getUser();
                    if (user.hasLanguageDataBeenSetForUser()) {
                        user.updateUserExtendedData();
                    } else {
                        user.setIsInInitialLanguageSelection(true);
                    }
                } catch (UserNotFoundException ex) {
                    this.caughtException(ex);
                }
                break;
            case APP_FOREGROUNDED:
                this.updateWarmLaunchEOSOptimizations();
                break;
            case EXPERIMENTS_REFRESHED:
                // The native canvas hook is installed once, and only when the version equals
                // Lollipop exactly; the Crashlytics flag records that.
                if (!this.nativeCanvasFixEnabled && Utils.isVersionEqualToLollipop()) {
                    this.nativeCanvasFixEnabled = true;
                    Crashlytics.setBool("GETNATIVECANVAS_FIX_ON", this.nativeCanvasFixEnabled);
                    hookGetNativeCanvas();
                }
                if (warmLaunchTask == null) {
                    // Waits one second, then runs dumpLogCat on a thread-pool thread. The log line
                    // after it labels a return as unexpected, so that call is treated as blocking
                    // for the life of the thread.
                    warmLaunchTask = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected final Void doInBackground(Void... params) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // Intentionally ignored
                            }

                            Words2Bindings.logExtraInfoForNativeCrash(
                                    "Starting dumpLogCat, currentThread id is " + Thread.currentThread().getId());
                            Words2Bindings.dumpLogCat(LOGCAT_COMMAND);
                            Words2Bindings.logExtraInfoForNativeCrash(
                                    "Unexpected exit from dumpLogCat!");

                            return null;
                        }
                    };
                    Utils.executeOnThreadPool(warmLaunchTask, new Void[0]);
                }
                break;
            case USER_LOGGED_IN:
                // Stores the current config nuke token in preferences. onInitialize passes the
                // same token to shouldNukeGamesFromLocalStorage.
                String str = Words2Config.getNukeToken();
                Words2Application.getInstance().getUserCenter().getUserPreferences().markAndSetNukeToken(str);
                break;
        }
    }

    static {
        // Runs at class load, before any instance exists, so the "game" native library is loaded
        // before the native hook methods can be called.
        LOG_CATEGORY = DLog.newCategory("WORDS2");
        TAG = Words2Application.class.getSimpleName();
        appStartTime = SystemClock.elapsedRealtime();
        System.loadLibrary("game");
        fetchedPreAuthExperiments = false;
        LOGCAT_COMMAND = new String[] { "logcat", "-v", "threadtime", "MoPub:V", "*:S" } ;
    }

    protected void updateEOSOptimizations() {
        // Sends the post-auth attribute maps merged from three sources along with their
        // optimization sets. The two booleans differ from the pre-auth call in
        // tryGetAnonymousSessionAndPreAuthExperiments (true, true) and the warm-launch call
        // (false, false).
        EOSManager.getInstance().updateOptimizations(
                this.getMeldelixAppId(), this.getZTrackClientId(),
                false, true, MapUtils.combine(
                        Words2EOSOptimizations.getPostAuthEOSAttributes(),
                        WordsEOSOptimizations.getPostAuthEOSAttributes(),
                        EOSOptimizations.getPostAuthEOSAttributes()),
                Words2EOSOptimizations.getPostAuthEOSOptimizations(),
                WordsEOSOptimizations.getPostAuthEOSOptimizations(),
                EOSOptimizations.getPostAuthEOSOptimizations());
    }

    protected void updateWarmLaunchEOSOptimizations() {
        long now = SystemClock.elapsedRealtime();
        // Throttled by elapsed time. For example, with a 300000 ms staleness interval and
        // lastWarmLaunchTime 1000000, a foreground at 1200000 is skipped; one at 1300001 runs and
        // moves lastWarmLaunchTime forward. It never runs before authentication.
        if (this.authenticated.get() && (now - this.lastWarmLaunchTime) > Words2Config.getEosWarmLaunchStalenessIntervalMilliseconds()) {
            this.lastWarmLaunchTime = now;
            EOSManager.getInstance().updateOptimizations(
                    this.getMeldelixAppId(), this.getZTrackClientId(),
                    false, false, MapUtils.combine(
                            Words2EOSOptimizations.getWarmLaunchEOSAttributes(),
                            WordsEOSOptimizations.getWarmLaunchEOSAttributes(),
                            EOSOptimizations.getWarmLaunchEOSAttributes()),
                    Words2EOSOptimizations.getWarmLaunchEOSOptimizations(),
                    WordsEOSOptimizations.getWarmLaunchEOSOptimizations(),
                    EOSOptimizations.getWarmLaunchEOSOptimizations()
            );
        }
    }

    public W2SpacerPresenterFactory getSpacerPresenterFactory() {
        // A new factory is returned on every call; nothing is cached.
        return new W2SpacerPresenterFactory();
    }

    public ZADEAdManager getZADEAdManager() {
        return W2ComponentProvider.get().provideZADEAdManager();
    }

    public int isGoogleAvailable() {
        // Returns the Play services status code itself, not a boolean.
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
    }

    public String getRateMeAppVersion() {
        return Words2Config.getAppVersion();
    }

    public Words2Application.WordsSku getWordsSku() {
        return Words2Application.WordsSku.Words2;
    }

    public enum WordsSku {
        Words1,
        Words2,
        Words3;

        WordsSku() {
        }
    }

    public enum InterstitialAdState {
        NOT_SHOWING_INTERSTITIAL,
        SHOWING_INTERSTITIAL;

        InterstitialAdState() {
        }
    }

    /**
     * Built from the package name, so each install gets its own action string. logout broadcasts
     * it.
     */
    public String getUnauthorizedAccessAction() {
        return ApplicationUtils.getPackageName(this) + ".user_deauthorized";
    }

    @Override
    public JSONObject getSupportedGameVersions() {
        return Words2Config.getSupportedGameVersions();
    }
}
