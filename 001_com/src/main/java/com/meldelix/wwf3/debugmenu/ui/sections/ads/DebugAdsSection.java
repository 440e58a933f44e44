/*
 * Groups the three ad debug buttons into one debug menu section. The injected presenters are kept
 * in fields. They are placed into the section's presenter list, between a top and a bottom spacer,
 * when setupSectionPresenters runs. The section also reports its type and the string resource for
 * its heading.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugAdsSection extends DebugMenuSection {
    private DebugAdSlotNamePresenter slotNamePresenter;
    private DebugShowHouseAdPresenter houseAdPresenter;
    private DebugShowRewardedVideoPresenter rewardedVideoPresenter;

    @Inject
    DebugAdsSection(DebugAdSlotNamePresenter slotNamePresenter,
                    DebugShowHouseAdPresenter houseAdPresenter,
                    DebugShowRewardedVideoPresenter rewardedVideoPresenter) {
        this.slotNamePresenter = slotNamePresenter;
        this.houseAdPresenter = houseAdPresenter;
        this.rewardedVideoPresenter = rewardedVideoPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A fresh list is built on every call, so running setup again replaces the list rather
        // than appending to it. The insertion order below is the list order: spacer, slot name,
        // house ad, rewarded video, spacer.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(this.slotNamePresenter);
        presenters.add(this.houseAdPresenter);
        presenters.add(this.rewardedVideoPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.ADS;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_ads;
    }
}
