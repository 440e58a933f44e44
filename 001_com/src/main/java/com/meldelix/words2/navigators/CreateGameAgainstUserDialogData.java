/*
 * Value type carrying what the language-pick step needs: the opponent, a dialog type number, a
 * localization subtype, the create type and an optional source tag, built through the static
 * create method.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.localization.domain.LocalizationEvent.Subtype;
import com.meldelix.wwf2.free.CreateGameAgainstUserDialogDataImpl;

public abstract class CreateGameAgainstUserDialogData {

    public static CreateGameAgainstUserDialogData create(User opponent, int dialogType, Subtype localizationSubtype, CreateType createType, String source) {
        return new CreateGameAgainstUserDialogDataImpl(opponent, dialogType, localizationSubtype, createType, source);
    }

    public abstract User user();

    /**
     * Plain number; the dialog navigator only checks it for 4 or 10 when it chooses an analytics
     * label.
     */
    public abstract int dialogType();

    public abstract Subtype subtype();

    public abstract CreateType createType();

    @Nullable
    public abstract String source();
}
