/*
 * Declares a fragment-scoped subcomponent, built from the store item, store and scheduler modules,
 * that injects both StoreActivity and StoreFragment.
 */
package com.meldelix.words2.store.ui;


import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
    W2StoreItemDxModule.class,
    W2StoreDxModule.class,
    SchedulersDxModule.class
})
public interface StoreDxComponent {

  //===========
  // Activity
  //===========
  void inject(StoreActivity storeActivity);

  //==========
  // Fragment
  //==========
  void inject(StoreFragment storeFragment);
}
