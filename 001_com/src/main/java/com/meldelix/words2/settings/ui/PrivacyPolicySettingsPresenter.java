/*
 * Link-style settings row that opens the privacy policy in a web view. A click builds
 * WebViewNavigatorData from the row's title string and Config's privacy-policy URL and passes it
 * to the injected navigator.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PrivacyPolicySettingsPresenter extends SettingsOptionWithLinkPresenter {
    private WebViewNavigator navigator;

    @Inject
    public PrivacyPolicySettingsPresenter(WebViewNavigator navigator) {
        super(R.string.game_settings_privacy_policy);
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        // The title is read through the inherited context field at click time, so context must be
        // set before the row can be clicked.
        WebViewNavigatorData data = WebViewNavigatorData.builder()
                .title(context.getString(R.string.game_settings_privacy_policy))
                .url(Config.getPrivacyPolicyURL())
                .build();
        this.navigator.execute(data);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return true;
    }
}
