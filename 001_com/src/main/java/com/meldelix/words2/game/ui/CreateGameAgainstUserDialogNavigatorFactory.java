/*
 * Builds a CreateGameAgainstUserDialogNavigator for a given activity. It holds providers for the
 * navigator's three injected collaborators; the activity is passed in at call time, and the
 * providers are resolved on each create call.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigatorFactory {
    //
    // Private Members
    //
    private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<GameCenter> gameCenterProvider;

    //
    // Constructors
    //
    @Inject
    public CreateGameAgainstUserDialogNavigatorFactory(Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider,
                                                       Provider<GameCenter> gameCenterProvider) {
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.userCenterProvider = userCenterProvider;
        this.gameCenterProvider = gameCenterProvider;
    }

    //
    // Public Methods
    //
    public final CreateGameAgainstUserDialogNavigator create(Words2UXBaseActivity activity) {
        // Each call resolves the providers again and returns a new navigator, so the nav data
        // stored by one flow's navigator is not seen by another flow's navigator.
        return new CreateGameAgainstUserDialogNavigator(activity, this.navigatorFactoryProvider.get(), this.userCenterProvider.get(),
                this.gameCenterProvider.get());
    }
}
