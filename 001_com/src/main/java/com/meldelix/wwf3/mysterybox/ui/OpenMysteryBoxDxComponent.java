package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = OpenMysteryBoxModule.class)
@PerFragment
public interface OpenMysteryBoxDxComponent {
  void inject(OpenMysteryBoxFragment openMysteryBoxFragment);
}
