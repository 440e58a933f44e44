/*
 * Wraps a new game create request, built from the given game type, under the "game" key.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.GameCreateRequest;

/**
 * GSON model for the create game request.
 */
public class CreateGameRequestBody {
    @SerializedName("game")
    GameCreateRequest game;

    public CreateGameRequestBody(String gameType) {
        this.game = new GameCreateRequest(gameType);
    }
}
