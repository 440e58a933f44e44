/*
 * Supplies the settings row that shows build information, reading the text from the injected
 * application object. A click runs the admin preference navigator only while the "easter_eggs"
 * feature is active in the feature manager, and does nothing otherwise.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.navigators.AdminPreferenceNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.BuildInfoSettingsViewHolder;

import javax.inject.Inject;

public class BuildInfoSettingsPresenter extends RecyclerViewPresenter<Void> implements BuildInfoSettingsViewHolder.Presenter {

    private AdminPreferenceNavigator adminPreferenceNavigator;
    private Words2Application words2Application;
    private IFeatureManager featureManager;

    @Inject
    public BuildInfoSettingsPresenter(AdminPreferenceNavigator adminPreferenceNavigator, Words2Application words2Application, IFeatureManager featureManager) {
        super(BuildInfoSettingsViewHolder.class);
        this.adminPreferenceNavigator = adminPreferenceNavigator;
        this.words2Application = words2Application;
        this.featureManager = featureManager;
        // Turns off the base presenter's offline overlay for this row.
        this.showOverlayWhenOffline = false;
    }

    @Override
    public String getBuildInfo() {
        return this.words2Application.getBuildInformation();
    }

    @Override
    public void onBuildInfoClicked() {
        // The flag is read again on every click, so a change to the feature takes effect without
        // recreating the presenter.
        if(featureManager.isActive("easter_eggs")) {
            adminPreferenceNavigator.execute(null);
        }
    }
}
