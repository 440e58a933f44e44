/*
 * Derives a Boolean spacer flag from a Words2UXBaseActivity by passing the activity provider's
 * value to ProfileViewDxModule.provideUseSpacer on each get. A null result throws a
 * NullPointerException instead of being injected.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideUseSpacerFactory implements Factory<Boolean> {
  private final ProfileViewDxModule module;
  private final Provider<Words2UXBaseActivity> activity;
  public ProfileViewDxModule_ProvideUseSpacerFactory(ProfileViewDxModule module, Provider<Words2UXBaseActivity> activity) 
  {  assert module != null;
    this.module = module;
    assert activity != null;
    this.activity = activity;
  }

  @Override
  public final Boolean get() {  
      // The activity is resolved per call, so the flag reflects whichever activity the provider
      // returns at that moment.
      return Preconditions.checkNotNull(
          module.provideUseSpacer(activity.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ProfileViewDxModule module, Provider<Words2UXBaseActivity> activity) {    return new ProfileViewDxModule_ProvideUseSpacerFactory(module, activity);
  }
}
