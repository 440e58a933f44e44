/*
 * Dagger factory that provides the module's SharedPreferences field on each get and rejects a null
 * with an exception.
 */
package com.meldelix.wwf3.store.ui;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundlesPopupDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
 private final BundlesPopupDxModule module;

 public BundlesPopupDxModule_ProvideSharedPreferencesFactory(BundlesPopupDxModule module) {
   this.module = module;
 }

 @Override 
 public final SharedPreferences get() {  
   // Throws NullPointerException with this message when the module was built with null
   // preferences.
   return Preconditions.checkNotNull(
       module.sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
 }

 public static Factory<SharedPreferences> create(BundlesPopupDxModule module) {  
   return new BundlesPopupDxModule_ProvideSharedPreferencesFactory(module);
 }

 /**
  * Reads the same field but skips the null check, so it can return null.
  */
 public static SharedPreferences proxyProvideSharedPreferences(BundlesPopupDxModule instance) {  
   return instance.sharedPreferences;
 }
}
