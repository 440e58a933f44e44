/*
 * Adds a debug menu button, labelled by gdpr_debug_set_state_blocked, that asks the injected use
 * case to set the GDPR user state to BLOCKED when pressed.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import javax.inject.Inject;

public class DebugGdprSetStateBlockedPresenter extends DebugMenuButtonPresenter {

    public SetGdprUserStateUseCase mUseCase;

    @Inject
    public DebugGdprSetStateBlockedPresenter(SetGdprUserStateUseCase useCase) {
        super(R.string.gdpr_debug_set_state_blocked);

        mUseCase = useCase;
    }

    @Override
    public void onButtonClicked() {
        // Each press runs the use case again with the same value; nothing here reads the current
        // state first.
        mUseCase.execute(GdprUserState.BLOCKED);
    }
}
