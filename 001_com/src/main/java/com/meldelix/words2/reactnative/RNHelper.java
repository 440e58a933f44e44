/*
 * Owns the app's single React Native instance manager, the root views rendered through it, and a
 * queue for native-to-JS events. The constructor initialises SoLoader and a Fresco config before
 * building the manager, then registers a local broadcast receiver for scheduled local
 * notifications. Root views are cached per module name and started only once. Hosts call
 * setHostActivity first so the shared MutableContextWrapper points at a live activity. sendEvent,
 * sendUniqueEvent and runWhenRNReady wrap work in QueuedEvent objects that are added on the UI
 * thread and drained only while setCanSendEvents(true) holds and a React context exists. Logout is
 * handleLogout (unmount, clear state, emit zeroed properties) followed by finishLogout (destroy
 * and rebuild the manager, drop the queue).
 */
package com.meldelix.words2.reactnative;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.BV.LinearGradient.LinearGradientPackage;
import com.adjust.nativemodule.AdjustPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.brentvatne.react.ReactVideoPackage;
import com.bugsnag.BugsnagReactNative;
import com.dieam.reactnativepushnotification.ReactNativePushNotificationPackage;
import com.dooboolab.RNIap.RNIapPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.CallbackManager;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactcommunity.rnlanguages.RNLanguagesPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.zlmc.domain.UserSession;
import com.meldelix.words2.zlmc.domain.UserSessionManager;

import io.branch.rnbranch.RNBranchPackage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

@Singleton
public class RNHelper implements DefaultHardwareBackBtnHandler, ActivityLifecycleListener.ForegroundListener {
    /**
     * Replaced by finishLogout, so a reference taken from getReactInstanceManager before logout
     * points at a destroyed manager afterwards.
     */
    ReactInstanceManager reactInstanceManager;
    private MainPackageConfig mainPackageConfig;

    /**
     * Static and created lazily by getFBCallbackManager, so one instance is shared and kept across
     * logout; handleLogout does not reset it.
     */
    private static CallbackManager fbCallbackManager;
    private Words2Application application;

    /**
     * Set by setHostActivity and nulled by handleLogout; back handling and host resume/pause do
     * nothing while it is null.
     */
    private Activity hostActivity;

    private static String appPropertiesChangedEvent = "onAppPropertiesChanged";

    // Provide some custom view hierarchy for our root view wrappers
    private MutableContextWrapper contextWrapper;

    /**
     * One view per module name, so a component cannot be shown in two places at once;
     * getOrCreateReactRootView detaches it from its old parent before returning it.
     */
    private Map<String, ReactRootView> rootViews = new ArrayMap<>();
    /**
     * Modules whose startReactApplication has already run; this keeps a module from being started
     * twice, and unmountRootView acts only on names present in both maps.
     */
    private Map<String, ReactRootView> startedRootViews = new ArrayMap<>();
    private static String logTag = "RNHelper";

    /**
     * Weak so this holder does not keep the fragment alive; static, so the last fragment set is
     * seen through every RNHelper.
     */
    private static WeakReference<RNFragment> leaderboardFragment;

    private ActivityLifecycleListener activityLifecycleListener;

    private Subscription appPropertiesSubscription;

    /**
     * Only half of the send condition; canSendEvents also requires the manager to have a current
     * React context.
     */
    private boolean canSendEventsFlag = false;

    /**
     * Guarded by synchronizing on the list itself; additions happen on the UI thread, and
     * clearEventQueue sends and empties it under the same lock.
     */
    private final List<QueuedEvent> eventQueue = new ArrayList<>();
    /**
     * True until onResume has handed a non-null host to onHostResume; setHostActivity and
     * handleLogout set it again so the next onResume resumes the new host.
     */
    private boolean pendingHostResume = true;

    public enum ReactRootViewContainerType {
        FRAGMENT, VIEW_HOLDER, NONE
    }
    public interface RNDataSyncHelper {
        void logout();
    }

    /**
     * A unit of queued work. cancel only flags the event and clearEventQueue skips it, so
     * sendUniqueEvent never has to remove entries while it iterates the list.
     */
    abstract class QueuedEvent {
        private boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

        public boolean isValid() {
            return !cancelled;
        }

