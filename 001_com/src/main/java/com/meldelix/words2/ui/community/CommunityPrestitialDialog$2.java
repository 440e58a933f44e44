package com.meldelix.words2.ui.community;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.Words2CommunityManager;

/**
 * Handler for the not-now button. A config flag decides whether declining also disables the
 * setting on the server.
 */
final class CommunityPrestitialDialog$2 implements View.OnClickListener {
    final CommunityPrestitialDialog dialog;

    CommunityPrestitialDialog$2(CommunityPrestitialDialog communityPrestitialDialog) {
        this.dialog = communityPrestitialDialog;
    }

    @Override
    public final void onClick(final View clickedView) {
        // Indicate that they clicked the "Not Now" button
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        String genderZTrackValue = communityManager.getCurrentUserGenderIdentity().getZTrackValue();
        Words2ZTrackHelper.getInstance().countCommunity("prestitial", "not_now_clicked", genderZTrackValue, null, null, null, null);

        // When this flag is false, declining only closes the dialog and nothing is sent to the
        // server.
        if (Words2Config.getCommunityPrestitialNotNowButtonOptsOut()) {
            // Set the user setting to server as disabled
            communityManager.setOptSettingToServer(false, new CommunityPrestitialDialog$2$1(this, clickedView));
        }
        else {
            // Dismiss the dialog, but mark them as not clicking browse
            this.dialog.dismissWithChoice(clickedView, false);
        }
    }
}
