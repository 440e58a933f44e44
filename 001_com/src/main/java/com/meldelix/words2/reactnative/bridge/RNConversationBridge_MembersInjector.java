/*
 * Fills the two injected fields of RNConversationBridge from their providers. injectMembers asks
 * each provider for a value once per call, helper first and delegate second, and passes each to a
 * static setter that writes the field directly. The setters can also be called alone to set one
 * field.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNConversationBridge_MembersInjector implements MembersInjector<RNConversationBridge> {
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNConversationBridge.IDelegate> delegateProvider;

  public RNConversationBridge_MembersInjector(Provider<RNHelper> rnHelperProvider,
      Provider<RNConversationBridge.IDelegate> delegateProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNConversationBridge> create(Provider<RNHelper> rnHelperProvider,
      Provider<RNConversationBridge.IDelegate> delegateProvider) {
    return new RNConversationBridge_MembersInjector(rnHelperProvider, delegateProvider);
  }

  @Override
  public final void injectMembers(RNConversationBridge instance) {
    // Providers are held rather than values, so each injectMembers call asks them again; whether
    // that yields a new or shared object depends on how each provider is bound.
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMRNHelper(RNConversationBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNConversationBridge instance,
      RNConversationBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