        public abstract String getName();

        public abstract void send();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    /**
     * A ReactRootView can only have one parent, each Fragment/Activity that contains a ReactRootView
     * must call this method to set the host activity
     */
    public void setHostActivity(Activity activity) {
        hostActivity = activity;
        pendingHostResume = true;
        // Rebasing the wrapper means root views already created on it now resolve their context to
        // this activity.
        ensureContextWrapper();
    }

    private void ensureContextWrapper() {
        // The first call creates the wrapper around the current host; later calls only swap its
        // base context, so every root view shares one wrapper.
        if (contextWrapper == null) {
            /* MutableContextWrapper allows us to take it out of hierarchy and have it free floating,
             * which is nice b/c we might fire off events where we don't have a container to hold it.
             */
            contextWrapper = new MutableContextWrapper(hostActivity);
        } else {
            contextWrapper.setBaseContext(hostActivity);
        }
    }

    public void setLeaderboardFragment(RNFragment rnFragment) {
        // Because the field is static, this replaces the fragment for all callers; handleLogout
        // nulls it.
        leaderboardFragment = new WeakReference<>(rnFragment);
    }

    public RNFragment getLeaderboardFragment() {
        return leaderboardFragment != null ? leaderboardFragment.get() : null;
    }

    @Inject
    public RNHelper(Words2Application application) {
        // SoLoader must be ready before any React Native native library loads, so it runs before
        // the manager is built.
        SoLoader.init(application, /* native exopackage */ false);
        this.application = application;

        Context context = application.getApplicationContext();
        // Fresco's bitmap and encoded memory caches are sized by the two Custom suppliers, and the
        // pipeline reaches MainReactPackage through mainPackageConfig.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(new CustomBitmapMemoryCacheParamsSupplier(context))
                .setEncodedMemoryCacheParamsSupplier(new CustomEncodedMemoryCacheParamsSupplier(context))
                .build();
        this.mainPackageConfig = new MainPackageConfig.Builder()
                .setFrescoConfig(config).build();
        // Built after mainPackageConfig is assigned, so MainReactPackage gets the Fresco config.
        this.reactInstanceManager = createReactInstanceManager(application);

        // Registered with LocalBroadcastManager, so only in-process broadcasts with this action
        // reach the receiver; nothing here unregisters it.
        IntentFilter intFilt = new IntentFilter("Words.RNScheduledLocalNotification");
        RNLocalNotificationReceiver receiver = new RNLocalNotificationReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intFilt);
    }

    public ReactInstanceManager createReactInstanceManager(Application application) {
        // The packages are instantiated on every call, so the manager rebuilt by finishLogout gets
        // fresh package objects.
        final List<ReactPackage> packages = Arrays.<ReactPackage>asList(
                new W2RNPackage(),
                new MainReactPackage(mainPackageConfig),
                new ReactNativePushNotificationPackage(),
                new ReanimatedPackage(),
                new RNCWebViewPackage(),
                new NetInfoPackage(),
                new AsyncStoragePackage(),
                new ReactVideoPackage(),
                new RNGestureHandlerPackage(),
                new RNBranchPackage(),
                new SvgPackage(),
                new RNFSPackage(),
                new AdjustPackage(),
                new RNScreensPackage(),
                BugsnagReactNative.getPackage(),
                new RNLanguagesPackage(),
                new LinearGradientPackage(),
                new FastImageViewPackage(),
                new RNDeviceInfo(),
                new FBSDKPackage(),
                new RNIapPackage(),
                new LottiePackage(),
                new ImagePickerPackage()
        );

        // Loads the bundled JS asset with developer support off and starts in BEFORE_CREATE until
        // onResume or onBecameForeground calls onHostResume; this helper handles back presses that
        // JS leaves unhandled.
        return ReactInstanceManager.builder()
                .setApplication(application)
                .setBundleAssetName("index.android.bundle")
                .setDefaultHardwareBackBtnHandler(this)
                .setJSMainModulePath("index")
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .addPackages(packages)
                .build();
    }

    public void setupLifecycleListener() {
        // If the provider returns null, onBecameForeground and onBecameBackground are never
        // called.
        activityLifecycleListener = W2ComponentProvider.get().provideActivityLifecycleListener();
        if (activityLifecycleListener != null) {
            activityLifecycleListener.addListener(this);
        }
    }

