/*
 * Builds MiniStoreDialogNavigator instances for Dagger from five providers plus a members
 * injector, all supplied once at construction. Each get() pulls a fresh value from every provider,
 * passes them to the navigator's constructor in the constructor's parameter order, and then lets
 * the members injector fill any injectable fields on the new object before returning it. create()
 * is a static shorthand for the constructor. Because the providers are queried on every get(),
 * whether two navigators share a dependency depends on the scope of the provider behind it.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds no navigator itself; each get() call constructs a new one.
 */
public final class MiniStoreDialogNavigator_Factory implements Factory<MiniStoreDialogNavigator> {
  /**
   * Applied after construction, so field or method injection on the navigator runs only once its
   * constructor arguments are in place.
   */
  private final MembersInjector<MiniStoreDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MiniStoreInfoDialogNavigator> miniStoreInfoNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyHelperProvider;

  private final Provider<GetPackagesContainingExactlyOneProductUseCase> packagesUseCaseProvider;

  public MiniStoreDialogNavigator_Factory(
      MembersInjector<MiniStoreDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MiniStoreInfoDialogNavigator> miniStoreInfoNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyHelperProvider,
      Provider<GetPackagesContainingExactlyOneProductUseCase> packagesUseCaseProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null provider is
    // stored silently and only fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert miniStoreInfoNavigatorProvider != null;
    this.miniStoreInfoNavigatorProvider = miniStoreInfoNavigatorProvider;
    assert currencyHelperProvider != null;
    this.currencyHelperProvider = currencyHelperProvider;
    assert packagesUseCaseProvider != null;
    this.packagesUseCaseProvider = packagesUseCaseProvider;
  }

  @Override
  public final MiniStoreDialogNavigator get() {
    // The five providers are read in the same order as the constructor parameters; reordering the
    // constructor without reordering these arguments would pass dependencies into the wrong slots.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MiniStoreDialogNavigator(
            activityProvider.get(),
            eventBusProvider.get(),
            miniStoreInfoNavigatorProvider.get(),
            currencyHelperProvider.get(),
            packagesUseCaseProvider.get()));
  }

  /**
   * Returns a plain new factory, so calling it twice yields two independent factories over the
   * same providers.
   */
  public static Factory<MiniStoreDialogNavigator> create(
      MembersInjector<MiniStoreDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MiniStoreInfoDialogNavigator> miniStoreInfoNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyHelperProvider,
      Provider<GetPackagesContainingExactlyOneProductUseCase> packagesUseCaseProvider) {
    return new MiniStoreDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        eventBusProvider,
        miniStoreInfoNavigatorProvider,
        currencyHelperProvider,
        packagesUseCaseProvider);
  }
}
