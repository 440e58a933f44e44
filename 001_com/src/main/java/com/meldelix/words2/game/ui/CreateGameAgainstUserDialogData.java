/*
 * Immutable value holder for what CreateGameAgainstUserDialogNavigator needs: the target user, a
 * dialog type code, a localization subtype, the create type and an optional source tag. The
 * AutoValue-generated subclass supplies the fields and the accessors.
 */
package com.meldelix.words2.game.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_CreateGameAgainstUserDialogData;

/**
 * AutoValue data class for navigating to CreateGameAgainstUserDialog
 */
@AutoValue
public abstract class CreateGameAgainstUserDialogData {

    public static CreateGameAgainstUserDialogData create(User user, int dialogType, LocalizationEvent.Subtype subtype, GameCreateType createType, String source) {
        return new AutoValue_CreateGameAgainstUserDialogData(user, dialogType, subtype, createType, source);
    }

    public abstract User user();

    /**
     * The navigator compares this code with 4 and 10 to choose the tracking label for FAB-menu
     * flows.
     */
    public abstract int dialogType();

    public abstract LocalizationEvent.Subtype subtype();

    public abstract GameCreateType createType();

    /**
     * May be null. The navigator tracks a flow only when this equals "fab_menu".
     */
    @Nullable
    public abstract String source();
}