    public ReactRootView getOrCreateReactRootView(ReactRootViewContainerType containerType, String moduleName, Bundle options) {
       return getOrCreateReactRootView(containerType, moduleName, options, false);
    }

    /**
     * Use this for getting a reference to a React rendered component that can live
     * in a ViewHolder, that reference should then be attached to whatever view hierarchy.
     * To unregister (Which is necessary for this in a list) call unmountRootView()
     */
    public ReactRootView getOrCreateReactRootView(ReactRootViewContainerType containerType, String moduleName, Bundle options, boolean forceOptionUpdate) {
        ReactRootView reactView = rootViews.containsKey(moduleName) ? rootViews.get(moduleName) : null;

        // Null options are replaced by launch options built from the current user at this moment.
        if (options == null) {
            options = getDefaultLaunchOptions();
        }

        // A cached view is reused and removed from its previous parent, because a view can have
        // only one parent and the caller will attach it elsewhere.
        if (reactView != null) {
            Log.v(logTag, "Removing component from parent: " + moduleName);
            ViewParent currParent = reactView.getParent();
            if (currParent != null) {
                ((ViewGroup)currParent).removeView(reactView);
            }
        } else {
            ensureContextWrapper();
            // New views take the shared context wrapper rather than the activity, so they follow
            // later host changes.
            reactView = new RNGestureHandlerEnabledRootView(contextWrapper);
            rootViews.put(moduleName, reactView);
        }

        // Options are applied only at the first start. Example: a second call with new options and
        // forceOptionUpdate false returns the view with its original props; with true they are
        // pushed through setAppProperties.
        if (!startedRootViews.containsKey(moduleName)) {
            Log.v(logTag, "Calling startReactApplication for " + moduleName);
            reactView.startReactApplication(reactInstanceManager, moduleName, options);
            startedRootViews.put(moduleName, reactView);
        } else if (forceOptionUpdate) {
            reactView.setAppProperties(options);
        }
        return reactView;
    }

    public Bundle getDefaultLaunchOptions() {
        WritableMap launchOptions = createLaunchOptions();
        return Arguments.toBundle(launchOptions);
    }

