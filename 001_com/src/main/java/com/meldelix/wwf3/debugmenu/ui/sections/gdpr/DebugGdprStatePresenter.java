/*
 * Shows the current GDPR user state as a line of text in the debug menu. The text starts as the
 * gdpr_debug_user_state string formatted with "loading". Each time the view becomes visible, the
 * presenter subscribes to the get-state use case and rewrites the text with every state it emits.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase;

import javax.inject.Inject;

import rx.observers.Subscribers;

public class DebugGdprStatePresenter extends DebugMenuTextViewPresenter {

    public GetGdprUserStateUseCase mUseCase;

    @Inject
    public DebugGdprStatePresenter(GetGdprUserStateUseCase useCase) {
        mUseCase = useCase;
        // Placeholder shown until the first state value arrives.
        setText(context.getString(R.string.gdpr_debug_user_state, "loading"));
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();

        // A new subscription starts on every visibility change and is handed to
        // registerSubscription rather than kept in a field here.
        registerSubscription(mUseCase.execute(null, Subscribers.create(
                state -> setText(context.getString(R.string.gdpr_debug_user_state, state)))));
    }
}
