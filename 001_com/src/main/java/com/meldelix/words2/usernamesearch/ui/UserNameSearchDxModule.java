/*
 * Makes the dialog view and the values from its presenter data available to the username search
 * subcomponent. The values are copied when the module is built, so a new module is needed for new
 * data.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;

import dagger.Module;
import dagger.Provides;

@Module
public class UserNameSearchDxModule {

    UsernameSearchDialogView dialogView;
    String source;
    AppModelCallback<Game> gameCreateUserNameCallback;

    /**
     * Reads source and callback once at this point. A null data object fails here, before any
     * injection takes place.
     */
    public UserNameSearchDxModule(UsernameSearchDialogView dialogView, UserNameSearchDialogPresenterData data) {
        this.dialogView = dialogView;
        this.source = data.source();
        this.gameCreateUserNameCallback = data.gameCreateUserNameCallback();
    }

    @Provides
    public UsernameSearchDialogView provideUserNameSearchDialogView() {
        return dialogView;
    }

    /**
     * This binds an unqualified String, so every plain String the subcomponent injects receives
     * the source.
     */
    @Provides
    public String provideSource() {
        return source;
    }

    @Provides
    public AppModelCallback<Game> provideGameCreateUserNameCallback () {
        return gameCreateUserNameCallback;
    }
}
