/*
 * Dagger factory for MatchOfTheDayRepository, taking the application and the MatchOfTheDayStorage
 * through providers. get calls both providers and builds a new repository on every call. This
 * factory does no caching itself, even though the repository class is annotated Singleton.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayRepository_Factory implements Factory<MatchOfTheDayRepository> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayStorage> storageProvider;

  public MatchOfTheDayRepository_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayStorage> storageProvider) {  
    // Checked only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public MatchOfTheDayRepository get() {  
    return new MatchOfTheDayRepository(applicationProvider.get(), storageProvider.get());
  }

  public static Factory<MatchOfTheDayRepository> create(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayStorage> storageProvider) {
    return new MatchOfTheDayRepository_Factory(applicationProvider, storageProvider);
  }
}
