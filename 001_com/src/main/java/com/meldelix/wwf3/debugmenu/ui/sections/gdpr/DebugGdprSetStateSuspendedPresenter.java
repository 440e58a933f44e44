/*
 * Adds a debug menu button, labelled by gdpr_debug_set_state_suspended, that asks the injected use
 * case to set the GDPR user state to SUSPENDED when pressed.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import javax.inject.Inject;

public class DebugGdprSetStateSuspendedPresenter extends DebugMenuButtonPresenter {

    /**
     * Final, so this presenter keeps the use case it was built with.
     */
    public final SetGdprUserStateUseCase mUseCase;

    @Inject
    public DebugGdprSetStateSuspendedPresenter(SetGdprUserStateUseCase useCase) {
        super(R.string.gdpr_debug_set_state_suspended);

        mUseCase = useCase;
    }

    @Override
    public void onButtonClicked() {
        // The same SUSPENDED value is sent on every press; the current state is not checked first.
        mUseCase.execute(GdprUserState.SUSPENDED);
    }
}
