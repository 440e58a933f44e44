/*
 * A per-fragment Dagger subcomponent that uses W3FTUEDxModule to fill a W3FTUEFragment's injected
 * fields.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = W3FTUEDxModule.class)
@PerFragment
public interface W3FTUEDxComponent {
    void inject(W3FTUEFragment fragment);
}
