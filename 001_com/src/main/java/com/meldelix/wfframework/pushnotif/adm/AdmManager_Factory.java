/*
 * Builds AdmManager instances from a Context provider and then applies member injection to each
 * one. The static create method wraps both dependencies in a new factory.
 */
package com.meldelix.wfframework.pushnotif.adm;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdmManager_Factory implements Factory<AdmManager> {
  private final MembersInjector<AdmManager> admManagerMembersInjector;
  private final Provider<Context> contextProvider;

  public AdmManager_Factory(
      MembersInjector<AdmManager> admManagerMembersInjector, Provider<Context> contextProvider) {
    // Java assert statements run only when assertions are enabled, so a null argument may
    // otherwise pass through unchecked.
    assert admManagerMembersInjector != null;
    this.admManagerMembersInjector = admManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final AdmManager get() {
    // Each call constructs a new manager from a freshly provided context. Member injection runs
    // only after the constructor finishes.
    AdmManager instance = new AdmManager(contextProvider.get());
    admManagerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdmManager> create(
      MembersInjector<AdmManager> admManagerMembersInjector, Provider<Context> contextProvider) {
    return new AdmManager_Factory(admManagerMembersInjector, contextProvider);
  }
}
