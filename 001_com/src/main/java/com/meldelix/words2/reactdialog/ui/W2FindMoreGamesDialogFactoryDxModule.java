/*
 * Binds FindMoreGamesDialogFactory to W2FindMoreGamesDialogFactory as a singleton in the injection
 * graph.
 */
package com.meldelix.words2.reactdialog.ui;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class W2FindMoreGamesDialogFactoryDxModule {

    @Provides
    @Singleton
    public FindMoreGamesDialogFactory provideW2FindMoreGamesFactory() {
        return new W2FindMoreGamesDialogFactory();
    }
}
