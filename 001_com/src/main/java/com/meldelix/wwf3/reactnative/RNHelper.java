/*
 * Owns the app's single React Native runtime. The constructor sets up native libraries and the
 * Fresco image caches, builds a ReactInstanceManager with every native package, and registers a
 * local receiver for scheduled-notification broadcasts. Native code reaches JavaScript through
 * sendEvent and runWhenRNReady: they emit at once when sending is enabled and a React context
 * exists, and otherwise queue into pendingEvents until clearEventQueue replays them. Root views
 * are created once per module name over a MutableContextWrapper around the host activity, cached,
 * and started only once. handleLogout tears down roots and user state, and finishLogout then
 * either recreates the host activity or rebuilds the instance manager.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.W2RNPackage;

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
import com.airbnb.android.react.lottie.LottiePackage;
import com.appboy.reactbridge.AppboyReactPackage;
import com.appsflyer.reactnative.RNAppsFlyerPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.bugsnag.android.BugsnagPackage;
import com.dieam.reactnativepushnotification.ReactNativePushNotificationPackage;
import com.dooboolab.RNIap.RNIapPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.CallbackManager;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.ReactInstanceManager;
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
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage;
import com.reactcommunity.rnlanguages.RNLanguagesPackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.picker.RNCPickerPackage;
import com.reactnativecommunity.slider.ReactSliderPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.zlmc.domain.UserSession;
import com.meldelix.words2.zlmc.domain.UserSessionManager;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsPackage;
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage;
import io.invertase.firebase.dynamiclinks.ReactNativeFirebaseDynamicLinksPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.reactnative.maskedview.RNCMaskedViewPackage;

import rx.Subscription;

/**
 * Acts as the runtime's default back handler, so an unhandled back press moves the task to the
 * background. It also gets app foreground and background callbacks, which pause and resume the
 * React host.
 */
public class RNHelper implements DefaultHardwareBackBtnHandler, ActivityLifecycleListener.ForegroundListener {

  /**
   * Chooses the finishLogout branch: when true and a host activity exists, the activity is
   * recreated instead of the instance manager being rebuilt.
   */
  public boolean isPreAuth;

  /**
   * handleLogout obtains an implementation from W2ComponentProvider and calls logout as part of
   * its cleanup.
   */
  public interface RNDataSyncHelper {
    void logout();

    void updateSettings();
  }

  /**
   * Only FRAGMENT roots can be unmounted through unmountRootView; any other type throws there.
   */
  public enum ReactRootViewContainerType {
    FRAGMENT,
    VIEW_HOLDER,
    NONE
  }

  public Words2Application application;
  public ReactInstanceManager reactInstanceManager;
  public EventBus eventBus;
  public Subscription authSubscription;
  public ActivityLifecycleListener lifecycleListener;
  /**
   * Maps a module name to the root view made for it, so later requests reuse the same view and
   * move it between parents.
   */
  public Map<String, ReactRootView> viewCache = new ArrayMap<>();
  /**
   * Modules whose root view has already had startReactApplication called. A module in this map is
   * never started again and can only have its properties updated. Both maps are cleared on logout.
   */
  public Map<String, ReactRootView> startedRootViews = new ArrayMap<>();
  public Activity hostActivity;
  /**
   * One wrapper shared by every root view. Swapping its base context points cached views at a new
   * activity without creating them again.
   */
  public MutableContextWrapper hostContextWrapper;
  /**
   * Starts false and is changed only through setCanSendEvents. canSendEvents() also needs a live
   * React context before anything is emitted.
   */
  public boolean canSendEvents = false;

  /**
   * Cancelling only sets a flag, so an entry can be invalidated while it stays in the list.
   * clearEventQueue skips cancelled entries.
   */
  public abstract class QueuedEvent {
    public boolean cancelled;

    public void cancel() {
      cancelled = true;
    }

    public boolean isValid() {
      return !cancelled;
    }

    public abstract String getName();

    public abstract void send();
  }

  /**
   * Guarded by synchronizing on the list itself. Events replay in the order they were added.
   */
  public final List<QueuedEvent> pendingEvents = new ArrayList<>();

  /**
   * True at start, after setHostActivity and after handleLogout. onResume clears it after calling
   * onHostResume once.
   */
  public boolean needsHostResume = true;

  public MainPackageConfig mainPackageConfig;
  public boolean appsFlyerInitialized = false;

