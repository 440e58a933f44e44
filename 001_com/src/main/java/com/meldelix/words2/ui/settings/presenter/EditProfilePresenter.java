/*
 * Settings row that opens profile editing. A click records a profile-flow analytics event, runs
 * the EditProfileNavigator with no input, then refreshes the cell. The row uses the link-row view
 * holder from its superclass and a white state-list background, and it stays enabled when offline.
 */
package com.meldelix.words2.ui.settings.presenter;


import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.EditProfileNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfilePresenter extends SettingsOptionWithLinkPresenter {
    private EditProfileNavigator navigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public EditProfilePresenter(EditProfileNavigator navigator, Words2ZTrackHelper trackHelper) {
        super(R.string.profile_edit_title);
        this.showOverlayWhenOffline = false;
        this.navigator = navigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public boolean isDisabledWhenOffLine() {
        return false;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }

    @Override
    public void onCellClicked() {
        // Logged before navigating, so the event is recorded even if navigation fails; the last
        // two values are sent as null.
        this.trackHelper.countFlowsProfile("profile_screen", "clicked", "edit_entry", (String)null, (String)null);
        this.navigator.execute((Void)null);
        this.updateCellSafe();
    }
}
