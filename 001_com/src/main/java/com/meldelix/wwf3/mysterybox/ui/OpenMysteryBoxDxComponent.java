/*
 * Declares a Dagger subcomponent, scoped @PerFragment and built from OpenMysteryBoxModule, that
 * injects members of an OpenMysteryBoxFragment.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = OpenMysteryBoxModule.class)
@PerFragment
public interface OpenMysteryBoxDxComponent {
  void inject(OpenMysteryBoxFragment openMysteryBoxFragment);
}
