/*
 * Fragment-scoped Dagger subcomponent that injects W3ReferralsFragment using the referrals view
 * module and the schedulers module.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W3ReferralsViewDxModule.class, SchedulersDxModule.class})
public interface W3ReferralsViewDxComponent {
    void inject(W3ReferralsFragment referralsFragment);
}
