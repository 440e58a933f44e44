/*
 * Dagger subcomponent, scoped @Singleton, that injects a W2SettingsLanguageSelectorFragment using
 * bindings from SettingsLanguageDxModule.
 */
package com.meldelix.words2.ui.settingslanguage;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Subcomponent(modules = SettingsLanguageDxModule.class)
@Singleton
public interface SettingsLanguageDxComponent
{
    public void inject(W2SettingsLanguageSelectorFragment fragment);
}
