/*
 * Builds EventChallengeWebViewNavigator instances for Dagger. Each get resolves every provider,
 * calls the constructor with those values, then runs the members injector on the new object.
 * Because the values are fetched on each get call, every navigator receives whatever the providers
 * return at that moment, and field injection happens only after the constructor has finished. The
 * static create method is the entry point that wraps the injector and the six providers in this
 * factory.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.zlive.ZLiveSSO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigator_Factory implements Factory<EventChallengeWebViewNavigator> {
  private final MembersInjector<EventChallengeWebViewNavigator> membersInjector;

    private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<String> urlProvider;

    private final Provider<WFApplication.AppSku> appSkuProvider;

    private final Provider<Integer> intProvider;

    private final Provider<FacebookManager> facebookManagerProvider;

    private final Provider<ZLiveSSO> zLiveSSOProvider;

  public EventChallengeWebViewNavigator_Factory(MembersInjector<EventChallengeWebViewNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<String> urlProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> intProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZLiveSSO> zLiveSSOProvider) {  
    // Null checks here run only with assertions enabled; with them off, a null provider surfaces
    // as a NullPointerException when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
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
  public EventChallengeWebViewNavigator get() {  
    // Constructor arguments are evaluated left to right, so the activity is fetched first and the
    // ZLiveSSO last; injectMembers then fills the injected members of the constructed navigator
    // and returns it.
    return MembersInjectors.injectMembers(membersInjector, new EventChallengeWebViewNavigator(activityProvider.get()
, urlProvider.get()
, appSkuProvider.get()
, intProvider.get()
, facebookManagerProvider.get()
, zLiveSSOProvider.get()
    ));
  }

  public static Factory<EventChallengeWebViewNavigator> create(MembersInjector<EventChallengeWebViewNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<String> urlProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> intProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZLiveSSO> zLiveSSOProvider) {  
    return new EventChallengeWebViewNavigator_Factory(membersInjector, activityProvider, urlProvider, appSkuProvider, intProvider, facebookManagerProvider, zLiveSSOProvider);
  }
}
