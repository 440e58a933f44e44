/*
 * A stateless Dagger factory held as a single enum constant; each get() returns a new
 * Words2StoreManager.
 */
package com.meldelix.words2.managers;

import dagger.internal.Factory;

public enum Words2StoreManager_Factory implements Factory<Words2StoreManager> {
  INSTANCE;
  @Override
  public Words2StoreManager get() {  
    return new Words2StoreManager();
  }

  public static Factory<Words2StoreManager> create() {
    return INSTANCE;
  }
}
