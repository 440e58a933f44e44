package com.meldelix.wwf3.deeplink.domain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.heliumsdk.impl.PromiseResolveRunnable;
import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * This class manages deep linking. Incoming links are checked and either resolved first (firebase
 * dynamic links, AppsFlyer links) or passed to react native for processing. Deep link param
 * bundles are processed natively once the user is authenticated and the main screen is showing,
 * and navigate to the requested game or screen.
 */
@Singleton
public class W2DeepLinkManager implements EventBus.IEventHandler {

  public static final Integer EDIT_FLAG = 1;

  /**
   * Compared without regard to case; a wf_action outside this list is rejected.
   */
  public static final List<String> SUPPORTED_ACTIONS = Arrays.asList("create", "game", "chat", "discover", "navigate", "open");

  public ExceptionLogger exceptionLogger;
  public Words2Application application;
  public Words2UserCenter userCenter;
  public EOSManager eosManager;
  public EventBus eventBus;
  public Words2UXActivityNavigatorFactory uxActivityNavigatorFactory;
  public GameNavigatorFactory gameNavigatorFactory;
  public GameCenter gameCenter;
  public Words2ZTrackHelper ztrackHelper;
  public RNHelper rnHelper;
  public InstallTrackerEOSConfig installTrackerConfig;

  public CompositeSubscription subscriptions;
  /**
   * Non-null means a bundle is waiting for auth, the main screen or EOS before it can be
   * processed.
   */
  public Bundle deferredParams; // params that we were just handed that have not been processed yet
  public boolean waitingForEos = false;
  public boolean waitingForOptimizations = false;
  public boolean optimizationsChecked = false;
  public boolean deepLinkInProgress = false;
  public Intent pendingIntent;


  @Inject
  public W2DeepLinkManager(ExceptionLogger exceptionLogger,
                           Words2Application application,
                           Words2UserCenter userCenter,
                           EOSManager eosManager,
                           EventBus eventBus,
                           Words2ZTrackHelper ztrackHelper,
                           Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
                           GameNavigatorFactory gameNavigatorFactory,
                           GameCenter gameCenter,
                           RNHelper rnHelper,
                           InstallTrackerEOSConfig installTrackerConfig) {

    this.exceptionLogger = exceptionLogger;
    this.application = application;
    this.userCenter = userCenter;
    this.eosManager = eosManager;
    this.eventBus = eventBus;
    this.uxActivityNavigatorFactory = uxActivityNavigatorFactory;
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.ztrackHelper = ztrackHelper;
    this.gameCenter = gameCenter;
    this.rnHelper = rnHelper;
    this.installTrackerConfig = installTrackerConfig;
    // The new map is discarded at once and has no effect.
    new HashMap<>();
  }

