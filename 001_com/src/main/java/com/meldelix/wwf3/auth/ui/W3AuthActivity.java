package com.meldelix.wwf3.auth.ui;
import com.meldelix.words2.auth.ui.Words2AuthActivity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.chartboost.heliumsdk.impl.AuthFailureHandler;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class W3AuthActivity extends Words2AuthActivity {
  @Inject
  public AuthSessionManager authSessionManager;

  @Inject
  public ActivityLifecycleListener activityLifecycleListener;

  @Override
  public void buildObjectGraph() {
    W3AuthActivityDxComponent component =
            W3ComponentProvider.get().
                    newW3AuthActivityDxComponent(new W3AuthActivityDxModule(this));

    component.inject(this);
  }

  /**
   * Always opens the RN "Login" route and closes this activity.
   */
  public final void launchGameListActivity() {
    Intent intent = new Intent(this, (Words3Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList)));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Open the game list on the RN "Login" route
    intent.putExtra("RN_INITIAL_ROUTE_NAME", "Login");
    startActivity(intent);
    finish();
  }

  @Override
  public void launchApp(String propInitialRouteName) {
    preAppLaunch();

    Intent intent = new Intent(this, (Words3Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList)));

    // Reuse the game list activity if it is already running, clearing anything above it
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    //This setting decides which react native screen will be shown to the user on game list
    if(!TextUtils.isEmpty(propInitialRouteName)){
      intent.putExtra("RN_INITIAL_ROUTE_NAME", propInitialRouteName);
    }

    startActivity(intent);
    finish();
  }

  // Marks the session as an RN login, then opens the RN "Login" route directly
  // or, when a single UX activity exists, through its observable.
  @Override
  public void launchRNLogin() {
    authSessionManager.setIsRNLogin(true);
    // With no single UX activity, the game list is started directly. Otherwise the observable's
    // subscriber takes over, and the subscription is registered with this activity.
    if (activityLifecycleListener.getSingleUXActivity() == null) {
      launchGameListActivity();
    } else {
      registerSubscription(
              activityLifecycleListener
                      .getSingleUXActivityObservable()
                      .subscribeOn(W2Schedulers.executorScheduler())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new AuthFailureHandler(this)));
    }
  }

  @Override
  public void onRefresh(Set<Long> newGameIds, Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> outOfSyncGameIds,
                        LongSparseArray<GameOverReason> gameOverReasons, Set<Long> endedPoolIds) {
    // A refresh whose out-of-sync set is null launches nothing, as in the base.
    if (outOfSyncGameIds != null) {
      // Loads lapsed users before the app launches.
      LapsedUserManager.sharedInstance().load(true);
      launchApp();
    }
  }

  /**
   * The main screen that was open when the RN login started is gone: the game list opens anew.
   */
  public void handleMissingReference() {
    launchGameListActivity();
  }

  @Override
  public void preAppLaunch() {
    // Sets the default language after the parent's pre-launch steps.
    super.preAppLaunch();
    LocalizationManager.setDefaultLanguage(getApplicationContext());
  }
}
