/*
 * Scoped subcomponent that combines the store item, store and scheduler modules and fills the
 * injected fields of a store fragment through inject.
 */
package com.meldelix.words2.store;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.words2.store.ui.StoreFragment;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(
    modules = {
        W2StoreItemDxModule.class,
        W2StoreDxModule.class,
        SchedulersDxModule.class
    }
)
public interface StoreDxComponent {

  void inject(StoreFragment fragment);
}
