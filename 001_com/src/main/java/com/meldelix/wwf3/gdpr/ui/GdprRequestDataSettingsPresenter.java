/*
 * Makes a settings row that takes its title from a string resource and opens the request-data
 * screen when clicked. The row uses a bottom-cell background and stays enabled while offline.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.R;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;

import javax.inject.Inject;

public class GdprRequestDataSettingsPresenter extends SettingsOptionWithLinkPresenter {

    public GdprRequestDataScreenNavigator navigator;

    @Inject
    public GdprRequestDataSettingsPresenter(GdprRequestDataScreenNavigator navigator) {
        super(R.string.gdpr_request_data_setting_entry_title);
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        // The navigator ignores its data argument, so null is passed.
        navigator.execute(null);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return false;
    }

}
