/*
 * Puts the referral "send" dialog into the popup queue. On construction it registers itself with
 * PopupManager under the name ReferralsSend. The popup manager then calls onQuery to decide
 * whether to show it, onShowPopup to open it, and isShowingPopup to check whether it is still up.
 * Every one of these answers is delegated to the injected W2ReferralsManager.
 */
package com.meldelix.words2.referrals.domain;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import android.app.Activity;
import android.content.Context;

import com.meldelix.words2.popups.domain.PopupManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReferralsSenderManager implements PopupManager.IPopupReceiver {
  private W2ReferralsManager referralsManager;
  private PopupManager popupManager;

  @Inject
  public W2ReferralsSenderManager(W2ReferralsManager referralsManager,
                                  PopupManager popupManager) {
    this.referralsManager = referralsManager;
    this.popupManager = popupManager;
    // Registration runs once per instance; with @Singleton scope the graph creates only one
    // receiver per component.
    this.popupManager.registerPopupQuery("ReferralsSend", this);
  }

  @Override
  public void onShowPopup(String popupName, Context context) {
    // Only an Activity context opens the dialog; a null or non-Activity context makes the call do
    // nothing.
    if (context != null) {
      if (context instanceof Activity) {
        referralsManager.triggerSendReferralsDialog("gameslist");
      }
    }
  }

  @Override
  public PopupManager.QueryState onQuery(String queryName) {
    // The incoming queryName is ignored and the fixed ReferralsSend name is always passed on.
    return referralsManager.onQuerySender("ReferralsSend");
  }

  @Override
  public boolean isShowingPopup() {
    return referralsManager.isShowingPopup();
  }

  @Override
  public boolean isPopupImmediate() {
    // Reports this popup as immediate to the popup manager in every case.
    return true;
  }
}
