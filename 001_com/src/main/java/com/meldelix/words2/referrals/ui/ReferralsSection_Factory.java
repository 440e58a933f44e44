/*
 * Builds ReferralsSection instances for Dagger from three providers. Each get call asks every
 * provider for a value and passes the values to the constructor in manager, header, widget order.
 * Whether those objects are shared or new is therefore up to the providers. create only wraps the
 * providers in a new factory.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsSection_Factory implements Factory<ReferralsSection> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider;

  private final Provider<ReferralsWidgetPresenter> presenterProvider;

  public ReferralsSection_Factory(Provider<W2ReferralsManager> referralsManagerProvider, Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider, Provider<ReferralsWidgetPresenter> presenterProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReferralsSection get() {  
    // A new section is made on every call, and nothing is cached here.
    return new ReferralsSection(referralsManagerProvider.get(), headerPresenterProvider.get(), presenterProvider.get());
  }

  public static Factory<ReferralsSection> create(Provider<W2ReferralsManager> referralsManagerProvider, Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider, Provider<ReferralsWidgetPresenter> presenterProvider) {  
    return new ReferralsSection_Factory(referralsManagerProvider, headerPresenterProvider, presenterProvider);
  }
}
