/*
 * Fills three fields of an existing WFGlideModule from Dagger providers: a base URL string, a user
 * agent string and a FacebookManager. The providers are stored once at construction. injectMembers
 * then takes one value from each provider and hands it to the matching static setter. The static
 * setters can also be called on their own with a ready value.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFGlideModule_MembersInjector implements MembersInjector<WFGlideModule> {
  /**
   * Both string providers have the type Provider<String>, so only argument order in the
   * constructor and create keeps the base URL and the user agent apart. Swapping them compiles and
   * silently swaps the two fields.
   */
  public final Provider<String> gwfBaseUrlProvider;

  public final Provider<String> userAgentProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public WFGlideModule_MembersInjector(Provider<String> gwfBaseUrlProvider,
      Provider<String> userAgentProvider, Provider<FacebookManager> facebookManagerProvider) {
    this.gwfBaseUrlProvider = gwfBaseUrlProvider;
    this.userAgentProvider = userAgentProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<WFGlideModule> create(Provider<String> gwfBaseUrlProvider,
      Provider<String> userAgentProvider, Provider<FacebookManager> facebookManagerProvider) {
    return new WFGlideModule_MembersInjector(gwfBaseUrlProvider, userAgentProvider, facebookManagerProvider);
  }

  @Override
  public void injectMembers(WFGlideModule instance) {
    // get() is called on every injection rather than cached, and each value is stored without a
    // null check.
    injectMGwfBaseUrl(instance, gwfBaseUrlProvider.get());
    injectMUserAgent(instance, userAgentProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMGwfBaseUrl(WFGlideModule instance, String gwfBaseUrl) {
    instance.mGwfBaseUrl = gwfBaseUrl;
  }

  public static void injectMUserAgent(WFGlideModule instance, String userAgent) {
    instance.mUserAgent = userAgent;
  }

  public static void injectMFacebookManager(WFGlideModule instance,
      FacebookManager facebookManager) {
    instance.mFacebookManager = facebookManager;
  }
}
