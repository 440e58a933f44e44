/*
 * Supplies MatchOfTheDayRepository objects for injection by taking an application and a
 * MatchOfTheDayStorage from two providers on every get(). Each call creates a new repository, and
 * the asserts catch null providers only when assertions are enabled.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayRepository_Factory implements Factory<MatchOfTheDayRepository> {
  private final Provider<Words2Application> appProvider;

  private final Provider<MatchOfTheDayStorage> storageProvider;

  public MatchOfTheDayRepository_Factory(
      Provider<Words2Application> appProvider, Provider<MatchOfTheDayStorage> storageProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public MatchOfTheDayRepository get() {
    // Arguments go in constructor order: application first, then storage.
    return new MatchOfTheDayRepository(appProvider.get(), storageProvider.get());
  }

  public static Factory<MatchOfTheDayRepository> create(
      Provider<Words2Application> appProvider, Provider<MatchOfTheDayStorage> storageProvider) {
    return new MatchOfTheDayRepository_Factory(appProvider, storageProvider);
  }
}
