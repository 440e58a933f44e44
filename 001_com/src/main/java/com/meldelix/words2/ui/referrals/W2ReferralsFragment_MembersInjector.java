/*
 * Injects the referrals fragment's dependencies for Dagger. It holds one provider for the
 * presenter and one for the rewards adapter, and injectMembers takes a value from each and assigns
 * it onto the fragment. The presenter goes through the base fragment's injector, while the adapter
 * is written straight into the field.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ReferralsFragment_MembersInjector implements MembersInjector<W2ReferralsFragment> {
  private final Provider<W2ReferralsViewPresenter> presenterProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2ReferralsFragment_MembersInjector(Provider<W2ReferralsViewPresenter> presenterProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
    // These checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2ReferralsFragment> create(Provider<W2ReferralsViewPresenter> presenterProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
      return new W2ReferralsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public final void injectMembers(W2ReferralsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter.
    MvpFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    instance.rewardsAdapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter, leaving the presenter untouched.
   */
  public static void injectMAdapter(W2ReferralsFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {  
    instance.rewardsAdapter = adapterProvider.get();
  }
}
