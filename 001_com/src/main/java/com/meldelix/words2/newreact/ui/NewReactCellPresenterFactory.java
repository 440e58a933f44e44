/*
 * Creates NewReactCellPresenter objects from a friend and a padding flag given on each call, with
 * the Words2UserCenter taken from the injected provider.
 */
package com.meldelix.words2.newreact.ui;

import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NewReactCellPresenterFactory {
    private final Provider<Words2UserCenter> userCenterProvider;

    @Inject
    public NewReactCellPresenterFactory(Provider<Words2UserCenter> userCenterProvider) {
        this.userCenterProvider = userCenterProvider;
    }

    public final NewReactCellPresenter create(NewReactFriend newReactFriend, boolean topPadded) {
        // The provider is asked on every create call, not when this factory is injected.
        return new NewReactCellPresenter(userCenterProvider.get(), newReactFriend, topPadded);
    }
}
