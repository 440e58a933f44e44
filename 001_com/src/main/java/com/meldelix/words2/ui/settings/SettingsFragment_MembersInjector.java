/*
 * Dagger members injector for SettingsFragment. It sets the inherited presenter through
 * MvpFragment_MembersInjector and then the adapter field, pulling each from its provider at
 * injection time.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.settings.ui.Words2SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Words2SettingsPresenter> presenterProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public SettingsFragment_MembersInjector(
      Provider<Words2SettingsPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Words2SettingsPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call queries both providers once, the presenter's before the adapter's.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    instance.adapter = adapterProvider.get();
  }

  /**
   * Static helper that sets only the adapter field. It skips the null check and the presenter
   * injection that injectMembers performs.
   */
  public static void injectMAdapter(
      SettingsFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
