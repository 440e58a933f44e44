package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the dialog factory interface to this app's implementation as a singleton.
 */
@dagger.Module
public class W3FindMoreGamesDialogFactoryDxModule {

    /**
     * Provides the FindMoreGamesDialogFactory
     * @return The find more games dialog factory
     */
    @Provides
    @Singleton
    public FindMoreGamesDialogFactory provideW3FindMoreGamesFactory() {
        return new W3FindMoreGamesDialogFactory();
    }

}
