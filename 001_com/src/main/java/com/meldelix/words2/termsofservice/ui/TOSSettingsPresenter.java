/*
 * Settings option that, when its cell is clicked, opens the terms-of-service URL from Config in a
 * web view. The page title uses the same string resource that the constructor passes to the
 * superclass.
 */
package com.meldelix.words2.termsofservice.ui;

import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TOSSettingsPresenter extends SettingsOptionWithLinkPresenter {
    
    private WebViewNavigator webViewNavigator;
    
    @Inject
    public TOSSettingsPresenter(WebViewNavigator webViewNavigator) {
        super(R.string.game_settings_tos);
        this.webViewNavigator = webViewNavigator;
    }

    @Override
    public void onCellClicked() {
        // The navigator payload is rebuilt on each click, so the URL is read from Config at click
        // time and not at construction. The title is resolved through the inherited context.
        WebViewNavigatorData data = WebViewNavigatorData.builder()
            .title(context.getString(R.string.game_settings_tos))
            .url(Config.getTermsOfServiceURL())
            .build();

        this.webViewNavigator.execute(data);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return true;
    }
}
