/*
 * Builds ChatSettingsPresenter instances from three providers, one for each constructor argument.
 * Nothing is resolved when the factory is built; every call to get() creates a new presenter and
 * queries all three providers again.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase;
import com.meldelix.words2.chat.domain.SetChatNotifToggleUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSettingsPresenter_Factory implements Factory<ChatSettingsPresenter> {
  private final Provider<GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider;

  private final Provider<SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public ChatSettingsPresenter_Factory(
      Provider<GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider,
      Provider<SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.getChatNotifToggleUseCaseProvider = getChatNotifToggleUseCaseProvider;
    this.setChatNotifToggleUseCaseProvider = setChatNotifToggleUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  /**
   * Returns a new presenter on every call and never caches one. The providers are queried in
   * constructor order (get use case, set use case, taxonomy helper), so a failure in an earlier
   * provider skips the later ones.
   */
  @Override
  public ChatSettingsPresenter get() {
    return new ChatSettingsPresenter(getChatNotifToggleUseCaseProvider.get(), setChatNotifToggleUseCaseProvider.get(), settingsTaxonomyHelperProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order; it returns the factory
   * through its Factory interface.
   */
  public static Factory<ChatSettingsPresenter> create(
      Provider<GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider,
      Provider<SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new ChatSettingsPresenter_Factory(getChatNotifToggleUseCaseProvider, setChatNotifToggleUseCaseProvider, settingsTaxonomyHelperProvider);
  }
}
