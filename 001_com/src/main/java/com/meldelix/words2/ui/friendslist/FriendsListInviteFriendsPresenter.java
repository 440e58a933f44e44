/*
 * Drives the "connect to Facebook" cell of the friends list and keeps its button title in step
 * with the Facebook attach flow. The view holder asks for the title and reports clicks. A click
 * starts the attach flow on an AuthWidgetFacebookAttachButton that this presenter creates and
 * keeps. That button reports back through the listener methods, which log analytics events or swap
 * the title between the connect and attaching strings and refresh the cell. The uppercase flag is
 * fixed when the presenter is built and is applied every time the title is reset.
 */
package com.meldelix.words2.ui.friendslist;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton$FacebookButtonListener;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

public class FriendsListInviteFriendsPresenter
  extends RecyclerViewPresenter<Void>
  implements AuthWidgetFacebookAttachButton$FacebookButtonListener, FriendsListInviteFriendsViewHolder$Presenter
{
  /**
   * Held weakly so the presenter does not keep the activity alive. get() returns null once the
   * activity has been collected.
   */
  private WeakReference<Words2UXBaseActivity> activityRef;
  private boolean upperCase;
  /**
   * Created lazily on the first click and reused for later clicks. onDestroy drops it.
   */
  private AuthWidgetFacebookAttachButton facebookAttachButton;
  private Words2ZTrackHelper trackHelper;
  /**
   * Passed unchanged as the last argument of the create-game flow event. It stays null until
   * setSource is called.
   */
  @Nullable
  private String source;
  
  @Inject
  public FriendsListInviteFriendsPresenter(Words2UXBaseActivity activity, Words2ZTrackHelper trackHelper, @Named("facebook_connect_presenter_upper_case") boolean upperCase)
  {
    // The title field used below is inherited from RecyclerViewPresenter.
    super(FriendsListInviteFriendsViewHolder.class);
    this.upperCase = upperCase;
    this.activityRef = new WeakReference<>(activity);
    
    this.title = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
    if (this.upperCase) {
      // toUpperCase() with no argument uses the device's default locale.
      this.title = this.title.toUpperCase();
    }
    this.trackHelper = trackHelper;
  }
  
  public void onFacebookConnectClicked()
  {
    if (this.facebookAttachButton == null) {
      this.facebookAttachButton = new AuthWidgetFacebookAttachButton(this.activityRef.get());
    }
    // The tracking screen, tracking type and listener are set again on every click, not only when
    // the button is created, so a reused button always reports to this presenter.
    this.facebookAttachButton.setZTrackScreen("create_game");
    this.facebookAttachButton.setZTrackType("create_game_button");
    this.facebookAttachButton.setOnFinishListener(this);
    // Calls the button's click handler directly with no view, which starts the attach flow as if
    // the widget itself had been tapped.
    this.facebookAttachButton.onClick(null);
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public void setSource(String source)
  {
    this.source = source;
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    // The button only exists once the connect cell has been clicked
    if (this.facebookAttachButton != null) {
      // Detaching the listener stops an attach flow that is still running from calling back into a
      // destroyed presenter.
      this.facebookAttachButton.setOnFinishListener(null);
    }
    this.facebookAttachButton = null;
  }
  
  public void onFacebookAttached()
  {
    this.trackHelper.countFTUEv3("connect_upsell_button", "succeeded", "facebook", null, null, null);
  }
  
  public void onFacebookClick(boolean firstFlag, boolean secondFlag)
  {
    // The two flags from the button are ignored. Every click logs the same event, with the source
    // only as extra data.
    this.trackHelper.countFlowsCreateGame("friends", "invite", "find_facebook_friends", "clicked", this.source);
  }
  
  public void onFacebookDisconnected()
  {
    // Disconnecting and cancelling both put back the connect title that the constructor set.
    this.title = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
    if (this.upperCase) {
      this.title = this.title.toUpperCase();
    }
    updateCellSafe();
  }
  
  public void onFacebookFriendsUpdated() {}
  
  public Activity getActivity()
  {
    return this.activityRef.get();
  }
  
  public void onFacebookCancel()
  {
    this.title = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
    if (this.upperCase) {
      this.title = this.title.toUpperCase();
    }
    updateCellSafe();
  }
  
  public void onFacebookInitialConnect()
  {
    // Shows the attaching string while the connection is in progress. onFacebookCancel or
    // onFacebookDisconnected switches it back.
    this.title = Words2Application.getInstance().getString(R.string.auth_attaching);
    if (this.upperCase) {
      this.title = this.title.toUpperCase();
    }
    updateCellSafe();
  }
  
  /**
   * Both offers are turned off for this cell.
   */
  public boolean offerImportFriends()
  {
    return false;
  }
  
  public boolean offerFBDisconnect()
  {
    return false;
  }
}
