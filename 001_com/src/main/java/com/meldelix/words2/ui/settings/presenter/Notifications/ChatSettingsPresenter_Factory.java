/*
 * Dagger factory for ChatSettingsPresenter. Get builds a new presenter from the get use case, set
 * use case and taxonomy helper providers, in that order. It then runs the members injector on the
 * presenter before returning it.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatSettingsPresenter_Factory implements Factory<ChatSettingsPresenter> {
  private final MembersInjector<ChatSettingsPresenter> membersInjector;
  private final Provider<GetChatNotifToggleUseCase> getUseCaseProvider;
  private final Provider<SetChatNotifToggleUseCase> setUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public ChatSettingsPresenter_Factory(MembersInjector<ChatSettingsPresenter> membersInjector, Provider<GetChatNotifToggleUseCase> getUseCaseProvider, Provider<SetChatNotifToggleUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    // Each assert only fires with assertions enabled; otherwise null arguments are stored and a
    // null provider would throw once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUseCaseProvider != null;
    this.getUseCaseProvider = getUseCaseProvider;
    assert setUseCaseProvider != null;
    this.setUseCaseProvider = setUseCaseProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final ChatSettingsPresenter get() {  
    // The providers are queried on every get call, so whether presenters share a use case or
    // helper instance depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
      membersInjector, new ChatSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get(), taxonomyHelperProvider.get()));  }

  /**
   * Static helper that only forwards to the constructor.
   */
  public static Factory<ChatSettingsPresenter> create(MembersInjector<ChatSettingsPresenter> membersInjector, Provider<GetChatNotifToggleUseCase> getUseCaseProvider, Provider<SetChatNotifToggleUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    return new ChatSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider);
  }
}
