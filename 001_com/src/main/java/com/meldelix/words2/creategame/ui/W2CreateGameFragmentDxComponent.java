/*
 * Defines a per-fragment Dagger subcomponent that combines the store-item, create-game fragment
 * and scheduler modules to inject a NewCreateFragment. Bindings marked @PerFragment are shared for
 * the life of one component instance.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.store.ui.W2StoreItemDxModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W2StoreItemDxModule.class, W2CreateGameFragmentDxModule.class, SchedulersDxModule.class})
public interface W2CreateGameFragmentDxComponent extends CreateGameFragmentDxComponent {
    @Override // com.meldelix.words2.creategame.ui.CreateGameFragmentDxComponent
    void inject(NewCreateFragment newCreateFragment);
}
