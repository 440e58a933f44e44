package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.Game;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

/**
 * Thrown when a {@link Game} matching a search is not found.
 */
public class GameNotFoundException extends ModelObjectNotFoundException {

    /**
     * Passes Game.class and the identifier up so the message can name the missing model.
     */
    public GameNotFoundException(int identifier, Throwable throwable) {
        super(Game.class, identifier, throwable);
    }

    public GameNotFoundException(String message) {
        super(message);
    }

    public GameNotFoundException(Throwable throwable) {
        super(throwable);
    }
}
