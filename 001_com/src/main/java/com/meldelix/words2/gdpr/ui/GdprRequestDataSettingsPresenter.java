/*
 * Settings row that opens the GDPR data-request screen. It supplies its title and background
 * resources, forwards taps to the screen navigator, and stays enabled while offline.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprRequestDataSettingsPresenter extends SettingsOptionWithLinkPresenter {

    private GdprRequestDataScreenNavigator navigator;

    @Inject
    GdprRequestDataSettingsPresenter(GdprRequestDataScreenNavigator navigator) {
        super(R.string.gdpr_request_data_setting_entry_title);
        this.navigator = navigator;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }

    @Override
    public void onCellClicked() {
        navigator.execute(null);
    }

    /**
     * Stays tappable offline; the screen it opens shows the offline dialog itself when the
     * connection drops.
     */
    @Override
    public boolean isDisabledWhenOffline() {
        return false;
    }
}
