/*
 * Computes the current scores and last-word details for one game. simulateGame reads the game's
 * moves from MoveRepository and, in most cases, totals them in Java. It instead asks
 * GameLogicCallbacks.simulateEntireGame to replay the game natively when a full gameboard is
 * requested while GameListEOSConfig enables full board simulation, or when the repository returns
 * null. Both paths feed the same builder, and null is returned only when the native simulation
 * yields nothing.
 */
package com.meldelix.wwf3.game.domain;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.wwf3.move.data.MoveRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameSimulator {
    public MoveRepository moveRepository;
    public ILocalStorage localStorage;
    public GameListEOSConfig gameListEOSConfig;

    @Inject
    public GameSimulator(MoveRepository moveRepository,
                         ILocalStorage localStorage,
                         GameListEOSConfig gameListEOSConfig) {
        this.localStorage = localStorage;
        this.gameListEOSConfig = gameListEOSConfig;
        this.moveRepository = moveRepository;
    }

    @Nullable
    public GameSimulationResult simulateGame(long gameId, long opponentId, boolean isFullGameboard) {
        List<MoveGameSimulation> moves;
        try {
            moves = this.moveRepository.getMovesForGameSimulation(gameId);
        }
        catch (GameNotFoundException e) {
            moves = new ArrayList<>();
        }

        int currentUserScore = 0;
        int opponentScore = 0;
        int lastWordPlayedScore = 0;
        int numberOfPlayerMoves = 0;
        String lastWordPlayed = null;

        // The summing path runs for a board that is not full, or for a full board while full board
        // simulation is turned off in config.
        if (moves != null && (!isFullGameboard || !this.gameListEOSConfig.isFullGameboardSimulationEnabled())) {
            int size = moves.size();

            for(int moveIndex = 0; moveIndex < size; moveIndex++) {
                MoveGameSimulation move = moves.get(moveIndex);
                // Moves are attributed by player id alone: any id other than opponentId counts as
                // the current user's. Example: moves (user 10 CAT), (opponent 12 DOG), (user 8 AT)
                // give currentUserScore 18, opponentScore 12 and numberOfPlayerMoves 2.
                boolean isOwnedByOpponent = move.playerId() == opponentId;

                if (isOwnedByOpponent) {
                    opponentScore += move.points();
                }
                else {
                    currentUserScore += move.points();
                    numberOfPlayerMoves++;
                }

                // The final list entry supplies the last word and its score, whoever played it; in
                // the example above that is AT for 8. With an empty list the loop never runs, and
                // both keep their defaults of null and 0.
                boolean isLastMove = moveIndex == size - 1;

                if (isLastMove) {
                    lastWordPlayedScore = move.points();
                    lastWordPlayed = move.wordPlayed();
                }
            }
        }
        else {
            // Let the game logic simulate the entire game.
            GameLogicCallbacks.MoveSimulationResult simulationResult = GameLogicCallbacks.simulateEntireGame(gameId);

            if (simulationResult == null) {
                return null;
            }

            // numberOfPlayerMoves is not filled on this path, so it stays 0 in the result.
            currentUserScore = simulationResult.currentUserScore;
            opponentScore = simulationResult.opponentScore;
            lastWordPlayed = simulationResult.lastWord;
            lastWordPlayedScore = simulationResult.lastPlayedScore;
        }

        return GameSimulationResult.builder()
                .currentUserScore(currentUserScore)
                .opponentScore(opponentScore)
                .lastWordPlayed(lastWordPlayed)
                .lastWordPlayedScore(lastWordPlayedScore)
                .numberOfPlayerMoves(numberOfPlayerMoves)
                .build();
    }
}
