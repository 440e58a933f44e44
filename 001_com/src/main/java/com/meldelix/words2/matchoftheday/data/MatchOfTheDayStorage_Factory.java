/*
 * Dagger factory for MatchOfTheDayStorage: each get asks the provider for the application and
 * constructs a new storage object. Every such object opens the same named SharedPreferences file.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayStorage_Factory implements Factory<MatchOfTheDayStorage> {
  private final Provider<Words2Application> applicationProvider;

  public MatchOfTheDayStorage_Factory(Provider<Words2Application> applicationProvider) {  
    // Checked only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MatchOfTheDayStorage get() {  
    return new MatchOfTheDayStorage(applicationProvider.get());
  }

  public static Factory<MatchOfTheDayStorage> create(
      Provider<Words2Application> applicationProvider) {
    return new MatchOfTheDayStorage_Factory(applicationProvider);
  }
}
