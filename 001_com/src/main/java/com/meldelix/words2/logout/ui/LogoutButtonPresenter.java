/*
 * Backs the logout row of a settings RecyclerView, bound to LogoutSettingsViewHolder. The row's
 * title comes from a string resource. A click reports logoutButtonClicked before handing off to
 * the navigator, which shows the confirmation dialog.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.LogoutSettingsViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutButtonPresenter extends RecyclerViewPresenter<Void> implements LogoutSettingsViewHolder.Presenter {

    private int titleResId = R.string.settings_logout;

    private LogoutButtonClickNavigator logoutButtonClickNavigator;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public LogoutButtonPresenter(SettingsTaxonomyHelper settingsTaxonomyHelper,
                                 LogoutButtonClickNavigator logoutButtonClickNavigator) {
        super(LogoutSettingsViewHolder.class);
        showOverlayWhenOffline = false;
        this.logoutButtonClickNavigator = logoutButtonClickNavigator;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    /**
     * Resolves the title through the inherited mContext, so it must be called only after that
     * context is set.
     */
    @Override
    public String getTitle() {
        return mContext.getString(titleResId);
    }

    @Override
    public void onLogoutClick() {
        settingsTaxonomyHelper.logoutButtonClicked();
        // Void carries no data, so null is the only argument to pass.
        logoutButtonClickNavigator.execute(null);
    }

}
