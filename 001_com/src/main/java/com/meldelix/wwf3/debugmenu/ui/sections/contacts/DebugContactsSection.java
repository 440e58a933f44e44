/*
 * Assembles the contacts page of the debug menu from three injected presenters plus spacer and
 * header rows built inline. The injected presenters are stored by the constructor and used later,
 * when setupSectionPresenters fills the inherited presenters list. That list places a top spacer,
 * a header, the current-hash row, a middle spacer, the SMS toggle, the force-number toggle and a
 * bottom spacer, so seven entries in all. The type and name getters identify the section to the
 * wider menu.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugContactsSection extends DebugMenuSection {

    /**
     * The three injected presenters are kept until setupSectionPresenters runs, which mixes them
     * with the spacer and header rows created on the spot.
     */
    private DebugUnlockSMSPresenter unlockSMSPresenter;
    private DebugCurrentHashPresenter currentHashPresenter;
    private DebugForceNumberPresenter forceNumberPresenter;

    @Inject
    DebugContactsSection(
            final DebugUnlockSMSPresenter unlockSMSPresenter,
            final DebugCurrentHashPresenter currentHashPresenter,
            final DebugForceNumberPresenter forceNumberPresenter)
    {
        this.unlockSMSPresenter = unlockSMSPresenter;
        this.currentHashPresenter = currentHashPresenter;
        this.forceNumberPresenter = forceNumberPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // Replacing the list on every call means a repeat call rebuilds the same seven entries
        // instead of appending a second copy. The add order below fixes each row's position in the
        // list.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(new W3TextHeaderPresenter(R.string.debug_contacts_current_hash_header));
        presenters.add(currentHashPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(unlockSMSPresenter);
        presenters.add(forceNumberPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType()
    {
        // Tags this section with the contacts enum value, so code that switches on section type
        // can tell it apart.
        return SectionType.CONTACTS;
    }

    @Override
    public int getSectionName()
    {
        // Returns a string resource id, not text; the caller resolves it to the label.
        return R.string.debug_section_contacts;
    }
}
