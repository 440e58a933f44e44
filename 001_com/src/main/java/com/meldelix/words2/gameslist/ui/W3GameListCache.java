/*
 * Binds the generic games list cache to GameViewModel as its row type, as a singleton built by
 * injection. All caching behavior comes from GameListCache. This class only declares the row type
 * and the scope, and passes its dependencies through to the superclass.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.wwf3.gameslist.ui.GameListCache;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.move.data.MoveRepository;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W3GameListCache extends GameListCache<GameViewModel> {

    /**
     * Forwards each dependency to the superclass in the same order. isTablet comes from a binding
     * named "is_tablet", so the injection setup must supply a boolean under that name. Adding,
     * removing or reordering a parameter requires matching the superclass constructor and the
     * factory that calls this one.
     */
    @Inject
    public W3GameListCache(
            @Named("is_tablet") boolean isTablet,
            ExceptionLogger exceptionLogger,
            GameCenter gameCenter,
            ChatCenter chatCenter,
            ConversationCenter conversationCenter,
            IGameVersionManager gameVersionManager,
            BlockUsersManager blockUsersManager,
            BrandedSoloPlayManager brandedSoloPlayManager,
            ILocalStorage localStorage,
            SmartMatchManager smartMatchManager,
            GameRepository gameRepository,
            MoveRepository moveRepository) {
        super(
                isTablet,
            exceptionLogger,
            gameCenter,
            chatCenter,
            conversationCenter,
            gameVersionManager,
            blockUsersManager,
            brandedSoloPlayManager,
            localStorage,
            smartMatchManager,
            gameRepository,
            moveRepository);
    }
}
