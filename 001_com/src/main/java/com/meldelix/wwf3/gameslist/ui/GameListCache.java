/*
 * Keeps the parsed game list in memory. It maps game ids to Game objects and keeps a sorted,
 * concurrent set of ids whose local moves or actions are still waiting to be sent. parseOutGames
 * fills both from a fetched list and updates the user center's opponent lists as it goes. Other
 * code then reads games by id and takes pending ids from the set in ascending order.
 */
package com.meldelix.wwf3.gameslist.ui;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class GameListCache {
    public final LongSparseArray<Game> gamesById = new LongSparseArray<>();
    /**
     * Being a set, it ignores an id that is added twice, and first() always gives the smallest id.
     */
    public final ConcurrentSkipListSet<Long> retryList = new ConcurrentSkipListSet<>();
    public final IGameVersionManager gameVersionManager;
    public MoveRepository moveRepository;

    @Inject
    public GameListCache(
            @Named("is_tablet") boolean isTablet,
            ExceptionLogger exceptionLogger,
            GameCenter gameCenter,
            IGameVersionManager gameVersionManager,
            MoveRepository moveRepository
    ) {
        this.gameVersionManager = gameVersionManager;
        this.moveRepository = moveRepository;
    }

    public void addGameIdToRetryList(long gameId) {
        retryList.add(gameId);
    }

    public void removeGameIdFromRetryList(long gameId) {
        retryList.remove(gameId);
    }

    public boolean isGameIdOnRetryList(long gameId) {
        return retryList.contains(gameId);
    }

    // Returns the smallest pending game id, or -1 if there is none
    public long getNextGameIdFromRetryList() {
        try {
            // first() throws NoSuchElementException when the set is empty, and that is turned into
            // -1; for example, {12, 40} gives 12.
            return retryList.first();
        } catch (NoSuchElementException e) {
            return -1;
        }
    }

    public boolean hasPendingMoves() {
        return retryList.size() > 0;
    }

    public void parseOutGames(List<Game> games) {
        // Only the your-move opponents are cleared here; gamesById and retryList are not, so
        // entries from earlier calls stay.
        W2ComponentProvider.get().provideUserCenter().clearYourMoveOpponents();

        final int maxSupportedVersion = gameVersionManager.getMaximumSupportedGameVersion();

        for (Game game : games) {
            // Skip games with opponent id 4
            if (game.getOpponentId() == 4L) {
                continue;
            }

            // Skip games from newer version
            if (game.getGameModeVersion() > maxSupportedVersion) {
                continue;
            }

            // A solo progression game can join the retry list but is never stored in gamesById.
            if (game.isSoloProgression()) {
                Move move = moveRepository.getNextLocalMove(game.getGameId());
                if (move != null) {
                    // local move can await
                    addGameIdToRetryList(move.getGameId());
                }
            } else {
                // cases are ordinals of the game's display state
                switch (game.getGameDisplayState().ordinal()) {
                    case 2: {
                        // When there is no pending action, the null fails the instanceof check
                        // below, so the else branch stores the game and registers it as both an
                        // active and a your-move opponent.
                        GameAction gameAction = moveRepository.getNextLocalGameAction(game.getGameId());
                        if (gameAction != null) {
                            // local game action can await
                            addGameIdToRetryList(gameAction.getGameId());
                        }
                        if (gameAction instanceof Move) {
                            gamesById.put(game.getGameId(), game);
                        } else {
                            gamesById.put(game.getGameId(), game);
                            W2ComponentProvider.get().provideUserCenter().addActiveOpponent(game);
                            W2ComponentProvider.get().provideUserCenter().addYourMoveOpponent(game);
                        }

                        break;
                    }
                    case 3: {
                        Move move = moveRepository.getNextLocalMove(game.getGameId());
                        if (move != null) {
                            // local move can await
                            addGameIdToRetryList(move.getGameId());
                        }
                        gamesById.put(game.getGameId(), game);

                        // This branch reaches the user center through Words2Application, unlike
                        // the others, and registers only an active opponent.
                        Words2Application.getInstance().getUserCenter().addActiveOpponent(game);
                        break;
                    }
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 10:
                    case 11:
                        gamesById.put(game.getGameId(), game);
                        break;
                    // Any other ordinal, such as 0, 1, 8 or 9, leaves the game out of the cache.
                    default:
                        break;
                }
            }
        }
    }

    public Game getGame(long gameId) {
        // Gives null for an id that no parse has stored.
        return gamesById.get(gameId);
    }
}