  public RNHelper(Words2Application application, EventBus eventBus) {
    // Runs first because React Native's native libraries must be loaded before any other React
    // Native class is used.
    SoLoader.init(application, false);

    this.application = application;
    this.eventBus = eventBus;

    Context applicationContext = application.getApplicationContext();
    // Fresco uses custom suppliers for both its bitmap memory cache and its encoded memory cache.
    ImagePipelineConfig config = ImagePipelineConfig.newBuilder(applicationContext)
            .setBitmapMemoryCacheParamsSupplier(new CustomBitmapMemoryCacheParamsSupplier(applicationContext))
            .setEncodedMemoryCacheParamsSupplier(new CustomEncodedMemoryCacheParamsSupplier())
            .build();

    mainPackageConfig = new MainPackageConfig.Builder()
                      .setFrescoConfig(config)
                      .build();

    // Built after mainPackageConfig is assigned, so MainReactPackage receives the custom config.
    reactInstanceManager = createReactInstanceManager(application);
    
    // Get handled scheduledLocalNotifications 
    IntentFilter filter = new IntentFilter("Words.RNScheduledLocalNotification");
    RNLocalNotificationReceiver receiver = new RNLocalNotificationReceiver();
    LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, filter);
  }

  /**
   * Expects a live React context and does not check for one. sendEvent and the queue only get here
   * after canSendEvents() is true or when replaying.
   */
  public final void emitEvent(final String eventName, Object data) {
    getReactInstanceManager().getCurrentReactContext()
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, data);
  }

  /**
   * Dispatches RN_APPSFLYER_INITIALIZED at most once; later calls do nothing.
   */
  public void appsFlyerInitialized() {
    if (!appsFlyerInitialized) {
      appsFlyerInitialized = true;
      eventBus.dispatchEvent(new Event(Event.Type.RN_APPSFLYER_INITIALIZED));
    }
  }

  /**
   * Keys are left out when their value is unknown. The user id is added only when greater than 1,
   * and the Facebook id only when positive. A missing user is logged and the remaining keys are
   * still filled. authToken is always written, even if null. With no positive Meldelix account id,
   * a non-empty anonymous id such as "42" and an anonymous session token "t", currentUserZid
   * becomes the string "42" and authToken is overwritten with "t".
   */
  public final WritableMap createAppProperties() {
    final WritableMap props = Arguments.createMap();
    long currentUserId = -1l;
    String currentUserFbId = "-1";
    String authToken = null;
    String anonUserId = null;
    String deviceToken = null;

    try {
      User user = W2ComponentProvider.get().provideUserCenter().getUser();
      currentUserId = user.getUserId();
      if (currentUserId > 1) {
        props.putDouble("currentUserId", currentUserId);
      }

      long userFBId = user.getFacebookId();
      if (userFBId > 0) {
        currentUserFbId = String.valueOf(userFBId);
        props.putString("currentUserFbId", currentUserFbId);
      }

    } catch (UserNotFoundException e) {
      Log.e("RNHelper", e.getMessage());
    }

    authToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
    props.putString("authToken", authToken);

    anonUserId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
    if (!TextUtils.isEmpty(anonUserId)) {
      props.putString("currentUserAnonymousId", anonUserId);
    }

    // Stays -1 when the user lookup fails, which sends control to the anonymous-session branch.
    long zid = -1;
    try {
      zid = W2ComponentProvider.get().provideUserCenter().getUser().getMeldelixAccountId();
    } catch (UserNotFoundException e) {
      Log.e("RNHelper", e.getMessage());
    }
    if (zid > 0) {
      props.putDouble("currentUserZid", zid);      
    } else {
      UserSession anonSession = UserSessionManager.getInstance().getSession(SocialUtil.SNID.Anonymous);
      if (!TextUtils.isEmpty(anonUserId) && anonSession != null && !TextUtils.isEmpty(anonSession.getDapiToken())) {
        props.putString("currentUserZid", anonUserId);
        props.putString("authToken", anonSession.getDapiToken());
      }
    }

    // deviceToken and its type "gcm" are added together, and only when a registration id exists.
    deviceToken = application.getPushNotifManager().getPushNotifRegistrationId();
    if (!TextUtils.isEmpty(deviceToken)) {
      props.putString("deviceToken", deviceToken);
      props.putString("deviceTokenType", "gcm");
    }

    return props;
  }

  /**
   * The flag alone is not enough, because right after the manager is rebuilt there may be no React
   * context yet.
   */
  public boolean canSendEvents() {
    return canSendEvents && getReactInstanceManager().getCurrentReactContext() != null;
  }

  /**
   * Does not check canSendEvents() itself; each valid event emits or runs directly, in insertion
   * order and while holding the lock. The list is then emptied, cancelled entries included.
   */
  public void clearEventQueue() {
    synchronized (pendingEvents) {
      for (QueuedEvent event : pendingEvents) {
        if (event.isValid()) {
          event.send();
        }
      }
      pendingEvents.clear();
    }
  }

  /**
   * Loads the bundle from the "index.android.bundle" asset with developer support off, and starts
   * in BEFORE_CREATE. finishLogout calls this again and reuses the same mainPackageConfig.
   */
  public ReactInstanceManager createReactInstanceManager(Application application) {
    return ReactInstanceManager.builder()
      .setApplication(application)
      .setBundleAssetName("index.android.bundle")
      .setDefaultHardwareBackBtnHandler(this)
      .setJSMainModulePath("index")
      .setUseDeveloperSupport(false)
      .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
      .addPackages(Arrays.asList(
        new W2RNPackage(),
        new MainReactPackage(mainPackageConfig),
        new ReactNativePushNotificationPackage(),
        new ReanimatedPackage(),
        new RNCWebViewPackage(),
        new NetInfoPackage(),
        new AsyncStoragePackage(),
        new ReactVideoPackage(),
        new RNGestureHandlerPackage(),
        new SvgPackage(),
        new RNFSPackage(),
        new BugsnagPackage(),
        new RNLanguagesPackage(),
        new LinearGradientPackage(),
        new FastImageViewPackage(),
        new RNDeviceInfo(),
        new FBSDKPackage(),
        new RNIapPackage(),
        new LottiePackage(),
        new ImagePickerPackage(),
        new ARTPackage(),
        new AppboyReactPackage(),
        new RNViewShotPackage(),
        new RNCMaskedViewPackage(),
        new RNCViewPagerPackage(),
        new ReactNativeFirebaseAppPackage(),
        new ReactNativeFirebaseDynamicLinksPackage(),
        new ReactNativeFirebaseAnalyticsPackage(),
        new RNAppsFlyerPackage(),
        new RNCPickerPackage(),
        new ReactSliderPackage(),
        new RNDateTimePickerPackage()
      ))
      .build();
  }

  /**
   * In the pre-auth branch, sendEvent queues the new properties, because handleLogout has turned
   * sending off. The other branch discards queued events, since they were meant for the runtime
   * being destroyed. Root views were already unmounted by handleLogout.
   */
  public void finishLogout() {
    if (isPreAuth && this.hostActivity != null) {
      this.hostActivity.recreate();
      sendEvent("onAppPropertiesChanged", createAppProperties());
    }
    else {
      getReactInstanceManager().destroy();
      reactInstanceManager = createReactInstanceManager(application);
      synchronized (pendingEvents) {
        pendingEvents.clear();
      }
    }
  }

  /**
   * Resolves the promise right away with a freshly built property map; this does not wait for a
   * valid token.
   */
  public void getAppProperties(Promise promise) {
    promise.resolve(createAppProperties());
  }

  /**
   * getOrCreateReactRootView uses this when it is given no launch options.
   */
  public Bundle getDefaultLaunchOptions() {
    return Arguments.toBundle(createAppProperties());
  }

  /**
   * Static, so every helper instance shares the single manager created lazily below.
   */
  public static CallbackManager facebookCallbackManager;

  public CallbackManager getFBCallbackManager() {
    if (facebookCallbackManager == null) {
      facebookCallbackManager = CallbackManager.Factory.create();
    }
    return facebookCallbackManager;
  }

  /**
   * Never updates the properties of an already started root.
   */
  public ReactRootView getOrCreateReactRootView(ReactRootViewContainerType rootViewType, String moduleName, Bundle defaultLaunchOptions) {
    return getOrCreateReactRootView(rootViewType, moduleName, defaultLaunchOptions, false);
  }

  public ReactInstanceManager getReactInstanceManager() {
    return reactInstanceManager;
  }

  /**
   * Sending is turned off first so that events raised during cleanup are queued rather than
   * emitted. Roots are unmounted before the maps are cleared because the maps are the only record
   * of them. hostActivity becomes null, so pause, resume and back handling do nothing until
   * setHostActivity is called again.
   */
  public void handleLogout() {
    needsHostResume = true;

    // queue events instead of sending them
    setCanSendEvents(false);
    for (ReactRootView  rootView : startedRootViews.values()) {
      // Unmount all started roots
      rootView.unmountReactApplication();
    }
    startedRootViews.clear();
    viewCache.clear();
    hostActivity = null;

    // Clean up all preserved RN state
    W2ComponentProvider.get().provideReactNativeEOSConfig().clearData();
    W2ComponentProvider.get().provideRNDataSyncHelper().logout();

    // Stop listening to auth changes
    if (authSubscription != null) {
      authSubscription.unsubscribe();
    }

    // Reset the user properties on the JS side
    ReactContext context = getReactInstanceManager().getCurrentReactContext();
    // Emits directly through the context because sendEvent would only queue it now that sending is
    // off. JS receives currentUserId 0, null tokens and forceLogout true.
    if (context!= null) {
      DeviceEventManagerModule.RCTDeviceEventEmitter jsModule = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);

      WritableMap props = Arguments.createMap();
      props.putDouble("currentUserId", 0);
      props.putString("currentUserFbId", null);
      props.putString("facebookToken", null);
      props.putString("authToken", null);
      props.putString("currentUserAnonymousId", null);
      props.putBoolean("forceLogout", true);
      jsModule.emit("onAppPropertiesChanged", props);
    }
  }

  /**
   * Called by React Native when JavaScript does not handle a back press.
   */
  @Override
  public void invokeDefaultOnBackPressed() {
    // After handleLogout the host activity is null, and then there is no task to move.
    if (this.hostActivity != null) {
      this.hostActivity.moveTaskToBack(true);
    }
  }

  public boolean isAppsFlyerInitialized() {
    return appsFlyerInitialized;
  }

  /**
   * Forwards to the manager only when both the manager and a host activity exist.
   */
  @Override
  public void onBecameBackground() {
    if (reactInstanceManager != null && hostActivity != null) {
      reactInstanceManager.onHostPause(hostActivity);
    }
  }

  /**
   * Passes this helper again as the back handler on resume.
   */
  @Override
  public void onBecameForeground() {
    if (reactInstanceManager != null && hostActivity != null) {
      reactInstanceManager.onHostResume(hostActivity, this);
    }
  }

  /**
   * Only the first resume after a new host or a logout calls onHostResume. The event is dispatched
   * only when the resumed activity is the host itself.
   */
  public void onResume(Activity activity) {
    if (needsHostResume && hostActivity != null) {
      reactInstanceManager.onHostResume(hostActivity);
      needsHostResume = false;
    }
    if (activity == hostActivity) {
      eventBus.dispatchEvent(new Event(Event.Type.RN_HOST_ACTIVITY_RESUMED));
    }
  }

  /**
   * The decision is made on the UI thread, so an immediate action runs there. A queued action runs
   * whenever clearEventQueue is called. The name lets sendUniqueEvent cancel it.
   */
  public void runWhenRNReady(String name, final Runnable action) {
    QueuedEvent event = new QueuedEvent() {
      @Override
      public String getName() {
        return name;
      }

      @Override
      public void send() {
        action.run();
      }
    };
    UIUtils.runOnUIThread(() -> {
      if (canSendEvents()) {
        event.send();
      } else {
        synchronized (pendingEvents) {
          pendingEvents.add(event);
        }
      }
    });
  }

  // Sends the app properties once a valid auth token is available
  public void sendAppProperties() {
    // Dropping the previous subscription means only the latest request sends properties once a
    // token arrives.
    if (authSubscription != null) {
      authSubscription.unsubscribe();
    }
    // take(1) handles the first valid token and then completes. Errors go to
    // application.caughtException.
    authSubscription = W2ComponentProvider.get().provideZLMCManager()
      .getValidAuthTokenObservable()
      .take(1)
      .subscribe(authToken -> {
        final WritableMap props = createAppProperties();
        sendEvent("onAppPropertiesChanged", props);
      }, application::caughtException);
  }

  /**
   * The queued event keeps a reference to data and emits that same object later.
   */
  public void sendEvent(final String eventName, final Object data) {
    if (canSendEvents()) {
      emitEvent(eventName, data);
    } else {
      QueuedEvent event = new QueuedEvent() {
        @Override
        public String getName() {
          return eventName;
        }

        @Override
        public void send() {
          emitEvent(eventName, data);
        }
      };
      synchronized (pendingEvents) {
        pendingEvents.add(event);
      }
    }
  }

  /**
   * Chosen over the Object overload when the argument's static type is WritableMap; it behaves the
   * same way.
   */
  public void sendEvent(final String eventName, final WritableMap data) {
    if (canSendEvents()) {
      emitEvent(eventName, data);
    } else {
      QueuedEvent event = new QueuedEvent() {
        @Override
        public String getName() {
          return eventName;
        }

        @Override
        public void send() {
          emitEvent(eventName, data);
        }
      };
      synchronized (pendingEvents) {
        pendingEvents.add(event);
      }
    }
  }

  /**
   * Cancels every queued event with the same name, including those from runWhenRNReady, and then
   * sends. If queued "a" twice, a call leaves both cancelled and one new "a" queued. data is
   * declared Object, so the Object overload of sendEvent is used.
   */
  public void sendUniqueEvent(final String eventName, Object data) {
    synchronized (pendingEvents) {
      for (QueuedEvent event : pendingEvents) {
        if (event.getName().equals(eventName)) {
          event.cancel();
        }
      }
    }
    sendEvent(eventName, data);
  }

  public void setCanSendEvents(boolean canSendEvents) {
    this.canSendEvents = canSendEvents;
  }

  /**
   * Marks the host as needing a resume and re-points the shared wrapper, so cached root views
   * follow the new activity.
   */
  public void setHostActivity(Activity hostActivity){
    this.hostActivity = hostActivity;
    needsHostResume = true;
    if (null == hostContextWrapper) {
      hostContextWrapper = new MutableContextWrapper(this.hostActivity);
    } else {
      hostContextWrapper.setBaseContext(hostActivity);
    }
  }

  public void setIsPreAuth( boolean isPreAuth) {
    this.isPreAuth = isPreAuth;
  }

  /**
   * Registers for foreground and background callbacks only if the provider returns a listener.
   */
  public void setupLifecycleListener(){
    lifecycleListener = W2ComponentProvider.get().provideActivityLifecycleListener();
    if (lifecycleListener != null) {
      lifecycleListener.addListener(this);
    }
  }

  /**
   * Does nothing unless the module is both cached and started. Both map entries are removed before
   * the type check, so a non-FRAGMENT type throws IllegalStateException after removal.
   */
  public void unmountRootView(ReactRootViewContainerType rootViewType, String moduleName) {
    if (viewCache.containsKey(moduleName) && startedRootViews.containsKey(moduleName)) {
      ReactRootView rootView = startedRootViews.get(moduleName);
      viewCache.remove(moduleName);
      startedRootViews.remove(moduleName);
      if(rootViewType == ReactRootViewContainerType.FRAGMENT) {
        rootView.unmountReactApplication();
      } else {
        throw new IllegalStateException("Only Fragment based React Root Views can be unmounted");
      }
    }
  }

  /**
   * A cached view is detached from its current parent so the caller can add it elsewhere, because
   * a view can have only one parent. A new view is a gesture-handler root over the shared wrapper.
   * The application starts on the first request only; later requests change properties only when
   * updateProperties is true.
   */
  public ReactRootView getOrCreateReactRootView(RNHelper.ReactRootViewContainerType rootViewType, String moduleName,
      Bundle launchOptions, boolean updateProperties) {
    ReactRootView rootView = null;
    if (viewCache.containsKey(moduleName)) {
      rootView = viewCache.get(moduleName);
    }
    if (null == launchOptions) {
      launchOptions = getDefaultLaunchOptions();
    }

    if (null != rootView) {
      // Casts the parent, which assumes it is a ViewGroup.
      ViewParent parent = rootView.getParent();
      if (null != parent) {
        ((ViewGroup) parent).removeView(rootView);
      }
    } else {
      if (null == hostContextWrapper) {
        hostContextWrapper = new MutableContextWrapper(this.hostActivity);
      } else {
        hostContextWrapper.setBaseContext(hostActivity);
      }
      rootView = new RNGestureHandlerEnabledRootView(hostContextWrapper);
      viewCache.put(moduleName, rootView);
    }
    if (!startedRootViews.containsKey(moduleName)) {
      rootView.startReactApplication(reactInstanceManager, moduleName, launchOptions);
      startedRootViews.put(moduleName, rootView);
    } else if (updateProperties) {
      rootView.setAppProperties(launchOptions);
    }

    return rootView;
  }
}
