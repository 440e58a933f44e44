package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;

/**
 * The top-most presenter in the Experiments section of debug menu that tells the user how many experiments
 * there are.
 */

public class DebugExperimentCountPresenter extends DebugMenuTextViewPresenter {

    @Inject
    public DebugExperimentCountPresenter(EOSManager eosManager) {
        // The count is read once at construction, so experiments added or removed later are not
        // reflected until a new presenter is built.
        final int experimentCount = eosManager.getAllOptimizations().size();

        setText(context.getString(R.string.debug_experiments_count, experimentCount));
    }
}
