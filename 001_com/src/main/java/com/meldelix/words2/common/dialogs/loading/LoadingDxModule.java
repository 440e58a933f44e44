/*
 * Holds the dialog view that built this module for its loading component.
 */
package com.meldelix.words2.common.dialogs.loading;

@dagger.Module
public class LoadingDxModule {
    LoadingDialogView view;

    LoadingDxModule(LoadingDialogView loadingDialogView) {
        this.view = loadingDialogView;
    }
}
