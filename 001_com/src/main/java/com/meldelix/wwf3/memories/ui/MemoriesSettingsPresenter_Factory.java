/*
 * Dagger factory that builds one MemoriesSettingsPresenter per get call from four providers. It
 * passes them in the order the presenter's constructor declares: the get use case, the set use
 * case, the event bus and the taxonomy helper.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesSettingsPresenter_Factory implements Factory<MemoriesSettingsPresenter> {
  private final Provider<GetMemoriesSettingsUseCase> getUseCaseProvider;
  private final Provider<SetMemoriesSettingsUseCase> setUseCaseProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  public MemoriesSettingsPresenter_Factory(Provider<GetMemoriesSettingsUseCase> getUseCaseProvider, Provider<SetMemoriesSettingsUseCase> setUseCaseProvider, Provider<EventBus> eventBusProvider, Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each provider is asked on every call, so whether two presenters share collaborators depends on
   * how the providers are scoped.
   */
  @Override
  public MemoriesSettingsPresenter get() {
    return new MemoriesSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get(), eventBusProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Only wraps the given providers, and nothing is resolved until get is called.
   */
  public static Factory<MemoriesSettingsPresenter> create(Provider<GetMemoriesSettingsUseCase> getUseCaseProvider, Provider<SetMemoriesSettingsUseCase> setUseCaseProvider, Provider<EventBus> eventBusProvider, Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    return new MemoriesSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider, eventBusProvider, taxonomyHelperProvider);
  }
}
