/*
 * A Dagger factory that builds a new Words2IAPManager on each get(), passing a Words2StoreManager
 * drawn from the provider; singleton scoping is applied by the component, not here.
 */
package com.meldelix.words2.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2IAPManager_Factory implements Factory<Words2IAPManager> {
  private final Provider<Words2StoreManager> storeManagerProvider;
  
  public Words2IAPManager_Factory(Provider<Words2StoreManager> storeManagerProvider) {  
    assert storeManagerProvider != null;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public Words2IAPManager get() {  
    return new Words2IAPManager(
        storeManagerProvider.get());
  }

  public static Factory<Words2IAPManager> create(Provider<Words2StoreManager> storeManagerProvider) {  
    return new Words2IAPManager_Factory(storeManagerProvider);
  }
}
