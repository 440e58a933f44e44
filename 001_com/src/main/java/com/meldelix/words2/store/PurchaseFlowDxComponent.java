/*
 * Scoped subcomponent that combines the scheduler and purchase flow modules and fills the injected
 * fields of a purchase flow fragment through inject.
 */
package com.meldelix.words2.store;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(
    modules = {
        SchedulersDxModule.class,
        PurchaseFlowDxModule.class
    }
)
public interface PurchaseFlowDxComponent {

  void inject(PurchaseFlowFragment view);
}
