/*
 * Dagger subcomponent with singleton scope that builds the create-game fragment's graph from the
 * store item, create-game and scheduler modules, and injects NewCreateFragment.
 */
package com.meldelix.words2.ui.main.creategame;



import com.meldelix.words2.creategame.ui.CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.words2.store.W2StoreItemDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules = {W2StoreItemDxModule.class, W2CreateGameFragmentDxModule.class, SchedulersDxModule.class})
public interface W2CreateGameFragmentDxComponent extends CreateGameFragmentDxComponent
{
    @Override
    void inject(NewCreateFragment object);
}
