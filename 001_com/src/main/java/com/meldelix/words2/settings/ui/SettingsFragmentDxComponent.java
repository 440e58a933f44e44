/*
 * Per-fragment Dagger subcomponent built from SettingsDxModule and SchedulersDxModule; its inject
 * method fills a SettingsFragment's injected fields.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.settings.SettingsFragment;
import com.meldelix.words2.ui.settings.SettingsDxModule;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
        SettingsDxModule.class,
        SchedulersDxModule.class
})
public interface SettingsFragmentDxComponent {
    void inject(SettingsFragment settingsFragment);
}
