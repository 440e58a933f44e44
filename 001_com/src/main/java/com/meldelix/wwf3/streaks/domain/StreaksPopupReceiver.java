/*
 * Takes part in the popup manager's queue for the streaks first-time dialog under the id
 * "StreaksFTUE". It registers itself during construction, answers queries about whether it wants
 * to show, and opens the dialog through the navigator factory when asked. The showing flag changes
 * only through setIsShowingPopup.
 */
package com.meldelix.wwf3.streaks.domain;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.streaks.data.StreaksRepository;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Receiver class for the eligibility of the streaks popup to appear. */
@Singleton
public class StreaksPopupReceiver implements PopupManager.IPopupReceiver {
  private Words2ConnectivityManager connectivityManager;
  private EventBus eventBus;
  private StreaksEOSConfig eosConfig;
  private StreaksRepository streaksRepository;
  private StreaksFtueDialogNavigatorFactory ftueDialogNavigatorFactory;
  private boolean showingPopup;

  @Inject
  public StreaksPopupReceiver(
      PopupManager popupManager,
      Words2ConnectivityManager connectivityManager,
      EventBus eventBus,
      StreaksEOSConfig eosConfig,
      StreaksRepository streaksRepository,
      StreaksFtueDialogNavigatorFactory ftueDialogNavigatorFactory) {
    this.connectivityManager = connectivityManager;
    this.eventBus = eventBus;
    this.eosConfig = eosConfig;
    this.streaksRepository = streaksRepository;
    this.ftueDialogNavigatorFactory = ftueDialogNavigatorFactory;
    // Registration happens in the constructor, so the receiver takes part in popup queries as soon
    // as Dagger builds it.
    popupManager.registerPopupQuery("StreaksFTUE", this);
  }

  @Override
  public void onShowPopup(final String popupId, final Context context) {
    // popupId and context are ignored. The dialog is built for the application's current activity
    // and executed with a null argument.
    this.ftueDialogNavigatorFactory
        .create(Words3Application.getInstance().getCurrentActivity())
        .execute(null);
  }

  @Override
  public PopupManager.QueryState onQuery(String popupId) {
    // Wants to show only when the feature is on, the device is connected and the FTUE has not been
    // seen; if any one of these fails, it declines.
    boolean shouldShowFtue =
        eosConfig.isEnabled()
            && connectivityManager.isConnected()
            && !streaksRepository.getHasSeenFtue();
    if (shouldShowFtue) {
      return PopupManager.QueryState.WANT_TO_SHOW;
    } else {
      return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }
  }

  @Override
  public boolean isShowingPopup() {
    return this.showingPopup;
  }

  @Override
  public boolean isPopupImmediate() {
    return false;
  }

  public void setIsShowingPopup(boolean isShowing) {
    this.showingPopup = isShowing;
  }
}
