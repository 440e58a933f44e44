/*
 * A settings row labelled with the subscriptions string that opens the subscriptions activity
 * through its navigator when clicked.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class SubscriptionsSettingsPresenter extends SettingsOptionWithLinkPresenter {

    private SubscriptionsSettingsNavigator navigator;

    @Inject
    public SubscriptionsSettingsPresenter(final SubscriptionsSettingsNavigator navigator) {
        super(R.string.game_settings_subscriptions);
        this.navigator = navigator;
    }

    /**
     * Passes null because the navigator's type parameter is Void, whose only value is null.
     */
    @Override
    public void onCellClicked() {
        // Navigate to subscriptions activity.
        navigator.execute(null);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }

    @Override
    public boolean isDisabledWhenOffline() { return true; }
}
