/*
 * Dagger members injector for the store activity. It holds one provider per injected field, and
 * injectMembers asks each provider for a value and writes it directly into the activity's
 * package-visible fields, which is why those fields cannot be private. The static inject methods
 * set a single field from a given provider.
 */
package com.meldelix.words2.ui.storeold;

import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2StoreActivity_MembersInjector implements MembersInjector<Words2StoreActivity> {
  private final Provider<Words2StoreManager> storeManagerProvider;

  private final Provider<Words2Watch2EarnManager> watch2EarnManagerProvider;

  public Words2StoreActivity_MembersInjector(
      Provider<Words2StoreManager> storeManagerProvider,
      Provider<Words2Watch2EarnManager> watch2EarnManagerProvider) {
    // These asserts run only when assertions are enabled; without them a null provider fails later
    // at get().
    assert storeManagerProvider != null;
    this.storeManagerProvider = storeManagerProvider;
    assert watch2EarnManagerProvider != null;
    this.watch2EarnManagerProvider = watch2EarnManagerProvider;
  }

  public static MembersInjector<Words2StoreActivity> create(
      Provider<Words2StoreManager> storeManagerProvider,
      Provider<Words2Watch2EarnManager> watch2EarnManagerProvider) {
    return new Words2StoreActivity_MembersInjector(
        storeManagerProvider, watch2EarnManagerProvider);
  }

  @Override
  public void injectMembers(Words2StoreActivity instance) {
    // A null instance fails fast with an explicit message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared manager depends on each provider's binding.
    instance.storeManager = storeManagerProvider.get();
    instance.watch2EarnManager = watch2EarnManagerProvider.get();
  }

  public static void injectMStoreManager(
      Words2StoreActivity instance, Provider<Words2StoreManager> storeManagerProvider) {
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectMWords2Watch2EarnManager(
      Words2StoreActivity instance,
      Provider<Words2Watch2EarnManager> watch2EarnManagerProvider) {
    instance.watch2EarnManager = watch2EarnManagerProvider.get();
  }
}
