/*
 * Signals that a game record is absent from local storage; the model-id form tags the failure with
 * the Game class.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

public class GameNotFoundException extends ModelObjectNotFoundException {
    public GameNotFoundException(int modelId, Throwable cause) {
        super(Game.class, modelId, cause);
    }

    public GameNotFoundException(String message) {
        super(message);
    }

    public GameNotFoundException(Throwable cause) {
        super(cause);
    }
}
