/*
 * Dagger factory for DebugMysteryBoxDialogPresenter. The presenter's constructor is
 * package-private, so construction goes through the static newDebugMysteryBoxDialogPresenter().
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMysteryBoxDialogPresenter_Factory implements Factory<DebugMysteryBoxDialogPresenter> {
    private final Provider<ClaimableMysteryBoxNavigator> navigatorProvider;

    public DebugMysteryBoxDialogPresenter_Factory(Provider<ClaimableMysteryBoxNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final DebugMysteryBoxDialogPresenter get() {
        // The navigator is fetched from the provider on each call, and the result goes into the
        // static builder below.
        return newDebugMysteryBoxDialogPresenter(this.navigatorProvider.get());
    }

    public static Factory<DebugMysteryBoxDialogPresenter> create(Provider<ClaimableMysteryBoxNavigator> navigatorProvider) {
        return new DebugMysteryBoxDialogPresenter_Factory(navigatorProvider);
    }

    /**
     * Lets code in this package build the presenter directly from a navigator it already has,
     * without a Provider.
     */
    public static DebugMysteryBoxDialogPresenter newDebugMysteryBoxDialogPresenter(ClaimableMysteryBoxNavigator navigator) {
        return new DebugMysteryBoxDialogPresenter(navigator);
    }
}
