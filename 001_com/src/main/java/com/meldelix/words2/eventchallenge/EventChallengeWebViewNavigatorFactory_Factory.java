/*
 * Builds EventChallengeWebViewNavigatorFactory instances for Dagger from five injected providers.
 * The static create method wraps the providers in this factory, and each get call returns a new
 * object. Unlike the sibling navigator factory, get passes the Provider objects themselves rather
 * than their values, so nothing is resolved here and the built factory decides when to call them.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory_Factory implements Factory<EventChallengeWebViewNavigatorFactory> {
  private final Provider<String> urlProvider;

    private final Provider<WFApplication.AppSku> appSkuProvider;

    private final Provider<Integer> intProvider;

    private final Provider<FacebookManager> facebookManagerProvider;

    private final Provider<ZLiveSSO> zLiveSSOProvider;

  public EventChallengeWebViewNavigatorFactory_Factory(Provider<String> urlProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> intProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZLiveSSO> zLiveSSOProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails only once something calls it.
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert appSkuProvider != null;
    this.appSkuProvider = appSkuProvider;
    assert intProvider != null;
    this.intProvider = intProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert zLiveSSOProvider != null;
    this.zLiveSSOProvider = zLiveSSOProvider;
  }

  @Override
  public EventChallengeWebViewNavigatorFactory get() {  
    // The providers are handed over unresolved, so their values are read only when the built
    // factory calls them, not when this factory builds it.
    return new EventChallengeWebViewNavigatorFactory(urlProvider
, appSkuProvider
, intProvider
, facebookManagerProvider
, zLiveSSOProvider
    );
  }

  public static Factory<EventChallengeWebViewNavigatorFactory> create(Provider<String> urlProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> intProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZLiveSSO> zLiveSSOProvider) {  
    return new EventChallengeWebViewNavigatorFactory_Factory(urlProvider, appSkuProvider, intProvider, facebookManagerProvider, zLiveSSOProvider);
  }
}