  public void handleRNMercuryLink(String link) {
    if (!TextUtils.isEmpty(link)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

      // mark that a deep link is being handled
      deepLinkInProgress = true;
      // The intent is built on the executor scheduler and then handled on the main thread, since
      // handleDeepLink is marked for the UI thread.
      Observable.defer(() -> resolveRedirects(intent)).subscribeOn(W2Schedulers.executorScheduler())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::handleDeepLink, exceptionLogger::caughtException);
    }
  }

  /**
   * Follows the link's HTTP redirects (301/302/303) until a hop carries a supported wf_action, as
   * the words2 manager does. Runs on a background thread; no usable link clears the state.
   */
  private Observable<Intent> resolveRedirects(final Intent intent) {
    String correctUrl = intent.getData().toString();
    Intent finalIntent = new Intent();
    boolean hasRedirect;
    HttpURLConnection connection = null;

    do {
      hasRedirect = false;
      try {
        URL url = new URL(correctUrl);

        try {
          connection = (HttpURLConnection) url.openConnection();
          connection.setInstanceFollowRedirects(false);
          int respCode = connection.getResponseCode();

          hasRedirect = (respCode == HttpURLConnection.HTTP_MOVED_TEMP
              || respCode == HttpURLConnection.HTTP_MOVED_PERM
              || respCode == HttpURLConnection.HTTP_SEE_OTHER);
          if (hasRedirect) {
            correctUrl = connection.getHeaderField("Location");
            finalIntent.setData(Uri.parse(correctUrl));

            Bundle bundle = Words2DeepLinkUtils.createBundleFromIntentParams(finalIntent);
            if (isActionSupported(bundle)) {
              return Observable.just(finalIntent);
            }
          }
          connection.disconnect();

        } catch (IOException e) {
          exceptionLogger.caughtException(e);
          hasRedirect = false;
        } finally {
          if (connection != null) {
            connection.disconnect();
          }
        }
      } catch (IOException e) {
        exceptionLogger.caughtException(e);
        break;
      }
    } while (hasRedirect);

    resetState();
    return Observable.empty();
  }

  // Called from react native once it has processed a deep link
  public void didProcessDeepLinkRN(String url, Boolean success) {
    // Whatever the result, RN has finished, so all deep link state is cleared.
    resetState();
  }

  @UiThread
  public void dismissGameBoard(Promise promise) {
    Words2UXBaseActivity currentActivity = application.getCurrentActivity();
    boolean isOnGameboard = isMainScreenShowing(currentActivity)
        && ((Words2UXActivity) currentActivity).isOnGameboard();
    if (isOnGameboard) {
      ((Words2UXActivity) currentActivity).hideGameBoard();
    }
    // give the game board time to hide before completing
    UIUtils.runOnUIThreadDelayed(new PromiseResolveRunnable(promise), isOnGameboard ? 300L : 0L);
  }

  /**
   * @param intent - intent created with the data and action parameters
   * @return true if the link is being handled by our app, or false if not
   */
  @UiThread
  public boolean handleDeepLink(Intent intent) {
    return handleDeepLink(intent, null);
  }

  /**
   * The activity should only be passed in if this is called from the launch screen activity
   */
  @UiThread
  public boolean handleDeepLink(Intent intent, Words2LaunchActivity activity) {
    boolean canHandleLink = false;

    if (intent == null) {
      return canHandleLink;
    }

    boolean throughAppLink = (activity != null);
    boolean isFirebaseLink = isFirebaseLink(intent);
    // getHost can return null for a URI without a host, so equals is called on the constant.
    boolean isW2Link = intent.getData() != null && "wordswithfriends.com".equals(intent.getData().getHost());
    boolean isAppsFlyerLink = isAppsFlyerLink(intent);

    // A link is valid when it carries params we handle and does not name an action we don't support.
    boolean isValidDeepLink = false;
    if (intent.getData() != null
        && (Words2DeepLinkUtils.isIntentHandledByUs(intent)
        || isActionSupported(Words2DeepLinkUtils.createBundleFromIntentParams(intent)))) {
      Bundle params = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
      // Params that name an unsupported wf_action are invalid; params with no wf_action pass.
      isValidDeepLink = !(params.containsKey("wf_action") && !isActionSupported(params));
    }
    String originalUrlString = intent.getDataString();

    boolean isAppLink = isValidDeepLink && throughAppLink;

    // Firebase and AppsFlyer links arriving through the launch screen are resolved first;
    // any other link we recognize is sent over to react native.
    if (isAppLink) {
      if (isFirebaseLink) { // resolve the dynamic link and keep track of it ourselves
        deepLinkInProgress = true;

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnCompleteListener(new OnCompleteListener<PendingDynamicLinkData>() {
              @Override
              public void onComplete(@NonNull Task<PendingDynamicLinkData> task) {
                PendingDynamicLinkData pendingDynamicLinkData = null;

                if (task.isSuccessful()) {
                  pendingDynamicLinkData = task.getResult();
                }

                // If we have a deep link we can process it, so we'll let RN handle it
                Uri deepLink = (pendingDynamicLinkData != null)
                    ? pendingDynamicLinkData.getLink()
                    : null;
                // Null and Uri.EMPTY both count as no link.
                boolean hasDeepLink = (deepLink != null && deepLink != Uri.EMPTY);

                if (hasDeepLink) {
                  String deepLinkStr = deepLink.toString();
                  rnHelper.sendEvent("deepLinkReceived", deepLinkStr);
                } else {
                  // we're not going to handle it; the dynamic link util failed
                  String errMsg = "error getting dynamicLink in W2DeepLinkManager";
                  if (task.getException() != null) {
                    Throwable t = task.getException();
                    if (t.getMessage() != null) {
                      errMsg = t.getMessage();
                    }
                  }
                  exceptionLogger.caughtException(new Exception(errMsg));
                  // Clears the flag that was set before the lookup started, so later links are not
                  // blocked.
                  resetState();
                }
              }
            });
        // Returns before resetState so the in-progress flag stays set while the dynamic link
        // resolves.
        return true;
      } else if (isAppsFlyerLink) {
        // wait for AppsFlyer to be initialized before it handles the link
        if (installTrackerConfig.isAppsFlyerEnabled() && !rnHelper.isAppsFlyerInitialized()) {
          pendingIntent = intent;
          eventBus.registerEvent(Event.Type.RN_APPSFLYER_INITIALIZED, this);
          return true;
        } else {
          return false;
        }
      }
    } else if (!isValidDeepLink
              && !isFirebaseLink
              && !isW2Link
              && !isAppsFlyerLink) {
      // we have a link, but we don't care about trying to process it.
      return canHandleLink;
    }

    // Clears any leftover deferred or pending state before RN takes over this link.
    resetState();
    deepLinkInProgress = true;

    rnHelper.sendEvent("deepLinkReceived", originalUrlString);
    canHandleLink = true;

    return canHandleLink;
  }

  public final boolean isAppsFlyerLink(Intent intent) {
    String host = intent.getData() != null ? intent.getData().getHost() : null;
    return TextUtils.equals(host, application.getString(R.string.app_link_appsflyer_host))
        || TextUtils.equals(host, application.getString(R.string.app_link_appsflyer_branded_host));
  }

  public final boolean isFirebaseLink(Intent intent) {
    Uri data = intent.getData();
    // getHost can return null for a URI without a host, so it is checked first.
    return data != null && data.getHost() != null ? data.getHost().contains(".page.link") : false;
  }

  public void handleRNParams(JSONObject params) {
    UIUtils.runOnUIThread(() -> {
      Bundle bundle = Words2DeepLinkUtils.createBundleFromJsonParams(params);
      processDeepLinkBundle(bundle);
    });

  }

  public boolean handlingDeepLink() {
    return deepLinkInProgress;
  }

  public boolean hasDeferredDeepLinkParams() {
    return deferredParams != null;
  }

  public void logout() {
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }
    resetState();
  }

  public void registerSubscription(Subscription subscription) {
    if (subscriptions == null) {
      subscriptions = new CompositeSubscription();
    }

    subscriptions.add(subscription);
  }

  // region Listeners
  public void onUserAuthenticated() {
    eventBus.deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);

    processDeepLinkBundle(deferredParams);
  }

  public void onMainScreenResumed() {
    processDeepLinkBundle(deferredParams);
  }

  // endregion


  // region Activity Checks

  public boolean isMainScreenShowing(Activity activity) {
    if (activity == null || activity.isFinishing() || !(activity instanceof Words2UXActivity)) {
      return false;
    }

    Words2UXActivity uxActivity = (Words2UXActivity) activity;
    return uxActivity.isVisible();
  }


  // endregion

  // region Bundle Checks

  public final boolean isActionSupported(@NonNull Bundle params) {
    return ListUtils.constainsStringIgnoreCase(SUPPORTED_ACTIONS, params.getString("wf_action"));
  }

  public boolean shouldWaitForOptimizations() {
    // Until a bundle has been processed this is true, since optimizationsChecked starts false.
    return !optimizationsChecked || waitingForOptimizations;
  }

  public final boolean isDeferralRequired() {
    // no other event is needed before we kick off
    return false;
  }

  @UiThread
  public final boolean processDeepLinkBundle(Bundle params) {
    // there are no params for us to parse
    if (params == null) {
      return false;
    }

    // wf_wait_for_optimizations = 1 turns waiting on; any other value or a missing key leaves it
    // off.
    Integer waitForOptimizations = Words2DeepLinkUtils.getSafeStringAsInteger(params, "wf_wait_for_optimizations");
    waitingForOptimizations = waitForOptimizations != null && waitForOptimizations == 1;
    optimizationsChecked = true;

    // we don't support the action requested in the deeplink, and don't have another event to wait for anyway
    if (!isActionSupported(params) && !isDeferralRequired()) {
      return false;
    }

    deepLinkInProgress = true;

    Integer authNotRequired = Words2DeepLinkUtils.getSafeStringAsInteger(params, "wf_user_authentication_not_required");
    // Auth is skipped only when wf_user_authentication_not_required is exactly 1.
    boolean authRequired = authNotRequired == null || authNotRequired != 1;

    User user = null;
    try {
      user = userCenter.getUser();
    } catch (UserNotFoundException e) {
    }
    boolean readyToProcessParams = true;

    // make sure we have everything we might need for this screen all squared away
    if (authRequired && (user == null || user.getUserId() <= 0)) {
      // The bundle is tried again from onUserAuthenticated when the auth event fires.
      eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
      readyToProcessParams = false;
    } else if (!isMainScreenShowing(application.getCurrentActivity())) {
      // No listener is registered here; onMainScreenResumed has to retry the bundle.
      readyToProcessParams = false;
    } else {
      if (waitingForOptimizations && !eosManager.hasUpdatedSuccessfullyAtLeastOnce()) {
        // The guard stops a second registration while an EOS wait is already active.
        if (!waitingForEos) {
          eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
          waitingForEos = true;
        }

        readyToProcessParams = false;

      } else if (waitingForEos) {
        // if the eos event completed successfully
        waitingForEos = false;
      }
    }

    // Returns true because the bundle is kept and will be retried, not dropped.
    if (!readyToProcessParams) {
      // save the status that we have processed through the bundle but haven't dealt with it completely
      deferredParams = params;
      return true;
    }

    deferredParams = null;

    // Each tracking field falls back to a second key or a default value. For example, with no
    // wf_phylum, wf_action "game" becomes the action field.
    String bfCounter = (params.containsKey("wf_counter"))
        ? params.getString("wf_counter")
        : "flows";
    String bfKingdom = (params.containsKey("wf_kingdom"))
        ? params.getString("wf_kingdom")
        : "deeplink";
    String bfAction = (params.containsKey("wf_phylum"))
        ? params.getString("wf_phylum")
        : params.getString("wf_action");
    String bfPhylum = params.getString("wf_class");
    String bfClass = params.getString("wf_family");
    String bfFamily = params.getString("wf_genus");
    String bfGenus = (params.containsKey("wf_value"))
        ? params.getString("wf_value")
        : params.getString("wf_game_id");
    String bfVelocity = (params.containsKey("wf_milestone"))
        ? params.getString("wf_milestone")
        : params.getString("wf_user_id");

    ztrackHelper.countFlowsDeepLink(bfCounter,
        bfKingdom,
        bfAction,
        bfPhylum,
        bfClass,
        bfFamily,
        bfGenus,
        bfVelocity);

    // prepare for and get context for navigation
    Words2UXActivity handlingActivity = (Words2UXActivity) application.getCurrentActivity();
    String action = params.getString("wf_action", null);
    params.getString("wf_feature", null);

    if (action != null && !"undefined_action".equals(action)) {
      // An action with no case here, such as "create", is tracked and reset but not navigated.
      switch (action) {
        case "game":
          Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(params, "wf_game_id");
          if (gameId != null) {
            GameNavigator gameNavigator = gameNavigatorFactory.create(handlingActivity);
            gameNavigator.execute(gameId);
          }
          break;
        case "navigate":
          handleActionNavigate(params, handlingActivity);
          break;
        case "chat":
          Long gameId2 = Words2DeepLinkUtils.getSafeStringAsLong(params, "wf_game_id");
          if (gameId2 != null) {
            GameNavigator gameNavigator = gameNavigatorFactory.create(handlingActivity);
            gameNavigator.setShowChat(true);
            gameNavigator.execute(gameId2);
          }
          break;
      }
    }

    // regardless of what we did with it, empty out all state
    resetState();

    return true;
  }

  public void handleActionNavigate(Bundle params, Words2UXActivity handlingActivity) {
    String screen = params.getString("wf_screen", null);
    if (screen != null) {
      switch (screen) {
        case "gameboard_next_game_or_create_game":
          if (handlingActivity != null) {
            List<Game> yourTurnMultis = gameCenter.getNextYourTurnGames();
            // Opens the first your-turn game; when there is none, nothing happens.
            if (yourTurnMultis.size() > 0) {
              Game topMulti = yourTurnMultis.get(0);
              GameNavigator gameNavigator = gameNavigatorFactory.create(handlingActivity);
              gameNavigator.execute(topMulti.getGameId());
            }
          }
          break;
        case "profile":
          Integer edit = Words2DeepLinkUtils.getSafeStringAsInteger(params, "wf_edit");
          // An edit request skips navigation entirely.
          boolean isEdit = edit != null && EDIT_FLAG.equals(edit);
          if (!isEdit) {
            navigateToProfile(handlingActivity);
          }
          break;
        case "profile_inventory":
          navigateToInventory(handlingActivity);
          break;
      }
    }
  }

  // endregion

  // region Navigation

  public void navigateToProfile(Words2UXBaseActivity originActivity) {

  }

  public void navigateToInventory(Words2UXActivity originActivity) {

  }

  public Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity originActivity) {
    return uxActivityNavigatorFactory.create(originActivity);
  }

  // endregion

  // region State Management

  public final void resetState() {
    waitingForEos = false;
    deferredParams = null;
    waitingForOptimizations = false;
    optimizationsChecked = false;
    deepLinkInProgress = false;
    pendingIntent = null;
  }

  // endregion

  // region EventBus methods

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case AUTH_CONTEXT_SET:
        onUserAuthenticated();
        break;

      case EOS_ASSIGN_SUCCEEDED:
        // Deregisters before retrying so that a deferral during the retry can register again
        // cleanly.
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        processDeepLinkBundle(deferredParams);
        break;
      case RN_APPSFLYER_INITIALIZED:
        if (pendingIntent != null) {
          // The pending intent is handed to AppsFlyer once its SDK reports that it is ready.
          AppsFlyerLib.getInstance().performOnDeepLinking(pendingIntent, application.getApplicationContext());
        }
        eventBus.deregisterEvent(Event.Type.RN_APPSFLYER_INITIALIZED, this);
        resetState();
        break;
    }
  }

  // endregion
}
