/*
 * Decides whether to show a Facebook reconnect prompt and shows it when PopupManager asks; it
 * registers itself under "FacebookReconnect" at construction. onQuery starts an asynchronous
 * user-data lookup and caches the answer in queryState, so the first query reports UNSET and later
 * ones report the cached decision. onShowPopup builds a two-button dialog, shows it on the UI
 * thread and tracks view, click and cancel. A positive answer clicks a Facebook attach button in
 * code, and a successful attach pins the decision to not showing.
 */
package com.meldelix.words2.facebook.domain;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.domain.SimpleFacebookButtonListener;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager.QueryState;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Receives the popup query for the Facebook reconnect dialog, shown to users who should be
 * Facebook authenticated but have no valid session.
 */
@Singleton
public class FacebookReconnectPopupReceiver implements PopupManager.IPopupReceiver {
  private Words2Application app;
  private FacebookReconnectEOSConfig eosConfig;
  private DefaultFacebookManager facebookManager;
  private Words2UserCenter userCenter;
  private TwoButtonDialogNavigatorFactory dialogNavigatorFactory;
  private FacebookTaxonomyHelper taxonomyHelper;
  /**
   * True from dialog display until a button press or cancel; isShowingPopup reports it.
   */
  protected boolean popupShowing;
  /**
   * Null until a lookup completes; nothing in this class resets it to null, so once set onQuery
   * never recomputes it.
   */
  private QueryState queryState = null;

  @Inject
  public FacebookReconnectPopupReceiver(Words2Application app, TwoButtonDialogNavigatorFactory navigatorFactory,
                                        PopupManager popupManager, FacebookReconnectEOSConfig eosConfig,
                                        DefaultFacebookManager facebookManager, Words2UserCenter userCenter,
                                        FacebookTaxonomyHelper taxonomyHelper) {
    this.app = app;
    this.dialogNavigatorFactory = navigatorFactory;
    this.eosConfig = eosConfig;
    this.facebookManager = facebookManager;
    this.userCenter = userCenter;
    this.taxonomyHelper = taxonomyHelper;

    // Registering in the constructor means the receiver joins popup queries as soon as it is
    // built.
    popupManager.registerPopupQuery("FacebookReconnect", this);
  }

  @Override
  public void onShowPopup(String popupName, Context context) {
    TwoButtonDialogNavigator.Data dialogData = TwoButtonDialogNavigator.Data.builder()
        .setTitle(R.string.fb_reconnect_title)
        .setSubtitle(R.string.fb_reconnect_subtitle)
        .setPositiveTitle(R.string.fb_reconnect_positive_title)
        .setNegativeTitle(R.string.fb_reconnect_negative_title)
        .setStackButtonsVertically(true)
        .setCallback((result) -> handleReconnectResult(result))
        .setOnCancelListener(dialogInterface -> handleDialogCancel(dialogInterface))
        .build();

    UIUtils.runOnUIThreadImmediate(() -> showReconnectDialog(dialogData));
  }

  private void handleReconnectResult(Boolean result) {
    popupShowing = false;
    // Unboxes the Boolean, so a null result would throw NullPointerException.
    if (result) {
      // A null page leaves the taxonomy genus empty.
      taxonomyHelper.trackFbReconnectPositive(null);
      performFacebookAuthentication();
    } else {
      taxonomyHelper.trackFbReconnectNegative(null);
    }
  }

  private void handleDialogCancel(DialogInterface dialogInterface) {
    popupShowing = false;
    taxonomyHelper.trackFbReconnectNegative(null);
  }

  private void showReconnectDialog(TwoButtonDialogNavigator.Data dialogData) {
    popupShowing = true;
    taxonomyHelper.trackFbReconnectDialogViewed(null);
    // The dialog attaches to whichever activity is current when this task runs.
    TwoButtonDialogNavigator dialog = dialogNavigatorFactory.create(app.getCurrentActivity());
    dialog.execute(dialogData);
  }

  @Override
  public QueryState onQuery(String s) {
    if (queryState != null) {
      return queryState;
    }
    // The answer arrives asynchronously; until then the state stays unset.
    userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
      @Override
      public void onComplete(UserData model) {
        // Wants to show only when the master toggle is on, the user data says Facebook
        // authentication is expected, and the session is invalid; toggle off with everything else
        // true gives DOESNT_WANT_TO_SHOW.
        if (eosConfig.isMasterOn() && model.isUserShouldBeFacebookAuthenticated()
            && !facebookManager.isSessionValid()) {
          queryState = QueryState.WANT_TO_SHOW;
        } else {
          queryState = QueryState.DOESNT_WANT_TO_SHOW;
        }
      }

      // Leaving queryState null on error makes the next onQuery start a fresh lookup.
      @Override
      public void onError(AppModelErrorCode errorCode, String message) {
      }
    });

    // Even if the callback already ran and set queryState, this call still reports UNSET; the
    // stored answer is returned on the next query.
    return QueryState.UNSET;
  }

  /**
   * Trigger actual facebook attachment.
   */
  protected void performFacebookAuthentication() {
    AuthWidgetFacebookAttachButton facebookButton = new AuthWidgetFacebookAttachButton(app.getCurrentActivity());
    facebookButton.setOnFinishListener(new SimpleFacebookButtonListener() {
      @Override
      public Activity getActivity() {
        return app.getCurrentActivity();
      }

      @Override
      public void onFacebookAttached() {
        // Pins the decision so the prompt is not offered again after a successful attach.
        queryState = QueryState.DOESNT_WANT_TO_SHOW;
      }
    });

    // The click runs on the UI thread, where view interactions belong.
    UIUtils.runOnUIThreadImmediate(facebookButton::performClick);
  }

  @Override
  public boolean isShowingPopup() {
    return popupShowing;
  }

  @Override
  public boolean isPopupImmediate() {
    return false;
  }
}
