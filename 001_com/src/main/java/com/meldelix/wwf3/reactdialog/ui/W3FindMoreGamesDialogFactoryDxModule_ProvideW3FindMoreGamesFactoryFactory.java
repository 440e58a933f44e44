/*
 * Dagger binding that exposes the module's provideW3FindMoreGamesFactory() as a Factory. It calls
 * the module method on every get() and rejects a null result.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory
    implements Factory<FindMoreGamesDialogFactory> {
    private final W3FindMoreGamesDialogFactoryDxModule module;

    public W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory(
        W3FindMoreGamesDialogFactoryDxModule module) {
        this.module = module;
    }

    @Override
    public final FindMoreGamesDialogFactory get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of handing null to the dialog code.
        return Preconditions.checkNotNull(module.provideW3FindMoreGamesFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindMoreGamesDialogFactory> create(
        W3FindMoreGamesDialogFactoryDxModule module) {
        return new W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory(module);
    }
}
