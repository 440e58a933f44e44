/*
 * Supplies W2ReferralsViewPresenter by resolving a W2ReferralsPresenter from its provider and
 * passing it through the module's binding method, so both types resolve to the same presenter
 * object.
 */
package com.meldelix.words2.ui.referrals;


import com.meldelix.words2.referrals.ui.W2ReferralsPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ReferralsDxModule_ProvideReferralsViewPresenterFactory implements Factory<W2ReferralsViewPresenter> {
  private final W2ReferralsDxModule module;
  /**
   * Read only inside get, so the presenter is resolved only when a view presenter is actually
   * requested.
   */
  private final Provider<W2ReferralsPresenter> presenterProvider;

  public W2ReferralsDxModule_ProvideReferralsViewPresenterFactory(W2ReferralsDxModule module, Provider<W2ReferralsPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override 
  public W2ReferralsViewPresenter get() {  
    // If the module ever returned null, this throws with the message below, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideReferralsViewPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsViewPresenter> create(W2ReferralsDxModule module, Provider<W2ReferralsPresenter> presenterProvider) {  
    return new W2ReferralsDxModule_ProvideReferralsViewPresenterFactory(module, presenterProvider);
  }
}
