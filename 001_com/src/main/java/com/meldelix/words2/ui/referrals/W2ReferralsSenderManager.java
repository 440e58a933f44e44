/*
 * Connects W2ReferralsManager to the shared PopupManager. The singleton registers itself under the
 * ReferralsSend key when constructed, and each popup callback is forwarded to the manager, with
 * the query using that same key.
 */
package com.meldelix.words2.ui.referrals;

import android.app.Activity;
import android.content.Context;

import com.meldelix.wfframework.popups.PopupManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReferralsSenderManager implements PopupManager.IPopupReceiver {

    private W2ReferralsManager referralsManager;

    @Inject
    public W2ReferralsSenderManager(W2ReferralsManager referralsManager) {
        this.referralsManager = referralsManager;

        PopupManager.getInstance().registerPopupQuery("ReferralsSend", this);
    }

    /**
     * Triggers the send dialog with the source gameslist only when the context is an Activity; a
     * null or non-Activity context is ignored.
     */
    @Override
    public void onShowPopup(Context context) {
        // Dont show the referrals send dialog unless we have an activity to parent to.
        if (context != null && context instanceof Activity) {
            referralsManager.triggerSendReferralsDialog("gameslist");
        }
    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> callback) {
        referralsManager.onQuerySender("ReferralsSend", callback);
    }

    @Override
    public boolean isShowingPopup() {
        return referralsManager.isShowingPopup();
    }
}
