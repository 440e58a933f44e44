/*
 * Works out a game's two scores and its last word, either by summing stored move records or by
 * calling GameLogicCallbacks.simulateEntireGame. The second path is taken when the move list is
 * null, or when a full simulation is requested and the config flag also enables it. Either way the
 * figures go into a GameSimulationResult, and null comes back only when that whole-game simulation
 * itself returns null.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameListEOSConfig;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.MoveRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameSimulator
{
    private static final String TAG = "GameSimulator";

    private GameListEOSConfig gameListEOSConfig;

    @Inject GameSimulator(MoveRepository moveRepository, ILocalStorage localStorage,
                          GameListEOSConfig gameListEOSConfig)
    {
        this.localStorage = localStorage;
        this.gameListEOSConfig = gameListEOSConfig;
        this.moveRepository = moveRepository;
    }

    private ILocalStorage localStorage;
    private MoveRepository moveRepository;

    /**
     * Returns null only when the GameLogicCallbacks path is taken and its result is null. A
     * missing game otherwise yields an all-zero result with a null last word.
     */
    @Nullable
    public GameSimulationResult simulateGame(long gameId, long opponentId, boolean fullSimulation)
    {
        int currentUserScore = 0;
        int opponentScore = 0;
        String lastWordPlayed = null;
        int lastWordPlayedScore = 0;
        int numberOfPlayerMoves = 0;

        List<MoveGameSimulation> moves;
        try {
            moves = moveRepository.getMovesForGameSimulation(gameId);
        } catch (GameNotFoundException e) {
            moves = new ArrayList<>();
        }

        // fullSimulation alone does not select this path unless the config flag is also on. A null
        // move list selects it regardless of either.
        if(moves == null || (fullSimulation && gameListEOSConfig.isFullGameboardSimulationEnabled()))
        {
            new StringBuilder("simulating game with GameLogicCallbacks.MoveSimulationResult. id: ").append(gameId);
            GameLogicCallbacks.MoveSimulationResult moveResult = GameLogicCallbacks.simulateEntireGame(gameId);

            if(moveResult != null)
            {
                opponentScore = moveResult.opponentScore;
                // numberOfPlayerMoves stays 0 on this path because the simulation result carries
                // no move count.
                currentUserScore = moveResult.currentUserScore;
                lastWordPlayed = moveResult.lastWord;
                lastWordPlayedScore = moveResult.lastPlayedScore;
            }
            else
            {
                // An issue occurred, return null
                return null;
            }
        }
        else
        {
            new StringBuilder("simulating game with MoveGameSimulation objects. id: ").append(gameId);
            int movesSize = moves.size();

            for(int i=0; i < movesSize; i++)
            {
                MoveGameSimulation move = moves.get(i);
                // Any move whose player is not opponentId is credited to the current user. Example
                // with opponentId 7 and moves (7,10,"CAT"), (3,12,"DOG"), (7,5,"AX"): the opponent
                // gets 15, the user gets 12 from one move, and the last word is "AX" worth 5.
                boolean isOpponentMove = move.playerId() == opponentId;
                if (isOpponentMove)
                {
                    opponentScore += move.points();
                }
                else
                {
                    currentUserScore += move.points();
                    numberOfPlayerMoves++;
                }

                if (i == movesSize - 1)
                {
                    lastWordPlayedScore = move.points();
                    lastWordPlayed = move.wordPlayed();
                }
            }
        }

        return GameSimulationResult.builder()
                .currentUserScore(currentUserScore)
                .opponentScore(opponentScore)
                .lastWordPlayed(lastWordPlayed)
                .lastWordPlayedScore(lastWordPlayedScore)
                .numberOfPlayerMoves(numberOfPlayerMoves).build();
    }
}
