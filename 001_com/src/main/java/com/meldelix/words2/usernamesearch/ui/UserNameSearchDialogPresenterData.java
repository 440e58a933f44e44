/*
 * Immutable AutoValue settings for the username search dialog: a source string and a callback that
 * receives the created Game. Instances are built through builder, which supplies a default source.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValueUserNameSearchDialogPresenterData;

@AutoValue
public abstract class UserNameSearchDialogPresenterData extends BaseDialogPresenterData {

    public abstract String source();

    public abstract AppModelCallback<Game> gameCreateUserNameCallback();

    @AutoValue.Builder
    public static abstract class Builder{
        public abstract Builder source(String source);

        public abstract Builder gameCreateUserNameCallback(AppModelCallback<Game> gameCreateUserNameCallback);

        public abstract UserNameSearchDialogPresenterData build();
    }

    public static UserNameSearchDialogPresenterData.Builder builder() {
        // The source is preset to an empty string, so building succeeds without setting it. The
        // callback has no default and must be set before build.
        return new AutoValueUserNameSearchDialogPresenterData.Builder().source("");
    }

}
