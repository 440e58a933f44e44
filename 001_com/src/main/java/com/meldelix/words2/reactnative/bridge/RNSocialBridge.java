/*
 * Exposes social actions to JavaScript: opening the create-game dialog against a user looked up by
 * id, linking a Facebook account, opening a settings screen, reporting and handling the referrals
 * cell, and showing a discover profile card. Dependencies are injected in the constructor. The
 * navigation actions look up whatever activity mApplication reports as current at call time.
 * Results go back through React Promises where the caller passes one, and numeric ids arrive as
 * doubles and are cast to long.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.domain.SimpleFacebookButtonListener;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;

import javax.inject.Inject;

public class RNSocialBridge extends ReactContextBaseJavaModule {
  private static final String NO_ERROR = "";
  
  @Inject Words2Application mApplication;
  @Inject RNUtilityHelper mRNUtilityHelper;
  @Inject CreateGameAgainstUserDialogNavigatorFactory mCreateGameNavigatorFactory;
  @Inject SettingsNavigatorFactory mSettingsNavigatorFactory;
  @Inject W2ReferralsManager mReferralsManager;
  @Inject DiscoverProfileCardNavigatorFactory mDiscoverProfileCardNavigatorFactory;
  @Inject DiscoverManager mDiscoverManager;
  @Inject ExceptionLogger mExceptionLogger;

  public RNSocialBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNSocialBridge";
  }

  /**
   * Open the create game dialog for the given game type.
   * @param gwfId         the GWF id of the opponent
   * @param isAlpha       whether the game type is alpha or not
   * @param isSearch      whether the game type is search or not
   * @param isNewAndReturned whether the game type is new and returned or not
   * @param source        the source passed on to the dialog data
   */
  @ReactMethod
  public void showCreateGameDialog(double gwfId, boolean isAlpha, boolean isSearch, boolean isNewAndReturned, String source) {
    // JavaScript numbers arrive as double, so the id is cast to long, which drops any fraction
    // (1234.0 becomes 1234); the dialog is built only once getUserFromGwfId hands the user to this
    // callback.
    mRNUtilityHelper.getUserFromGwfId((long) gwfId, user -> {
      GameCreateType eCreateType;
      int gameTypeId;
      // gameTypeId comes from the three flags, with isSearch checked before isNewAndReturned.
      // Alpha gives 10, 12 or 9, and non-alpha gives 4, 8 or 3, for search, new-and-returned or
      // neither; so isAlpha=false, isSearch=true, isNewAndReturned=true yields 4.
      if (isAlpha) {
        if (isSearch) {
          eCreateType = GameCreateType.AlphaSearch;
          gameTypeId = 10;
        } else if (isNewAndReturned) {
          eCreateType = GameCreateType.NewAndReturned;
          gameTypeId = 12;
        } else {
          eCreateType = GameCreateType.Alpha;
          gameTypeId = 9;
        }
      } else {
        if (isSearch) {
          eCreateType = GameCreateType.AlphaSearch;
          gameTypeId = 4;
        } else if (isNewAndReturned) {
          eCreateType = GameCreateType.NewAndReturned;
          gameTypeId = 8;
        } else {
          eCreateType = GameCreateType.Alpha;
          gameTypeId = 3;
        }
      }
      CreateGameAgainstUserDialogData navData = CreateGameAgainstUserDialogData.create(user, gameTypeId, LocalizationEvent.Subtype.Versus_CreateGame, eCreateType, source);
      mCreateGameNavigatorFactory.create(mApplication.getCurrentActivity()).execute(navData);
    });
  }

  @ReactMethod
  public void invokeFacebookConnect(String sourceExtra, final Promise resultPromise) {
    Activity activity = mApplication.getCurrentActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // A throwaway attach button drives the link. Its listener supplies the current activity on
    // request and resolves the promise with null in onFacebookAttached, and the button is then
    // clicked programmatically with a null view.
    AuthWidgetFacebookAttachButton attachButton = new AuthWidgetFacebookAttachButton(activity);
    attachButton.setOnFinishListener(new SimpleFacebookButtonListener() {
      @Override
      public Activity getActivity() {
        // The activity is asked for again rather than reusing the local one, so a later callback
        // sees whichever activity is current at that time.
        return mApplication.getCurrentActivity();
      }

      @Override
      public void onFacebookAttached() {
        if (resultPromise != null) {
          resultPromise.resolve(null);
        }
      }
    });
    attachButton.onClick(null);
  }

  @ReactMethod
  public void navigateToDiscoverSettings() {
    Words2UXBaseActivity activity = (Words2UXBaseActivity) mApplication.getCurrentActivity();
    if (activity != null && !activity.isFinishing()) {
      mSettingsNavigatorFactory.create(activity).execute(Integer.valueOf(21));
    }
  }

  @ReactMethod
  public void shouldShowReferralsCell(Promise resultPromise) {
    if (resultPromise != null) {
      // Resolves with whatever showCellIfAppropriate returns; with a null promise the manager is
      // never asked.
      resultPromise.resolve(mReferralsManager.showCellIfAppropriate());
    }
  }

  @ReactMethod
  public void handleReferralsClicked() {
    mReferralsManager.handleWidgetCTAButtonClicked();
  }

  /**
   * Show the Discover Profile Card Browser for the given DiscoverUser.
   * @param mGwfId the GWF ID used to call DiscoverManager.getDiscoverUserWithUserId()
   */
  @ReactMethod
  public void showDiscoverBrowser(double mGwfId) {
    // The user is looked up on the calling thread and only the dialog is posted through
    // UIUtils.runOnUIThread; an unknown id is reported to the exception logger and nothing is
    // opened.
    DiscoverUser user = mDiscoverManager.getDiscoverUserWithUserId((long) mGwfId);
    if (user != null) {
      UIUtils.runOnUIThread(() -> {
        mDiscoverProfileCardNavigatorFactory.create(mApplication.getCurrentActivity()).execute(
            DiscoverProfileCardData.create(user, new DiscoverProfileCardBrowserDialog.Listener() {
              @Override
              public void onDiscoverProfileCardDismissed() {
                // Do nothing. No events to be sent back to RN.
              }

              @Override
              public void onDiscoverProfileCardStartGameRequested(long gwfId, DiscoverUser.SourceSetType userSet) {
                mDiscoverManager.handleDiscoverProfileCardStartGameRequested(gwfId, userSet);
              }

              @Override
              public void onDiscoverProfileCardGameStarted() {
                // Do nothing. No events to be sent back to RN.
              }
            }, DiscoverProfileCardData.EntryPoint.DISCOVER)
        );
      });
    } else {
      mExceptionLogger.caughtException(new Throwable("DiscoverUser not found for GWF ID: " + mGwfId));
    }
  }
}
