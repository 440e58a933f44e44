/*
 * Dagger subcomponent, scoped per fragment, that injects MemoriesDialogView using
 * MemoriesDialogDxModule.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = MemoriesDialogDxModule.class)
public interface MemoriesDialogDxComponent {
    void inject(MemoriesDialogView target);
}
