/*
 * Per-fragment injection scope for W3SettingsFragment that combines the settings and scheduler
 * bindings. The fragment builds one in onCreateView and calls inject to fill its fields.
 */
package com.meldelix.wwf3.settings.ui;


import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
        SettingsDxModule.class,
        SchedulersDxModule.class
        })
public interface W3SettingsFragmentDxComponent {
    void inject(W3SettingsFragment w3SettingsFragment);
}
