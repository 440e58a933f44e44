package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.app.Activity;
import android.content.res.Resources;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.ui.FacebookButtonViewHolder;
import com.meldelix.words2.settings.ui.FacebookButtonViewHolder.Presenter;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Game-list button. It starts Facebook attach when no valid session exists, and otherwise opens
 * the friend selector for invites.
 */
public class FacebookButtonPresenter extends RecyclerViewPresenter<Void> implements AuthWidgetFacebookAttachButton.FacebookButtonListener, FacebookButtonViewHolder.Presenter {
  private FacebookManager facebookManager;
  /**
   * Held weakly so the presenter does not keep the activity alive. get() may return null once the
   * activity is collected, and that value is passed on unchanged.
   */
  private WeakReference<Words2UXBaseActivity> activityRef;
  private Words2ZTrackHelper trackHelper;
  private MultiFriendSelectorManager friendSelectorManager;
  private W2ReactUXTaxonomyHelper taxonomyHelper;
  private W2ReactUXEOSConfig eosConfig;

  @Inject
  public FacebookButtonPresenter(FacebookManager facebookManager, Words2UXBaseActivity activity, Words2ZTrackHelper trackHelper, MultiFriendSelectorManager friendSelectorManager, W2ReactUXTaxonomyHelper taxonomyHelper, W2ReactUXEOSConfig eosConfig) {
    super(FacebookButtonViewHolder.class);
    this.facebookManager = facebookManager;
    this.activityRef = new WeakReference<>(activity);
    this.trackHelper = trackHelper;
    this.friendSelectorManager = friendSelectorManager;
    this.taxonomyHelper = taxonomyHelper;
    this.eosConfig = eosConfig;

    // The title reflects the session state at construction. The listener callbacks below keep it
    // current.
    updateTitle();
  }

  /**
   * The button is wanted only while no valid Facebook session exists.
   */
  public boolean shouldShow() {
    return !facebookManager.isSessionValid();
  }

  private void updateTitle() {
    Resources res = Words2Application.getInstance().getResources();
    if (!facebookManager.isSessionValid()) {
      this.title = res.getString(R.string.settings_connect_facebook);
    } else {
      this.title = res.getString(R.string.persistent_invite_general);
    }
  }

  @Override
  public String getTitleString() {
    return this.title;
  }

  @Override
  public void onFacebookButtonClicked() {
    // Taxonomy tracking happens only with React UX enabled, and it covers both branches below.
    if (eosConfig.enableReactUX()) {
      taxonomyHelper.trackFacebookConnect();
    }
    // The session is checked at click time, not taken from the title, so a stale title still leads
    // to the right flow.
    if (!facebookManager.isSessionValid()) {
      AuthWidgetFacebookAttachButton authWidget = new AuthWidgetFacebookAttachButton(activityRef.get());
      authWidget.setZTrackScreen("create_game");
      authWidget.setZTrackType("create_game_button");
      // This presenter receives the attach callbacks, which update the title and refresh the cell.
      authWidget.setOnFinishListener(this);
      authWidget.onClick(null);
    } else {
      friendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(activityRef.get(), 2);
      trackHelper.countPersistentInviteButtonClicks("gamecreate_screen");
    }
  }

  @Override
  public void onFacebookClick(boolean showingPrestitial, boolean choseImport) {
  }

  @Override
  public void onFacebookInitialConnect() {
    // Interim title shown while attaching. updateTitle replaces it on attach, disconnect or
    // cancel.
    title = Words2Application.getInstance().getString(R.string.auth_attaching);
    updateCellSafe();
  }

  @Override
  public void onFacebookAttached() {
    updateTitle();
    updateCellSafe();
    // After attaching, the same selector opens as for a click with a valid session, but without
    // counting an invite click.
    friendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(activityRef.get(), 2);
  }

  @Override
  public void onFacebookDisconnected() {
    updateTitle();
    updateCellSafe();
  }

  @Override
  public void onFacebookCancel() {
    updateTitle();
    updateCellSafe();
  }


  @Override
  public void onFacebookFriendsUpdated() {

  }



  @Override
  public Activity getActivity() {
    return this.activityRef.get();
  }

  @Override
  public boolean offerFBDisconnect() {
    return false;
  }

  @Override
  public boolean offerImportFriends() {
    return false;
  }


}
