package com.meldelix.words2.ui.community;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.Words2CommunityManager;

/**
 * Handler for the browse button. It logs the click, records it locally, then asks the server to
 * enable the setting.
 */
final class CommunityPrestitialDialog$1 implements View.OnClickListener {
    final CommunityPrestitialDialog dialog;

    CommunityPrestitialDialog$1(CommunityPrestitialDialog communityPrestitialDialog) {
        this.dialog = communityPrestitialDialog;
    }

    @Override
    public final void onClick(final View clickedView) {
        // Indicate that they clicked the "Check it out" button
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        String genderZTrackValue = communityManager.getCurrentUserGenderIdentity().getZTrackValue();
        Words2ZTrackHelper.getInstance().countCommunity("prestitial", "check_it_out_clicked", genderZTrackValue, null, null, null, null);

        // Set the flag indicating that they clicked the button
        communityManager.setCommunityPrestitialBrowseClicked(true);

        // Set the user setting to server as enabled
        communityManager.setOptSettingToServer(true, new CommunityPrestitialDialog$1$1(this, clickedView));
    }
}
