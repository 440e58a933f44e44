/*
 * Backs a debug menu button that saves the welcome state into the FTUE repository and then shows a
 * long toast reporting success.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import android.widget.Toast;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.ftuev4.data.FTUEV4Repository;
import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4State;

import javax.inject.Inject;

public class DebugClearSeenFTUEPresenter extends DebugMenuButtonPresenter {
    private FTUEV4Repository repository;

    @Inject
    public DebugClearSeenFTUEPresenter(FTUEV4Repository repository) {
        super(R.string.debug_clear_seen_ftue);
        this.repository = repository;
    }

    /**
     * The save runs before the toast. If saveState throws, the toast line is never reached and no
     * success message appears.
     */
    @Override
    public void onButtonClicked() {
        // reset FTUE data
        this.repository.saveState(W3FTUEV4State.WELCOME);

        // context comes from the base presenter and must be set before a click.
        Toast.makeText(this.context, R.string.debug_clear_success, Toast.LENGTH_LONG).show();
    }
}
