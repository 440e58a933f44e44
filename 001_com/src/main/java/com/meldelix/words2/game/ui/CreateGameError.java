package com.meldelix.words2.game.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.AutoValue_CreateGameError;

/**
 * An AutoValue data class representing an error when creating a game.
 */
@AutoValue
public abstract class CreateGameError {

    /**
     * Packs the error code and message from a failed create callback for the error dialog
     * navigator.
     */
    public static CreateGameError create(AppModelErrorCode errorCode, String errorMessage) {
        return new AutoValue_CreateGameError(errorCode, errorMessage);
    }

    public abstract AppModelErrorCode appModelErrorCode();

    /**
     * Passed on exactly as the create callback reported it.
     */
    public abstract String errorMessage();

}
