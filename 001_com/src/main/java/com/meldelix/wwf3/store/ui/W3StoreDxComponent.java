/*
 * Per-fragment Dagger subcomponent, assembled from the two store modules and the schedulers
 * module, whose single job is injecting a W3StoreFragment.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
        W3StoreItemDxModule.class,
        W3StoreDxModule.class,
        SchedulersDxModule.class
})
@PerFragment
public interface W3StoreDxComponent {
    void inject(W3StoreFragment storeFragment);
}
