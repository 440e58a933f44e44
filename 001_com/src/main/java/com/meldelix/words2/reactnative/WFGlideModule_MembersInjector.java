/*
 * Dagger members injector that fills WFGlideModule's base URL, user-agent and FacebookManager
 * fields from three providers.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFGlideModule_MembersInjector implements MembersInjector<WFGlideModule> {
  private final Provider<String> baseUrlProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public WFGlideModule_MembersInjector(Provider<String> baseUrlProvider,
      Provider<String> userAgentProvider, Provider<FacebookManager> facebookManagerProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.userAgentProvider = userAgentProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Has the same effect as the constructor: it only stores the providers, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<WFGlideModule> create(Provider<String> baseUrlProvider,
      Provider<String> userAgentProvider, Provider<FacebookManager> facebookManagerProvider) {
    return new WFGlideModule_MembersInjector(baseUrlProvider, userAgentProvider, facebookManagerProvider);
  }

  /**
   * Calls each provider's get once per injection, in field order, and writes the value straight
   * into the module. The fields are package-private so these static setters in the same package
   * can assign them.
   */
  @Override
  public final void injectMembers(WFGlideModule instance) {
    injectMGwfBaseUrl(instance, baseUrlProvider.get());
    injectMUserAgent(instance, userAgentProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMGwfBaseUrl(WFGlideModule instance, String mGwfBaseUrl) {
    instance.gwfBaseUrl = mGwfBaseUrl;
  }

  public static void injectMUserAgent(WFGlideModule instance, String mUserAgent) {
    instance.userAgent = mUserAgent;
  }

  public static void injectMFacebookManager(WFGlideModule instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}
