/*
 * Builds DebugDialogsSection for Dagger from nine Providers, one for each dialog button presenter.
 * The constructor stores the providers. get() asks each provider for a presenter and passes all
 * nine to the section's constructor. create() wraps a set of providers in a new factory, and
 * newDebugDialogsSection() builds a section directly from presenters that are already in hand,
 * without using the providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDialogsSection_Factory implements Factory<DebugDialogsSection> {
    /**
     * Each field matches one constructor parameter of DebugDialogsSection. The fields are final,
     * so a factory stays tied to the providers it was created with.
     */
    private final Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider;
    private final Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider;
    private final Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider;
    private final Provider<DebugUsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider;
    private final Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider;
    private final Provider<DebugReactDialogPresenter> reactDialogPresenterProvider;
    private final Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider;
    private final Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider;
    private final Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider;

    /**
     * The parameters are positional, and each has a distinct Provider type, so swapping two of
     * them will not compile. Adding a presenter to the section means adding a matching parameter,
     * field and assignment here.
     */
    public DebugDialogsSection_Factory(Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider, Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider, Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider, Provider<DebugUsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider, Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider, Provider<DebugReactDialogPresenter> reactDialogPresenterProvider, Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider, Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider, Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider) {
        this.tosDialogPresenterProvider = tosDialogPresenterProvider;
        this.ratingDialogPresenterProvider = ratingDialogPresenterProvider;
        this.ftueLocaleDialogPresenterProvider = ftueLocaleDialogPresenterProvider;
        this.usernameSearchDialogPresenterProvider = usernameSearchDialogPresenterProvider;
        this.confirmationDialogPresenterProvider = confirmationDialogPresenterProvider;
        this.reactDialogPresenterProvider = reactDialogPresenterProvider;
        this.grandfatherDialogPresenterProvider = grandfatherDialogPresenterProvider;
        this.mysteryBoxDialogPresenterProvider = mysteryBoxDialogPresenterProvider;
        this.eventRewardDialogPresenterProvider = eventRewardDialogPresenterProvider;
    }

    @Override
    public final DebugDialogsSection get() {
        // Each call asks all nine providers in turn and builds a fresh section. Whether the
        // presenters inside are new or shared depends on what the providers return. The arguments
        // follow the section constructor's order: TOS, rating, FTUE locale, username search,
        // confirmation, React, grandfather, mystery box, event reward.
        return new DebugDialogsSection(tosDialogPresenterProvider.get(), ratingDialogPresenterProvider.get(), ftueLocaleDialogPresenterProvider.get(), usernameSearchDialogPresenterProvider.get(), confirmationDialogPresenterProvider.get(), reactDialogPresenterProvider.get(), grandfatherDialogPresenterProvider.get(), mysteryBoxDialogPresenterProvider.get(), eventRewardDialogPresenterProvider.get());
    }

    /**
     * Static entry point that wraps the providers without calling them, so no presenter is created
     * until get() runs.
     */
    public static Factory<DebugDialogsSection> create(Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider, Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider, Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider, Provider<DebugUsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider, Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider, Provider<DebugReactDialogPresenter> reactDialogPresenterProvider, Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider, Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider, Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider) {
        return new DebugDialogsSection_Factory(tosDialogPresenterProvider, ratingDialogPresenterProvider, ftueLocaleDialogPresenterProvider, usernameSearchDialogPresenterProvider, confirmationDialogPresenterProvider, reactDialogPresenterProvider, grandfatherDialogPresenterProvider, mysteryBoxDialogPresenterProvider, eventRewardDialogPresenterProvider);
    }

    /**
     * Calls the package-private section constructor with the given presenters, for callers that
     * already hold all nine and need no Provider lookup.
     */
    public static DebugDialogsSection newDebugDialogsSection(DebugTOSDialogPresenter tosDialogPresenter, DebugRatingDialogPresenter ratingDialogPresenter, DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter, DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter, DebugConfirmationDialogPresenter confirmationDialogPresenter, DebugReactDialogPresenter reactDialogPresenter, DebugGrandfatherDialogPresenter grandfatherDialogPresenter, DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter, DebugEventRewardDialogPresenter eventRewardDialogPresenter) {
        return new DebugDialogsSection(tosDialogPresenter, ratingDialogPresenter, ftueLocaleDialogPresenter, usernameSearchDialogPresenter, confirmationDialogPresenter, reactDialogPresenter, grandfatherDialogPresenter, mysteryBoxDialogPresenter, eventRewardDialogPresenter);
    }
}
