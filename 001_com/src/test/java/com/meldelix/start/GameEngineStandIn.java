package com.meldelix.start;

import com.meldelix.wwf3.jni.GameLogicCallbacks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library "game" (the board's engine and renderer), which is not here.
 * The start runs under Robolectric with the classes that load and call it instrumented
 * (robolectric.properties beside this file): System.loadLibrary("game") is made where the code makes
 * it and loads nothing, and the JNI calls do nothing and answer their type's default. Where the
 * program reads an engine answer, this gives a plain one: the engine holds no alphabets, so it
 * scores no word.
 */
@Implements(value = GameLogicCallbacks.class, isInAndroidSdk = false)
public class GameEngineStandIn {

    /**
     * The JNI call would answer null; an empty JSON object gives readers an empty summary to parse
     * instead.
     */
    @Implementation
    protected static String getAlphabetsSummary() {
        return "{}";
    }

    /** The game given, simulated without scoring: no points on either side and no last word. */
    @Implementation
    protected static GameLogicCallbacks.MoveSimulationResult simulateEntireGameInternal(String gameData) {
        // Every field is zero or empty, so a simulated game leaves both sides without points and
        // without a last word.
        return new GameLogicCallbacks.MoveSimulationResult(0, 0, 0, "");
    }
}
