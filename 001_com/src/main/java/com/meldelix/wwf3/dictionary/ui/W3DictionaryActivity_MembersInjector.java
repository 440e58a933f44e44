/*
 * Assigns the application object from the provider to the activity's mApplication field. The
 * constructor and create only store the provider. Each injectMembers call takes a fresh value from
 * it with get() and hands it to the static injectMApplication, which does the plain field write.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.wwf3.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryActivity_MembersInjector implements MembersInjector<W3DictionaryActivity> {
  private final Provider<Words2Application> applicationProvider;

  public W3DictionaryActivity_MembersInjector(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<W3DictionaryActivity> create(
      Provider<Words2Application> applicationProvider) {
    return new W3DictionaryActivity_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(W3DictionaryActivity instance) {
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMApplication(W3DictionaryActivity instance,
      Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
