package com.meldelix.wwf3.creategame.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.creategame.ui.CreateGameFragmentDxComponent;


import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W3CreateGameFragmentDxModule.class, SchedulersDxModule.class})
public interface W3CreateGameFragmentDxComponent extends CreateGameFragmentDxComponent {
    void inject(W3CreateFragment fragment);
}
