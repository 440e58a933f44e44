/*
 * Supplies a SimpleStatPresenter from ProfileViewDxModule.provideVerticalSimpleStatePresenter,
 * which takes no arguments, so the module instance held since construction is the only state
 * involved.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
  private final ProfileViewDxModule module;
  public ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory(ProfileViewDxModule module) 
  {  assert module != null;
    this.module = module;
  }

  @Override
  public final SimpleStatPresenter get() {  
      // The module is called on every get, so any reuse of an instance has to come from the module
      // itself or from an enclosing scope; a null return throws a NullPointerException.
      return Preconditions.checkNotNull(
          module.provideVerticalSimpleStatePresenter(), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleStatPresenter> create(ProfileViewDxModule module) {    return new ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory(module);
  }
}
