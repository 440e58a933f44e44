/*
 * Groups the match of the day debug controls into one debug-menu section. The five presenters
 * arrive through constructor injection and stay unused until setupSectionPresenters fills the
 * inherited presenters list, which fixes their on-screen order. getSectionType and getSectionName
 * tell the menu which section this is and which string labels it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugMOTDSection extends DebugMenuSection {

  private DebugMOTDStatusPresenter           statusPresenter;
  private DebugMOTDForceMatchPresenter       forceMatchPresenter;
  private DebugMOTDAdvanceMovesPresenter     advanceMovesPresenter;
  private DebugMOTDRewardsPresenter          rewardsPresenter;
  private DebugMOTDResetProgressPresenter    resetProgressPresenter;

  @Inject
  DebugMOTDSection(DebugMOTDStatusPresenter statusPresenter,
                   DebugMOTDForceMatchPresenter forceMatchPresenter,
                   DebugMOTDAdvanceMovesPresenter advanceMovesPresenter,
                   DebugMOTDRewardsPresenter rewardsPresenter,
                   DebugMOTDResetProgressPresenter resetProgressPresenter) {
    this.statusPresenter = statusPresenter;
    this.forceMatchPresenter = forceMatchPresenter;
    this.advanceMovesPresenter = advanceMovesPresenter;
    this.rewardsPresenter = rewardsPresenter;
    this.resetProgressPresenter = resetProgressPresenter;
  }

  @Override
  public void setupSectionPresenters() {
    // A new list replaces any earlier one, so calling setup again does not duplicate rows.
    presenters = new ArrayList<>();

    // Spacers frame the rows: one at the top, one between the status link and the four action
    // buttons, and one at the bottom, giving eight entries in all.
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    presenters.add(statusPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
    presenters.add(forceMatchPresenter);
    presenters.add(advanceMovesPresenter);
    presenters.add(rewardsPresenter);
    presenters.add(resetProgressPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType() {
    // Identifies this section to the menu as the match of the day entry.
    return SectionType.MATCH_OF_THE_DAY;
  }

  @Override
  public int getSectionName() {
    return R.string.debug_section_motd;
  }
}
