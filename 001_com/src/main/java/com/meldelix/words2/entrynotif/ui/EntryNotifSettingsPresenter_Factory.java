/*
 * Dagger factory that produces a new EntryNotifSettingsPresenter on each get(), resolving the
 * getter use case, the setter use case and the taxonomy helper from their providers at that
 * moment.
 */
package com.meldelix.words2.entrynotif.ui;

import com.meldelix.words2.entrynotif.domain.GetEntryNotifEnabledUseCase;
import com.meldelix.words2.entrynotif.domain.SetEntryNotifEnabledUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifSettingsPresenter_Factory
    implements Factory<EntryNotifSettingsPresenter> {
  private final Provider<GetEntryNotifEnabledUseCase> getEntryNotifUseCaseProvider;

  private final Provider<SetEntryNotifEnabledUseCase> setEntryNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public EntryNotifSettingsPresenter_Factory(
      Provider<GetEntryNotifEnabledUseCase> getEntryNotifUseCaseProvider,
      Provider<SetEntryNotifEnabledUseCase> setEntryNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.getEntryNotifUseCaseProvider = getEntryNotifUseCaseProvider;
    this.setEntryNotifUseCaseProvider = setEntryNotifUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public EntryNotifSettingsPresenter get() {
    // Each call queries every provider once and passes the results in the presenter's constructor
    // order; whether the use cases are shared between presenters depends only on what those
    // providers return.
    return new EntryNotifSettingsPresenter(
        getEntryNotifUseCaseProvider.get(),
        setEntryNotifUseCaseProvider.get(),
        settingsTaxonomyHelperProvider.get());
  }

  public static Factory<EntryNotifSettingsPresenter> create(
      Provider<GetEntryNotifEnabledUseCase> getEntryNotifUseCaseProvider,
      Provider<SetEntryNotifEnabledUseCase> setEntryNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    // create only stores the providers; nothing is resolved until get().
    return new EntryNotifSettingsPresenter_Factory(
        getEntryNotifUseCaseProvider, setEntryNotifUseCaseProvider, settingsTaxonomyHelperProvider);
  }
}
