/*
 * Presents the logout settings row. Its title comes from a fixed string resource. A click first
 * records a logout-click event through the settings taxonomy helper, then runs the logout
 * navigator with a null argument.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.logout.ui.LogoutButtonClickNavigator;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.LogoutSettingsViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutButtonPresenter extends RecyclerViewPresenter<Void> implements LogoutSettingsViewHolder.Presenter {

    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    private int titleResId;
    private LogoutButtonClickNavigator logoutButtonClickNavigator;

    @Inject
    public LogoutButtonPresenter(SettingsTaxonomyHelper settingsTaxonomyHelper, LogoutButtonClickNavigator logoutButtonClickNavigator) {
        super(LogoutSettingsViewHolder.class);
        // The resource id is fixed here and resolved against the context each time getTitle is
        // called.
        this.titleResId = R.string.settings_logout;
        // Disables the base presenter's offline overlay for this row.
        this.showOverlayWhenOffline = false;
        this.logoutButtonClickNavigator = logoutButtonClickNavigator;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public String getTitle() {
        return context.getString(this.titleResId);
    }

    @Override
    public void onLogoutClick() {
        settingsTaxonomyHelper.logoutButtonClicked();
        this.logoutButtonClickNavigator.execute(null);
    }
}
