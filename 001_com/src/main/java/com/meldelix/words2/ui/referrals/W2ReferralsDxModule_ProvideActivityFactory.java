/*
 * Supplies the referrals screen's host activity by asking the module's stored view for its
 * activity and casting it to Words2UXBaseActivity.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ReferralsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2ReferralsDxModule module;

  public W2ReferralsDxModule_ProvideActivityFactory(W2ReferralsDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Words2UXBaseActivity get() {  
    // An activity of another type throws ClassCastException, and a null activity fails the
    // not-null check with the message below instead of being returned.
    return Preconditions.checkNotNull(
        (Words2UXBaseActivity) module.view.getActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2ReferralsDxModule module) {  
    return new W2ReferralsDxModule_ProvideActivityFactory(module);
  }
}
