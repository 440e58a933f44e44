package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Debug menu section listing one button per dialog that can be opened by hand for testing.
 */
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
     * All nine presenters arrive through injection; adding a dialog means adding a constructor
     * parameter here and a provider in the factory, in the same position.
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
        // The list is rebuilt from scratch on each call, so calling this twice does not duplicate
        // rows.
        sectionPresenters = new ArrayList<>();
        // The top and bottom spacers frame the buttons; the order of adds between them is the
        // order shown in the menu.
        sectionPresenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        sectionPresenters.add(tosDialogPresenter);
        sectionPresenters.add(ratingDialogPresenter);
        sectionPresenters.add(ftueLocaleDialogPresenter);
        sectionPresenters.add(usernameSearchDialogPresenter);
        sectionPresenters.add(confirmationDialogPresenter);
        sectionPresenters.add(reactDialogPresenter);
        sectionPresenters.add(grandfatherDialogPresenter);
        sectionPresenters.add(mysteryBoxDialogPresenter);
        sectionPresenters.add(eventRewardDialogPresenter);
        sectionPresenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() { return SectionType.DIALOGS; }
    @Override
    public int getSectionName() { return R.string.debug_section_dialogs; }

}
