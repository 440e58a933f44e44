/*
 * Decides whether the first chat in a game should be held back. shouldBlockFirstChat returns true
 * only when the chat block flag from ChatEOSConfig is on, the opt-in flag from
 * ReactNativeEOSConfig is off, the moves read from MoveRepository don't show a play move by both
 * the local user and the opponent, and the opponent passes neither friend check. The game comes
 * from GameCenter and the local user id from ILocalStorage.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A baseline class to handle player safety related functionality
 **/

@Singleton
public class BlockChatManager {
    private final Words2UserCenter userCenter;
    private final GameCenter gameCenter;
    private final ILocalStorage localStorage;
    private final ChatEOSConfig chatEOSConfig;
    private GameRepository gameRepository;
    private MoveRepository moveRepository;
    private ReactNativeEOSConfig reactNativeEOSConfig;

    @Inject
    public BlockChatManager(Words2UserCenter userCenter, GameCenter gameCenter, ILocalStorage localStorage,
                            ChatEOSConfig chatEOSConfig, GameRepository gameRepository, MoveRepository moveRepository,
                            ReactNativeEOSConfig reactNativeEOSConfig) {
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.localStorage = localStorage;
        this.chatEOSConfig = chatEOSConfig;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
    }

    /**
     * Returns false at once when either config flag rules the check out, so the game, move and
     * friend lookups run only while blocking is on and opt-in is off.
     */
    public boolean shouldBlockFirstChat(long gameId) {

        // Check if Chat Restriction EOS config and Optin check is enabled

        if (chatEOSConfig.isBlockEnabled() && !reactNativeEOSConfig.isChatOptinEnabled()) {

            // Stays 0 if getGame throws, and the friend check below then runs with id 0.
            long senderId = 0;
            // This should be true only if user or opponent haven't submitted a word yet in this game = FTUE conditions
            try {
                Game game = gameCenter.getGame(gameId);

                senderId = game.getOpponentId();

                List<Move> moves = moveRepository.getMoves(game.getGameId());

                boolean isUserPlayCompleted = false;
                boolean isOpponentPlayCompleted = false;
                // Scans moves in list order and stops once both flags are set. Example: user play,
                // opponent non-play, opponent play sets both by the third move and the method
                // returns false; an empty list leaves both false.
                for (Iterator<Move> mIter = moves.iterator(); (!isUserPlayCompleted || !isOpponentPlayCompleted) && mIter.hasNext(); ) {
                    Move move = mIter.next();
                    // Because of the else-if, a move by the local user never counts for the
                    // opponent, and non-play moves count for neither side.
                    if (move.getUserId() == localStorage.getUserId() && move.isPlayMove()) {
                        isUserPlayCompleted = true;
                    } else if (move.getUserId() == game.getOpponentId() && move.isPlayMove()) {
                        isOpponentPlayCompleted = true;
                    }
                }

                if (isUserPlayCompleted && isOpponentPlayCompleted) {
                    return false;
                }
            } catch (GameNotFoundException | UserNotFoundException ex) {
                // Game or user not found; fall through to the friend check
            }

            // Chat is already allowed for friends
            if (userCenter.isFriend(senderId) || userCenter.isGWFfriend(senderId)) {
                return false;
            }

            return true;
        }

        return false;
    }
}
