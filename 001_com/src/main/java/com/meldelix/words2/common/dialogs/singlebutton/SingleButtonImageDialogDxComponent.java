/*
 * Dagger subcomponent, scoped per fragment, that builds SingleButtonImageDialogView's dependencies
 * from SingleButtonImageDialogDxModule and injects them into the view.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = {
                SingleButtonImageDialogDxModule.class
        }
)
public interface SingleButtonImageDialogDxComponent {
    void inject(SingleButtonImageDialogView singleButtonImageDialogView);
}
