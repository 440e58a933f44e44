/*
 * Builds OldStoreNavigator instances for Dagger. The constructor stores a members injector and
 * three providers: the activity, the store-did-not-open navigator and the store manager. Each get
 * call takes one value from each provider, constructs a new OldStoreNavigator in
 * constructor-argument order and runs the members injector on it before returning it. create is a
 * static shortcut to the constructor.
 */
package com.meldelix.words2.navigators;
import com.meldelix.words2.store.ui.GameSettingsStoreDidNotOpenNavigator;

import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OldStoreNavigator_Factory implements Factory<OldStoreNavigator> {
  private final MembersInjector<OldStoreNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameSettingsStoreDidNotOpenNavigator> storeDidNotOpenNavigatorProvider;

  private final Provider<Words2StoreManager> storeManagerProvider;

  public OldStoreNavigator_Factory(
      MembersInjector<OldStoreNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameSettingsStoreDidNotOpenNavigator> storeDidNotOpenNavigatorProvider,
      Provider<Words2StoreManager> storeManagerProvider) {
    // The asserts are active only when Java assertions are enabled; without them a null provider
    // is kept and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert storeDidNotOpenNavigatorProvider != null;
    this.storeDidNotOpenNavigatorProvider = storeDidNotOpenNavigatorProvider;
    assert storeManagerProvider != null;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public OldStoreNavigator get() {
    // Each call yields a distinct navigator. Whether the store manager and fallback navigator are
    // shared depends on the providers' scopes. The members injector completes the new instance and
    // returns it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OldStoreNavigator(
            activityProvider.get(),
            storeDidNotOpenNavigatorProvider.get(),
            storeManagerProvider.get()));
  }

  public static Factory<OldStoreNavigator> create(
      MembersInjector<OldStoreNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameSettingsStoreDidNotOpenNavigator> storeDidNotOpenNavigatorProvider,
      Provider<Words2StoreManager> storeManagerProvider) {
    return new OldStoreNavigator_Factory(membersInjector, activityProvider, storeDidNotOpenNavigatorProvider, storeManagerProvider);
  }
}
