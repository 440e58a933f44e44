/*
 * Supplies MatchOfTheDayStorage objects for injection from an application provider. Each get()
 * creates a new storage object over the same named preferences file, and the assert rejects a null
 * provider only when assertions are enabled.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayStorage_Factory implements Factory<MatchOfTheDayStorage> {
  private final Provider<Words2Application> appProvider;

  public MatchOfTheDayStorage_Factory(Provider<Words2Application> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public MatchOfTheDayStorage get() {
    return new MatchOfTheDayStorage(appProvider.get());
  }

  public static Factory<MatchOfTheDayStorage> create(Provider<Words2Application> appProvider) {
    return new MatchOfTheDayStorage_Factory(appProvider);
  }
}
