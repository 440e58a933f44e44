/*
 * Dagger subcomponent that combines the settings and schedulers modules; its one method injects a
 * SettingsFragment.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Subcomponent(modules = { SettingsDxModule.class, SchedulersDxModule.class })
@Singleton
public interface SettingsFragmentDxComponent
{
    void inject(SettingsFragment fragment);
}
