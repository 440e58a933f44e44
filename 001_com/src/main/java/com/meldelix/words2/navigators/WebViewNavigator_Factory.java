/*
 * Builds WebViewNavigator instances for dependency injection. Each get() takes an activity from
 * the provider, constructs a navigator, and runs member injection on it.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewNavigator_Factory implements Factory<WebViewNavigator> {
  private final MembersInjector<WebViewNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public WebViewNavigator_Factory(
      MembersInjector<WebViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // These asserts take effect only with assertions enabled. Otherwise null providers are kept
    // until get() dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public WebViewNavigator get() {
    // No caching: each call yields a distinct navigator.
    return MembersInjectors.injectMembers(
        membersInjector, new WebViewNavigator(activityProvider.get()));
  }

  public static Factory<WebViewNavigator> create(
      MembersInjector<WebViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new WebViewNavigator_Factory(membersInjector, activityProvider);
  }
}
