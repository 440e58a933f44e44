/*
 * Dagger members injector that sets the presenter's rnHelper field from a provider. The static
 * injectMRNHelper is shared with the presenter factory, which calls it directly after
 * construction.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoloSeriesNotifsSettingsPresenter_MembersInjector implements MembersInjector<SoloSeriesNotifsSettingsPresenter> {
  private final Provider<RNHelper> rnHelperProvider;

  public SoloSeriesNotifsSettingsPresenter_MembersInjector(Provider<RNHelper> rnHelperProvider) {
    this.rnHelperProvider = rnHelperProvider;
  }

  public static MembersInjector<SoloSeriesNotifsSettingsPresenter> create(
      Provider<RNHelper> rnHelperProvider) {
    return new SoloSeriesNotifsSettingsPresenter_MembersInjector(rnHelperProvider);
  }

  @Override
  public void injectMembers(SoloSeriesNotifsSettingsPresenter instance) {
    // Takes a value from the provider on each call and assigns it to the field.
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  public static void injectMRNHelper(SoloSeriesNotifsSettingsPresenter instance,
      RNHelper mRNHelper) {
    instance.rnHelper = mRNHelper;
  }
}
