/*
 * Backs the build info row. It returns the application's build information text for display. When
 * the view holder reports a long press, it opens the admin preference screen, but only if the
 * "easter_eggs" feature is active. The view holder class passed to the superclass ties this
 * presenter to BuildInfoSettingsViewHolder.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.wwf3.features.domain.IFeatureManager;

import javax.inject.Inject;

public class BuildInfoSettingsPresenter extends RecyclerViewPresenter<Void> implements BuildInfoSettingsViewHolder.Presenter {

    private AdminPreferenceNavigator adminPreferenceNavigator;
    private Words2Application application;
    private IFeatureManager featureManager;

    @Inject
    public BuildInfoSettingsPresenter(AdminPreferenceNavigator adminPreferenceNavigator,
                                      Words2Application application,
                                      IFeatureManager featureManager) {
        super(BuildInfoSettingsViewHolder.class);

        this.adminPreferenceNavigator = adminPreferenceNavigator;
        this.application = application;
        this.featureManager = featureManager;
        // Set after the super constructor has run, so it overrides whatever value
        // RecyclerViewPresenter gave this inherited flag.
        this.showOverlayWhenOffline = false;
    }

    @Override
    public String getBuildInfo() {
        return application.getBuildInformation();
    }

    @Override
    public void onBuildInfoClicked() {
        if (featureManager.isActive("easter_eggs")) {
            // Passes null as the navigator's argument. When the feature is inactive, the press
            // does nothing.
            adminPreferenceNavigator.execute(null);
        }
    }
}
