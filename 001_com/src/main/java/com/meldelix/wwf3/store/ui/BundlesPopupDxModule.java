/*
 * Dagger module that holds a SharedPreferences instance handed in at construction, for later
 * provision.
 */
package com.meldelix.wwf3.store.ui;

import android.content.SharedPreferences;

import dagger.Module;

@Module
public class BundlesPopupDxModule {
  SharedPreferences sharedPreferences;

  public BundlesPopupDxModule(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }
}
