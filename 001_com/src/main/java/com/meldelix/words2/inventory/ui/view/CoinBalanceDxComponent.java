/*
 * Dagger subcomponent, singleton-scoped and built with SchedulersDxModule, whose inject method
 * fills the @Inject fields of a CoinBalanceView.
 */
package com.meldelix.words2.inventory.ui.view;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules = SchedulersDxModule.class)
public interface CoinBalanceDxComponent {
    void inject(CoinBalanceView view);
}
