/*
 * Dagger module that provides MysteryBoxDatabaseStorage as a singleton by taking it from
 * ILocalStorage instead of building a new one.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MysteryBoxDxModule {
  @Provides
  @Singleton
  static MysteryBoxDatabaseStorage provideMysteryBoxDatabaseStorage(ILocalStorage localStorage) {
    return localStorage.getMysteryBoxStorage();
  }
}
