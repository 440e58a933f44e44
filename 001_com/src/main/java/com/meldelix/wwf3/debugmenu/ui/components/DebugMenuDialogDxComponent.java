package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * One debug menu input dialog's graph.
 */
@PerFragment
@Subcomponent(modules = { DebugMenuDialogDxModule.class })
public interface DebugMenuDialogDxComponent {
    // Fills the view's @Inject fields from the module's view and data. @PerFragment bindings are
    // shared only within one component.
    void inject(DebugMenuDialogView debugMenuDialogView);
}
