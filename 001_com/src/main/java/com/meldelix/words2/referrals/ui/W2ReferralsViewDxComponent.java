/*
 * Per-fragment subcomponent that combines the referrals view module and the scheduler module to
 * inject W2ReferralsFragment.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W2ReferralsViewDxModule.class, SchedulersDxModule.class})
public interface W2ReferralsViewDxComponent {
    void inject(W2ReferralsFragment w2ReferralsFragment);
}
