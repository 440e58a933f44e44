/*
 * Dagger subcomponent that injects W2ReferralsFragment from the referrals and schedulers modules
 * under singleton scope.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules = {W2ReferralsDxModule.class, SchedulersDxModule.class})
public interface W2ReferralsViewDxComponent {
    void inject(W2ReferralsFragment fragment);
}
