/*
 * Dagger factory that builds a NewReactCellPresenter by resolving the user center, the friend and
 * the top-padding flag from three providers on every get() call.
 */
package com.meldelix.words2.newreact.ui;

import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactCellPresenter_Factory implements Factory<NewReactCellPresenter> {
    private final Provider<NewReactFriend> arg1Provider;
    private final Provider<Boolean> arg2Provider;
    /**
     * Holds the user center provider; arg1Provider and arg2Provider feed the constructor's second
     * and third arguments.
     */
    private final Provider<Words2UserCenter> value;

    public NewReactCellPresenter_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<NewReactFriend> friendProvider, Provider<Boolean> topPaddedProvider) {
        this.value = userCenterProvider;
        this.arg1Provider = friendProvider;
        this.arg2Provider = topPaddedProvider;
    }

    @Override // javax.inject.Provider
    public final NewReactCellPresenter get() {
        // The Boolean from arg2Provider is unboxed here, so a null value from that provider would
        // throw NullPointerException.
        return new NewReactCellPresenter(this.value.get(), this.arg1Provider.get(), this.arg2Provider.get().booleanValue());
    }

    public static Factory<NewReactCellPresenter> create(Provider<Words2UserCenter> userCenterProvider, Provider<NewReactFriend> friendProvider, Provider<Boolean> topPaddedProvider) {
        return new NewReactCellPresenter_Factory(userCenterProvider, friendProvider, topPaddedProvider);
    }
}
