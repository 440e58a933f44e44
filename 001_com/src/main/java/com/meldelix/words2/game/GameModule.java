/*
 * Supplies the game, move and partial-move database stores to the dependency graph by taking each
 * one from the shared local-storage object. All three therefore come from whichever ILocalStorage
 * instance the graph binds, and they share its lifetime.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import dagger.Provides;

@dagger.Module
public class GameModule {

    @Provides
    static GameDatabaseStorage provideGameDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getGameStorage();
    }

    @Provides
    static PartialMoveDatabaseStorage providePartialMoveDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getPartialMoveStorage();
    }

    @Provides
    static MoveDatabaseStorage provideMoveDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getMoveStorage();
    }
}
