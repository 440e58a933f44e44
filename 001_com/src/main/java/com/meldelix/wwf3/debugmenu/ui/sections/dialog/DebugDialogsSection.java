/*
 * Assembles the Dialogs page of the debug menu from nine injected button presenters, each of which
 * opens one dialog when clicked. The constructor only stores the presenters.
 * setupSectionPresenters() then puts them into the inherited presenters list between a top spacer
 * and a bottom spacer. The two getters tell the menu which section this is and which string
 * resource names it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDialogsSection extends DebugMenuSection {
    private DebugTOSDialogPresenter tosDialogPresenter;
    private DebugRatingDialogPresenter ratingDialogPresenter;
    private DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter;
    private DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter;
    private DebugConfirmationDialogPresenter confirmationDialogPresenter;
    private DebugReactDialogPresenter reactDialogPresenter;
    private DebugGrandfatherDialogPresenter grandfatherDialogPresenter;
    private DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter;
    private DebugEventRewardDialogPresenter eventRewardDialogPresenter;

    /**
     * Dagger fills every parameter. The constructor is package-private, so code outside this
     * package gets the section through injection or DebugDialogsSection_Factory.
     */
    @Inject
    DebugDialogsSection(DebugTOSDialogPresenter tosDialogPresenter,
                        DebugRatingDialogPresenter ratingDialogPresenter,
                        DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter,
                        DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter,
                        DebugConfirmationDialogPresenter confirmationDialogPresenter,
                        DebugReactDialogPresenter reactDialogPresenter,
                        DebugGrandfatherDialogPresenter grandfatherDialogPresenter,
                        DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter,
                        DebugEventRewardDialogPresenter eventRewardDialogPresenter) {
        this.tosDialogPresenter = tosDialogPresenter;
        this.ratingDialogPresenter = ratingDialogPresenter;
        this.ftueLocaleDialogPresenter = ftueLocaleDialogPresenter;
        this.usernameSearchDialogPresenter = usernameSearchDialogPresenter;
        this.confirmationDialogPresenter = confirmationDialogPresenter;
        this.reactDialogPresenter = reactDialogPresenter;
        this.grandfatherDialogPresenter = grandfatherDialogPresenter;
        this.mysteryBoxDialogPresenter = mysteryBoxDialogPresenter;
        this.eventRewardDialogPresenter = eventRewardDialogPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list replaces the old one, so calling this again rebuilds the section with 11
        // entries instead of appending a second copy. The injected presenters are reused, while
        // the two spacers are created fresh on each call.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        // Entries go into the list in this order, with the buttons between the two spacers, so
        // moving an add line changes that button's position in the section.
        presenters.add(tosDialogPresenter);
        presenters.add(ratingDialogPresenter);
        presenters.add(ftueLocaleDialogPresenter);
        presenters.add(usernameSearchDialogPresenter);
        presenters.add(confirmationDialogPresenter);
        presenters.add(reactDialogPresenter);
        presenters.add(grandfatherDialogPresenter);
        presenters.add(mysteryBoxDialogPresenter);
        presenters.add(eventRewardDialogPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    /**
     * SectionType.DIALOGS and the string resource below are what the inherited menu code uses to
     * identify and label this section.
     */
    @Override
    public SectionType getSectionType() { return SectionType.DIALOGS; }
    @Override
    public int getSectionName() { return R.string.debug_section_dialogs; }

}
