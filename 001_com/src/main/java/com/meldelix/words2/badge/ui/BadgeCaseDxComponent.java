/*
 * Dagger subcomponent, scoped per fragment, that combines BadgeCaseDxModule and SchedulersDxModule
 * to inject a W2BadgeCaseFragment.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {BadgeCaseDxModule.class, SchedulersDxModule.class}
)
@PerFragment
public interface BadgeCaseDxComponent {
    void inject(W2BadgeCaseFragment fragment);
}
