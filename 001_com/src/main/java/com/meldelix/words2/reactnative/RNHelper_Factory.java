/*
 * Dagger factory in which each get() constructs an RNHelper from the application that its provider
 * returns. create wraps a provider in a new factory.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNHelper_Factory implements Factory<RNHelper> {
  private final Provider<Words2Application> applicationProvider;

  public RNHelper_Factory(Provider<Words2Application> applicationProvider) {  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RNHelper get() {  
    // The provider is queried on each get, so every call builds a separate RNHelper.
    return new RNHelper(applicationProvider.get());
  }

  public static Factory<RNHelper> create(Provider<Words2Application> applicationProvider) {  
    return new RNHelper_Factory(applicationProvider);
  }
}