    /**
     * Only FRAGMENT unmounts the application; any other type throws IllegalStateException after
     * the module has already been removed from both maps.
     */
    public void unmountRootView(ReactRootViewContainerType containerType, String moduleName) {
        Log.v(logTag, "Calling unmountReactApplication for " + moduleName);

        // Returns without effect for a module that was never created or never started.
        if (!rootViews.containsKey(moduleName) || !startedRootViews.containsKey(moduleName)) {
            return;
        }

        ReactRootView reactView = startedRootViews.get(moduleName);
        rootViews.remove(moduleName);
        startedRootViews.remove(moduleName);

        if (containerType == ReactRootViewContainerType.FRAGMENT) {
            reactView.unmountReactApplication();
        } else {
            throw new IllegalStateException("Only Fragment based React Root Views can be unmounted");
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Back with nothing left to handle in JS sends the task to the background instead of
        // finishing the activity. After logout there is no host activity and nothing to move.
        if (hostActivity != null) {
            hostActivity.moveTaskToBack(true);
        }
    }

    public CallbackManager getFBCallbackManager() {
        if (fbCallbackManager == null) {
            fbCallbackManager = CallbackManager.Factory.create();
        }

        return fbCallbackManager;
    }
    public boolean canSendEvents() {
        // A current context exists only once the manager has finished creating it, so the flag
        // alone is not enough.
        return canSendEventsFlag && reactInstanceManager.getCurrentReactContext() != null;
    }

    public void setCanSendEvents(boolean flag) {
        canSendEventsFlag = flag;
    }

    /**
     * Public because the enqueue methods flush only when canSendEvents holds; events queued
     * earlier wait until this is called or another event is enqueued while sending is possible.
     */
    public void clearEventQueue() {
        synchronized (eventQueue) {
            for (QueuedEvent event : eventQueue) {
                if (event.isValid()) {
                    // Emitting events read getCurrentReactContext() without a null check, so
                    // callers rely on a context existing, as canSendEvents checks.
                    event.send();
                }
            }

            eventQueue.clear();
        }
    }

    /**
     * Built from the user center, the cached ZLMC token and the anonymous id; each user lookup
     * that throws UserNotFoundException is logged and its keys are left out.
     */
    private static WritableMap createLaunchOptions() {

        WritableMap launchOptions = Arguments.createMap();

        try {
            User user = W2ComponentProvider.get().provideUserCenter().getUser();
            long uid = user.getUserId();

            // Ids of 0 and 1 are omitted. Ids are put as doubles because WritableMap has no long
            // setter; doubles hold integers exactly up to 2^53.
            if (uid > 1) {
                launchOptions.putDouble("currentUserId", (double) uid);
            }

            long fbid = user.getFacebookId();
            if (fbid > 0) {
                launchOptions.putDouble("currentUserFbId", (double) fbid);
            }

        } catch (UserNotFoundException ex) {
            Log.e(logTag, ex.getMessage());
        }

        String authToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
        launchOptions.putString("authToken", authToken);

        String currentAnonymousId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());

        if (!TextUtils.isEmpty(currentAnonymousId)) {
            launchOptions.putString("currentUserAnonymousId", currentAnonymousId);
        }
        // A second lookup of the user, so the zid branch runs even if the first block failed
        // before reaching it.
        try {
            User user = W2ComponentProvider.get().provideUserCenter().getUser();
            long zid = user.getMeldelixAccountId();
            if (zid > 0) {
                launchOptions.putDouble("currentUserZid", (double) zid);
            } else {
                // Handle signed out case
                UserSession session = UserSessionManager.getInstance().getSession(SocialUtil.SNID.Anonymous);
                // With no Meldelix account id, the anonymous id stands in as currentUserZid, but only
                // when an anonymous session with extra data exists.
                if (!TextUtils.isEmpty(currentAnonymousId) && session != null && !TextUtils.isEmpty(session.extraData)) {
                    launchOptions.putString("currentUserZid", currentAnonymousId);
                    // Replaces the ZLMC token put above with the anonymous session's extra data.
                    launchOptions.putString("authToken", session.extraData);
                }
            }
        } catch(UserNotFoundException ex) {
            Log.e(logTag, ex.getMessage());
        }
        return launchOptions;
    }

