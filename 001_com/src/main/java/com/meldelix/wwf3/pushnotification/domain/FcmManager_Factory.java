/*
 * Dagger factory for FcmManager. On each get call it resolves a Context and the Words2Application
 * from their providers and passes them to the constructor. create wraps the providers, and
 * newFcmManager takes both values directly.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmManager_Factory implements Factory<FcmManager> {
  /**
   * Providers are kept rather than values, so every get call resolves them again and builds a new
   * FcmManager.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Words2Application> applicationProvider;

  public FcmManager_Factory(final Provider<Context> context,
      final Provider<Words2Application> application) {
    this.contextProvider = context;
    this.applicationProvider = application;
  }

  @Override
  public FcmManager get() {
    return provideInstance(this.contextProvider, this.applicationProvider);
  }

  public static FcmManager provideInstance(final Provider<Context> context,
      final Provider<Words2Application> application) {
    return new FcmManager(context.get(), application.get());
  }

  public static FcmManager_Factory create(final Provider<Context> context,
      final Provider<Words2Application> application) {
    return new FcmManager_Factory(context, application);
  }

  public static FcmManager newFcmManager(final Context context, final Words2Application application) {
    return new FcmManager(context, application);
  }
}
