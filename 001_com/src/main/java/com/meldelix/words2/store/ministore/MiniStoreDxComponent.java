/*
 * Dagger subcomponent scoped per fragment that combines the schedulers, mini store and store item
 * modules and injects fields into a MiniStoreDialogView.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.store.ui.MiniStoreDialogView;
import com.meldelix.words2.store.ui.W2StoreItemDxModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {SchedulersDxModule.class,
        MiniStoreDxModule.class,
        W2StoreItemDxModule.class})
public interface MiniStoreDxComponent {
  void inject(MiniStoreDialogView miniStoreDialogView);
}
