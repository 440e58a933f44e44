/*
 * Builds UtilityCenter for dependency injection. get constructs it from the config manager, remote
 * service and context providers, then runs the members injector on the new instance so members
 * marked for injection in it or its AppModelCenter base are filled. Injection needs the
 * constructed instance, so construction comes first.
 */
package com.meldelix.wfframework.appmodel.utility;

import android.content.Context;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UtilityCenter_Factory implements Factory<UtilityCenter> {
  /**
   * Fills injected members after construction.
   */
  private final MembersInjector<UtilityCenter> utilityCenterMembersInjector;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<IRemoteService> remoteServiceProvider;
  private final Provider<Context> contextProvider;

  /**
   * The null checks run only when assertions are enabled.
   */
  public UtilityCenter_Factory(MembersInjector<UtilityCenter> utilityCenterMembersInjector, Provider<ConfigManager> configManagerProvider, Provider<IRemoteService> remoteServiceProvider, Provider<Context> contextProvider) {  
    assert utilityCenterMembersInjector != null;
    this.utilityCenterMembersInjector = utilityCenterMembersInjector;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final UtilityCenter get() {  
    UtilityCenter instance = new UtilityCenter(configManagerProvider.get(), remoteServiceProvider.get(), contextProvider.get());
    // Without this step any injected members would stay unset.
    utilityCenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<UtilityCenter> create(MembersInjector<UtilityCenter> utilityCenterMembersInjector, Provider<ConfigManager> configManagerProvider, Provider<IRemoteService> remoteServiceProvider, Provider<Context> contextProvider) {  
    return new UtilityCenter_Factory(utilityCenterMembersInjector, configManagerProvider, remoteServiceProvider, contextProvider);
  }
}
