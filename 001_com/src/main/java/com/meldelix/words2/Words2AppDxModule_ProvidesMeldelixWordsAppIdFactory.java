/*
 * Supplies an integer app id, worked out by the module's static getMeldelixWordsAppId from the
 * Words2Application taken from the injected provider. The id depends only on that application
 * object.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  private final Provider<Words2Application> applicationProvider;

  public Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(
      Words2AppDxModule module, Provider<Words2Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Integer get() {
    // The application is taken from the provider on every call, so the id follows whatever
    // instance the provider returns at that time.
    return Words2AppDxModule.getMeldelixWordsAppId(applicationProvider.get());
  }

  public static Factory<Integer> create(
      Words2AppDxModule module, Provider<Words2Application> applicationProvider) {
    return new Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(module, applicationProvider);
  }

  public static int proxyProvidesMeldelixWordsAppId(
      Words2AppDxModule instance, Words2Application application) {
    return Words2AppDxModule.getMeldelixWordsAppId(application);
  }
}
