/*
 * Holds the dialog view so that it can be provided for injection.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import dagger.Module;

@Module
public class LoadingDxModule {

    public LoadingDialogView view;

    public LoadingDxModule(LoadingDialogView view) {
        this.view = view;
    }
}
