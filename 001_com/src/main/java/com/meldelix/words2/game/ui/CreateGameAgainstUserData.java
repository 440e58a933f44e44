package com.meldelix.words2.game.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.AutoValue_CreateGameAgainstUserData;

/**
 * AutoValue data class for navigating to create game flow
 */
@AutoValue
public abstract class CreateGameAgainstUserData {

    /**
     * The useMeldelixAccountId flag chooses which create call CreateGameAgainstUserNavigator makes:
     * an account id or a plain user id.
     */
    public static CreateGameAgainstUserData create(long userId, boolean useMeldelixAccountId, GameCreateType createType, GameLanguage gameLanguage, String source) {
        return new AutoValue_CreateGameAgainstUserData(userId, useMeldelixAccountId, createType, gameLanguage, source);
    }

    /**
     * Shorthand overload that always sets useMeldelixAccountId to false, so userId is treated as a
     * plain user id.
     */
    public static CreateGameAgainstUserData create(long userId, GameCreateType createType, GameLanguage gameLanguage, String source) {
        return new AutoValue_CreateGameAgainstUserData(userId, false, createType, gameLanguage, source);
    }

    public abstract long userId();

    public abstract boolean useMeldelixAccountId();

    public abstract GameCreateType createType();

    public abstract GameLanguage gameLanguage();

    /**
     * Source may be null. Callers compare it with "fab_menu".equals(...), which is null tolerant.
     */
    @Nullable
    public abstract String source();
}
