/*
 * Dagger factory for FirebaseAuthManager; with no dependencies it is one shared instance returned
 * by create(), while each get() still builds a new manager.
 */
package com.meldelix.words2.auth.domain;

import dagger.internal.Factory;

public final class FirebaseAuthManager_Factory implements Factory<FirebaseAuthManager> {
   private static final FirebaseAuthManager_Factory instance = new FirebaseAuthManager_Factory();

   @Override
   public final FirebaseAuthManager get() {
      return new FirebaseAuthManager();
   }

   public static Factory<FirebaseAuthManager> create() {
      return instance;
   }
}
