/*
 * Builds Words2ZLMCManager for Dagger. Each get() takes a remote service and a feature manager
 * from their providers and passes them to the @Inject constructor. It then runs the members
 * injector on the new object. create is a static shortcut for the constructor.
 */
package com.meldelix.words2.zlmc;

import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2ZLMCManager_Factory implements Factory<Words2ZLMCManager> {
  private final MembersInjector<Words2ZLMCManager> membersInjector;

  private final Provider<IRemoteService> remoteServiceProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  public Words2ZLMCManager_Factory(
      MembersInjector<Words2ZLMCManager> membersInjector,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Words2ZLMCManager get() {
    // A new manager is made on each call, because this factory keeps no instance; sharing one
    // manager is left to the scope around it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2ZLMCManager(remoteServiceProvider.get(), featureManagerProvider.get()));
  }

  public static Factory<Words2ZLMCManager> create(
      MembersInjector<Words2ZLMCManager> membersInjector,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    return new Words2ZLMCManager_Factory(
        membersInjector, remoteServiceProvider, featureManagerProvider);
  }
}
