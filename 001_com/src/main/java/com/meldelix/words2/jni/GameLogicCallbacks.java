/*
 * Java side of the native game logic. Each public wrapper looks up a game's data string by id
 * through the application's game data factory. It then passes that string to a private native
 * method while holding SYNC_ROOT, so the wrapped calls never overlap with each other. The other
 * public natives have no Java body and are called without the lock.
 */
package com.meldelix.words2.jni;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.game.Words2GameData;

import java.nio.ByteBuffer;

public class GameLogicCallbacks {
    private static final String LOG_TAG = "GameLogicCallbacks";
    /**
     * A single lock shared by every synchronized wrapper below. The game data lookup also runs
     * inside it, not only the native call.
     */
    private static final Object SYNC_ROOT = new Object();

    public static native void InitGameBoardLoc();

    public static native String getAlphabetsSummary();

    public static native boolean isDictionaryEnabled();

    public static native boolean isValidWord(String word);

    public static native void setDictionaryEnabled(boolean enabled);

    public static native void setWhiteAndBlackList(String whiteList, String blackList);

    public static GameLogicCallbacks$MoveSimulationResult simulateEntireGame(long gameId) {
        GameLogicCallbacks$MoveSimulationResult simulateEntireGameInternal;
        synchronized (SYNC_ROOT) {
            // Returns whatever result object the native side builds from the game's data string.
            simulateEntireGameInternal = simulateEntireGameInternal(Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString());
        }
        return simulateEntireGameInternal;
    }

    /**
     * buff is passed to the native method unchanged, together with the looked-up game data string.
     */
    public static void automateMoveForBot(long gameId, ByteBuffer buff) {
        synchronized (SYNC_ROOT) {
            internalAutomateBotMove(Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString(), buff);
        }
    }

    public static void automateProgressionMoveForBot(long gameId, String language) {}

    /**
     * Same lookup-then-native pattern as the bot move, with no arguments besides the game data
     * string.
     */
    public static void automatePassMoveForPlayer(long gameId) {
        synchronized (SYNC_ROOT) {
            internalAutomatePlayerPassMove(Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString());
        }
    }

    public static void automateResignMoveForPlayer(long gameId) {
        synchronized (SYNC_ROOT) {
            internalAutomatePlayerResignMove(Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString());
        }
    }

    private static native GameLogicCallbacks$MoveSimulationResult simulateEntireGameInternal(String gameData);

    private static native void internalAutomateBotMove(String gameData, ByteBuffer byteBuffer);

    private static native void internalAutomateProgressionBotMove(String gameData, String language);

    private static native void internalAutomatePlayerPassMove(String gameData);

    private static native void internalAutomatePlayerResignMove(String gameData);
}
