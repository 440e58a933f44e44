/*
 * Dagger module that exposes the settings view it was built with, and that view's activity, both
 * under the per-fragment scope.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsDxModule {
    private SettingsView settingsView;

    public SettingsDxModule(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Provides
    @PerFragment
    public SettingsView provideView() {
        return settingsView;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the hosting activity is not a
        // Words2UXBaseActivity.
        return (Words2UXBaseActivity) settingsView.getActivity();
    }
}
