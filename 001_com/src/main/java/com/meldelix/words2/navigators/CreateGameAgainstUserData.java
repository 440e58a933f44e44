/*
 * Value type describing a game to create against one user: the opponent id, create type, language
 * and an optional source tag, built only through the static create method.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wwf2.free.CreateGameAgainstUserDataImpl;

public abstract class CreateGameAgainstUserData {

    public static CreateGameAgainstUserData create(long userId, CreateType createType, GameLanguage gameLanguage, String source) {
        return new CreateGameAgainstUserDataImpl(userId, createType, gameLanguage, source);
    }

    public abstract long userId();

    public abstract CreateType createType();

    public abstract GameLanguage gameLanguage();

    /**
     * May be null; callers compare it by calling equals on a constant, so a null source matches no
     * tag.
     */
    @Nullable
    public abstract String source();
}
