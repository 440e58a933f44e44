/*
 * Per-fragment injection scope, built from SettingsLanguageDxModule, that fills the injected
 * members of the language selector fragment.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = SettingsLanguageDxModule.class)
public interface SettingsLanguageDxComponent
{
  void inject(W2SettingsLanguageSelectorFragment view);
}