    public void handleLogout() {
        // Order matters: events are disabled before views unmount so nothing queued is emitted
        // into them, and the zeroed properties are then emitted directly, since sendEvent would
        // only leave them in the queue that finishLogout clears.
        pendingHostResume = true;
        setCanSendEvents(false);
        for (ReactRootView v : startedRootViews.values()) {
            v.unmountReactApplication();
        }

        startedRootViews.clear();
        rootViews.clear();
        hostActivity = null;
        leaderboardFragment = null;

        W2ComponentProvider.get().provideReactNativeEOSConfig().clearData();

        RNDataSyncHelper rnDataSyncHelper = W2ComponentProvider.get().provideRNDataSyncHelper();
        rnDataSyncHelper.logout();

        cancelAppPropertiesSubscription();

        // remove the cleared user properties/info from RN
        ReactContext context = reactInstanceManager.getCurrentReactContext();
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(appPropertiesChangedEvent, getZeroLaunchOptions());
        }
    }

    /**
     * Meant to follow handleLogout; the new manager starts in BEFORE_CREATE, queued events are
     * discarded, and events stay disabled until setCanSendEvents(true).
     */
    public void finishLogout() {
        reactInstanceManager.destroy();
        reactInstanceManager = createReactInstanceManager(application);

        synchronized (eventQueue) {
            eventQueue.clear();
        }
    }

    public void sendEvent(String eventName, Object data) {
        final QueuedEvent event = new QueuedEvent() {
            @Override
            public String getName() {
                return eventName;
            }

            @Override
            public void send() {
                 reactInstanceManager.getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, data);
            }
        };

        // The add and any flush happen later on the UI thread, so this returns before the event is
        // queued.
        UIUtils.runOnUIThread(() -> enqueueEvent(event));
    }

    private void enqueueEvent(final QueuedEvent event) {
        synchronized (eventQueue) {
            eventQueue.add(event);
        }

        if (canSendEvents()) {
            clearEventQueue();
        }
    }

    /**
     * Cancels pending events with the same name so that only the newest payload is sent. Example:
     * "x" with payload a is queued, then sendUniqueEvent("x", b) marks a cancelled and queues b.
     * The cancel runs on the caller's thread, while b is added later on the UI thread.
     */
    public void sendUniqueEvent(String eventName, Object data) {
        synchronized (eventQueue) {
            for (QueuedEvent event : eventQueue) {
                if (event.getName().equals(eventName)) {
                    event.cancel();
                }
            }
        }

        sendEvent(eventName, data);
    }

    /**
     * Overload picked for a WritableMap argument; it queues and sends exactly as the Object
     * version does.
     */
    public void sendEvent(String eventName, WritableMap params) {
        final QueuedEvent event = new QueuedEvent() {
            @Override
            public String getName() {
                return eventName;
            }

            @Override
            public void send() {
                reactInstanceManager.getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
            }
        };

        UIUtils.runOnUIThread(() -> enqueueWritableEvent(event));
    }

    private void enqueueWritableEvent(final QueuedEvent event) {
        synchronized (eventQueue) {
            eventQueue.add(event);
        }

        if (canSendEvents()) {
            clearEventQueue();
        }
    }

    /**
     * The runnable runs on whichever thread drains the queue, once React Native can receive
     * events; its name lets sendUniqueEvent cancel it.
     */
    public void runWhenRNReady(final String eventName, final Runnable runnable) {
        QueuedEvent event = new QueuedEvent() {
            @Override
            public String getName() {
                return eventName;
            }

            @Override
            public void send() {
                runnable.run();
            }
        };

        UIUtils.runOnUIThread(() -> enqueueRunnable(event));
    }

    private void enqueueRunnable(final QueuedEvent event) {
        synchronized (eventQueue) {
            eventQueue.add(event);
        }

        if (canSendEvents()) {
            clearEventQueue();
        }
    }

    /**
     * Drops any pending request, then waits for the first valid auth token only; the emitted
     * launch options are built at that moment and read the cached token themselves.
     */
    public void sendAppProperties() {
        cancelAppPropertiesSubscription();
        appPropertiesSubscription =  W2ComponentProvider.get().provideZLMCManager().getValidAuthTokenObservable()
                .take(1)
                .subscribe(this::sendAppPropertiesChanged, application::caughtException);
    }

    private void sendAppPropertiesChanged(String authToken) {
        sendEvent(appPropertiesChangedEvent, createLaunchOptions());
    }

    /**
     * Answers a JS request directly with fresh options, bypassing the queue.
     */
    public void getAppProperties(Promise promise) {
        promise.resolve(createLaunchOptions());
    }

    private void cancelAppPropertiesSubscription() {
        if (appPropertiesSubscription != null) {
            appPropertiesSubscription.unsubscribe();
        }
    }

    /**
     * Sent on logout: ids are zeroed, tokens and the anonymous id are nulled, and forceLogout is
     * true.
     */
    private static WritableMap getZeroLaunchOptions() {
        WritableMap params = Arguments.createMap();
        params.putDouble("currentUserId", 0);
        params.putDouble("currentUserFbId", 0);
        params.putString("facebookToken", null);
        params.putString("authToken", null);
        params.putString("currentUserAnonymousId", null);
        params.putBoolean("forceLogout", true);
        return params;
    }

    public void onResume(Activity activity) {
        // Resumes only once per host, and only when a host is set; the activity argument is not
        // consulted.
        if (pendingHostResume) {
            if (hostActivity != null) {
                reactInstanceManager.onHostResume(hostActivity);
                pendingHostResume = false;
            }
        }
    }

    @Override
    public void onBecameForeground() {
        if (reactInstanceManager != null && hostActivity != null) {
            // Passing this also makes RNHelper the fallback handler for back presses on resume.
            reactInstanceManager.onHostResume(hostActivity, this);
        }
    }

    @Override
    public void onBecameBackground() {
        if (reactInstanceManager != null && hostActivity != null) {
            reactInstanceManager.onHostPause(hostActivity);
        }
    }
}
