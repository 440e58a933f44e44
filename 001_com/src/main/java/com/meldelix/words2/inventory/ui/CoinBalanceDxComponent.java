package com.meldelix.words2.inventory.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * A new instance is created per view by buildObjectGraph, with the schedulers from
 * SchedulersDxModule.
 */
@PerFragment
@Subcomponent(modules = {SchedulersDxModule.class})
public interface CoinBalanceDxComponent {

    /**
     * Injection point for CoinBalanceView
     *
     * @param coinBalanceView the view to inject
     */

    void inject(CoinBalanceView coinBalanceView);

}
