/*
 * Per-fragment Dagger subcomponent that injects a DebugMenuFragment using the bindings in
 * DebugMenuDxModule.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { DebugMenuDxModule.class })
@PerFragment
public interface DebugMenuDxComponent {
    /**
     * Injector accessor for {@link DebugMenuFragment}s.
     */
    void inject(DebugMenuFragment debugMenuFragment);
}
