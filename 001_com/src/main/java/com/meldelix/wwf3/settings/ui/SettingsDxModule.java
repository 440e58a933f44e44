/*
 * Dagger module that exposes a settings view and its hosting activity, both scoped @PerFragment,
 * from the view passed to its constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.ui.SettingsView;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsDxModule {
    private SettingsView view;

    public SettingsDxModule(SettingsView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public SettingsView provideView() {
        return view;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the hosting activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) view.getActivity();
    }
}
