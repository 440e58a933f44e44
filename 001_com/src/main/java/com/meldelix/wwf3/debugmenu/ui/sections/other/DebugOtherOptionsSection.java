/*
 * Groups the miscellaneous debug menu entries into one section of the OTHER_OPTIONS type. Each
 * entry presenter is injected through the constructor and kept in a field. setupSectionPresenters
 * later places them, with spacer rows, into the presenters list that the DebugMenuSection base
 * class holds. The constructor's parameter order differs from the display order; only
 * setupSectionPresenters fixes what the user sees.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugOtherOptionsSection extends DebugMenuSection {
    /**
     * Each field is set once by the constructor and read only by setupSectionPresenters.
     */
    public DebugGamelistConfigPresenter gamelistConfigPresenter;
    public DebugAppTrackingPresenter appTrackingPresenter;
    public DebugLaunchChuckPresenter launchChuckPresenter;
    public DebugForceCrashPresenter forceCrashPresenter;
    public DebugForceNativeCrashPresenter forceNativeCrashPresenter;
    public DebugSplashScreenDelayPresenter splashScreenDelayPresenter;
    public DebugInlineNotificationPresenter inlineNotificationPresenter;

    /**
     * Only stores references. Nothing goes into presenters until setupSectionPresenters runs, so
     * rows depend on that call, not on construction.
     */
    @Inject
    public DebugOtherOptionsSection(DebugLaunchChuckPresenter launchChuckPresenter, DebugForceCrashPresenter forceCrashPresenter,
                             DebugForceNativeCrashPresenter forceNativeCrashPresenter, DebugAppTrackingPresenter appTrackingPresenter, DebugGamelistConfigPresenter gamelistConfigPresenter,
                             DebugSplashScreenDelayPresenter splashScreenDelayPresenter, DebugInlineNotificationPresenter inlineNotificationPresenter) {
        // Assignments follow no fixed order; each parameter simply goes to the field of the same
        // type.
        this.launchChuckPresenter = launchChuckPresenter;
        this.forceCrashPresenter = forceCrashPresenter;
        this.appTrackingPresenter = appTrackingPresenter;
        this.gamelistConfigPresenter = gamelistConfigPresenter;
        this.splashScreenDelayPresenter = splashScreenDelayPresenter;
        this.inlineNotificationPresenter = inlineNotificationPresenter;
        this.forceNativeCrashPresenter = forceNativeCrashPresenter;
    }

    /**
     * Identifies this section as OTHER_OPTIONS to the menu code that reads the section type.
     */
    @Override
    public SectionType getSectionType() {
        return SectionType.OTHER_OPTIONS;
    }

    /**
     * Sets the row order, with ten rows in all: top spacer, the gamelist and app tracking links, a
     * spacer, the splash delay, inline notification, launch, crash and native crash buttons, then
     * a bottom spacer.
     */
    @Override
    public void setupSectionPresenters() {
        // A new list replaces any earlier one, so calling this again rebuilds the rows without
        // adding duplicates.
        presenters = new ArrayList<>();
        // Spacers are made new on each call, while the entry presenters are the same injected
        // objects every time.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(gamelistConfigPresenter);
        presenters.add(appTrackingPresenter);
        // Separates the two page-link rows above from the button rows below.
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(splashScreenDelayPresenter);
        presenters.add(inlineNotificationPresenter);
        presenters.add(launchChuckPresenter);
        presenters.add(forceCrashPresenter);
        presenters.add(forceNativeCrashPresenter);
        // Closes the section; all three spacers pass the same false flag.
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    /**
     * Supplies the section heading's string resource.
     */
    @Override
    public int getSectionName() {
        return R.string.debug_section_other;
    }
}
