/*
 * Checks the user's GDPR state while the screen is in the foreground: onResume starts the state
 * use case only when eosConfig is enabled, and onPause cancels it, so the two calls belong in
 * pairs. The helper hands itself to GdprStateAction, which can then reach its public fields,
 * including userState and both dialog navigators.
 */
package com.meldelix.wwf3.gdpr.ui;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;

import com.chartboost.heliumsdk.impl.GdprStateAction;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.gdpr.data.GdprUserState;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase;

import javax.inject.Inject;

import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@PerFragment
public class GdprActivityHelper {
  public CompositeSubscription subscription;
  /**
   * Starts at NONE, and nothing in this class changes it.
   */
  public GdprUserState userState = GdprUserState.NONE;

  public final GdprSuspendedDialogNavigator suspendedDialogNavigator;
  public final GdprBlockedDialogNavigator blockedDialogNavigator;

  public GetGdprUserStateUseCase getUserStateUseCase;
  public GdprEosConfig eosConfig;

  @Inject
  public GdprActivityHelper(GetGdprUserStateUseCase getUserStateUseCase, GdprSuspendedDialogNavigator suspendedDialogNavigator, GdprBlockedDialogNavigator blockedDialogNavigator, GdprEosConfig eosConfig) {
    this.getUserStateUseCase = getUserStateUseCase;
    this.suspendedDialogNavigator = suspendedDialogNavigator;
    this.blockedDialogNavigator = blockedDialogNavigator;
    this.eosConfig = eosConfig;
  }

  public void onResume() {
    if (eosConfig.isEnabled()) {
      subscription = new CompositeSubscription();
      // Errors go to Actions.empty(), so a failed lookup does nothing here.
      subscription.add (getUserStateUseCase.execute(null,
                                                    new GdprStateAction(this),
                                                    Actions.empty())
      );
    }
  }

  public void onPause() {
    // The subscription is null when onResume skipped it or an earlier onPause cleared it, so a
    // second pause does nothing.
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
  }
}
