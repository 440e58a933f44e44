/*
 * Watches the user's GDPR state while the screen is resumed and shows the matching dialog when
 * that state becomes SUSPENDED or BLOCKED. onResume subscribes to the state use case only when the
 * EOS config is enabled. handleUserState ignores states equal to the last one handled. onPause
 * cancels the subscription. onResume and onPause must alternate, because onResume overwrites
 * compositeSubscription without unsubscribing the old one.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;

import javax.inject.Inject;

import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@PerFragment
public class GdprActivityHelper {

    private GetGdprUserStateUseCase getUserStateUseCase;
    private final GdprSuspendedDialogNavigator suspendedDialogNavigator;
    private final GdprBlockedDialogNavigator blockedDialogNavigator;
    private GdprEosConfig eosConfig;
    /**
     * Holds the last state acted on, and it survives pause and resume. Because it starts as NONE,
     * the first state that is not NONE is always handled.
     */
    private GdprUserState userState;

    private CompositeSubscription compositeSubscription;

    @Inject
    GdprActivityHelper(GetGdprUserStateUseCase getUserStateUseCase,
                       GdprSuspendedDialogNavigator suspendedDialogNavigator,
                       GdprBlockedDialogNavigator blockedDialogNavigator,
                       GdprEosConfig eosConfig) {
        userState = GdprUserState.NONE;
        this.getUserStateUseCase = getUserStateUseCase;
        this.suspendedDialogNavigator = suspendedDialogNavigator;
        this.blockedDialogNavigator = blockedDialogNavigator;
        this.eosConfig = eosConfig;
    }

    public void onResume() {
        if (eosConfig.isEnabled()) {
            this.compositeSubscription = new CompositeSubscription();
            // Errors go to Actions.empty(), so a failed lookup leaves userState and the screen
            // unchanged.
            this.compositeSubscription.add(getUserStateUseCase.execute(null,
                    state -> handleUserState(state),
                    Actions.empty()));
        }
    }

    private void handleUserState(final GdprUserState newState) {
        // A repeated state shows no second dialog. For example, the sequence BLOCKED, BLOCKED
        // shows one dialog, while BLOCKED, NONE, BLOCKED shows two.
        if(newState == userState) {
            return;
        }

        this.userState = newState;

        // States other than SUSPENDED and BLOCKED are stored but show nothing.
        switch (userState) {
            case SUSPENDED:
                this.suspendedDialogNavigator.execute(GdprSuspendedDialogNavigatorData.create());
                break;
            case BLOCKED:
                this.blockedDialogNavigator.execute(GdprBlockedDialogNavigatorData.create());
                break;
        }

    }

    public void onPause() {
        if(this.compositeSubscription != null) {
            this.compositeSubscription.unsubscribe();
            this.compositeSubscription = null;
        }
    }
}
