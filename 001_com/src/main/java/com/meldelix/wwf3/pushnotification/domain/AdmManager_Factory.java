/*
 * Dagger factory for AdmManager. On each get call it reads a Context from the provider and passes
 * it to the constructor, so whether one instance is kept depends on the component. newAdmManager
 * builds an instance from a Context directly.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmManager_Factory implements Factory<AdmManager> {
  private final Provider<Context> contextProvider;

  public AdmManager_Factory(final Provider<Context> context) {
    this.contextProvider = context;
  }

  @Override
  public AdmManager get() {
    return provideInstance(this.contextProvider);
  }

  public static AdmManager provideInstance(final Provider<Context> context) {
    return new AdmManager(context.get());
  }

  public static AdmManager_Factory create(final Provider<Context> context) {
    return new AdmManager_Factory(context);
  }

  public static AdmManager newAdmManager(final Context context) {
    return new AdmManager(context);
  }
}
