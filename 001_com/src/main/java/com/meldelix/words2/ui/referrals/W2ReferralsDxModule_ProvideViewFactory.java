/*
 * Supplies the referrals view that the module was constructed with, read through provideView on
 * each get.
 */
package com.meldelix.words2.ui.referrals;


import com.meldelix.words2.referrals.ui.W2ReferralsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ReferralsDxModule_ProvideViewFactory implements Factory<W2ReferralsView> {
  private final W2ReferralsDxModule module;

  public W2ReferralsDxModule_ProvideViewFactory(W2ReferralsDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public W2ReferralsView get() {  
    // A module built with a null view makes this throw with the message below instead of injecting
    // null.
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsView> create(W2ReferralsDxModule module) {  
    return new W2ReferralsDxModule_ProvideViewFactory(module);
  }
}
