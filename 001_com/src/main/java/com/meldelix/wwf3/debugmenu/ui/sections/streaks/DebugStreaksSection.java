/*
 * Groups the streaks debug tools into one debug-menu section. The nine injected presenters are
 * held, and when setupSectionPresenters runs they are listed between a top spacer and a bottom
 * spacer, in the order the menu shows them. The section also reports its STREAKS type and the
 * string resource used as its title.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugStreaksSection extends DebugMenuSection {

  /**
   * The injected presenters are kept in fields, so every rebuild of the list reuses these same
   * instances. Only the two spacers are created anew.
   */
  private DebugShowStreaksFtuePresenter showStreaksFtuePresenter;
  private DebugShowStreaksInfoDialogPresenter showStreaksInfoDialogPresenter;
  private DebugShowAllStreaksPresenter showAllStreaksPresenter;
  private DebugSetAllStreakLengthsPresenter setAllStreakLengthsPresenter;
  private DebugResetStreakLengthsToNormalPresenter resetStreakLengthsToNormalPresenter;
  private DebugSetAllStreaksExpiringSoonPresenter setAllStreaksExpiringSoonPresenter;
  private DebugSetDontShowStreaksExpiringSoonPresenter setDontShowStreaksExpiringSoonPresenter;
  private DebugStreaksNextDataRefreshTimePresenter streaksDataRefreshTimePresenter;
  private DebugStreaksNextDailySummaryTimePresenter streaksNextDailySummaryTimePresenter;

  @Inject
  DebugStreaksSection(
      DebugShowStreaksFtuePresenter showStreaksFtuePresenter,
      DebugShowStreaksInfoDialogPresenter showStreaksInfoDialogPresenter,
      DebugShowAllStreaksPresenter showAllStreaksPresenter,
      DebugSetAllStreakLengthsPresenter setAllStreakLengthsPresenter,
      DebugResetStreakLengthsToNormalPresenter resetStreakLengthsToNormalPresenter,
      DebugSetAllStreaksExpiringSoonPresenter setAllStreaksExpiringSoonPresenter,
      DebugSetDontShowStreaksExpiringSoonPresenter setDontShowStreaksExpiringSoonPresenter,
      DebugStreaksNextDataRefreshTimePresenter streaksDataRefreshTimePresenter,
      DebugStreaksNextDailySummaryTimePresenter streaksNextDailySummaryTimePresenter) {
    this.showStreaksFtuePresenter = showStreaksFtuePresenter;
    this.showStreaksInfoDialogPresenter = showStreaksInfoDialogPresenter;
    this.showAllStreaksPresenter = showAllStreaksPresenter;
    this.setAllStreakLengthsPresenter = setAllStreakLengthsPresenter;
    this.resetStreakLengthsToNormalPresenter = resetStreakLengthsToNormalPresenter;
    this.setAllStreaksExpiringSoonPresenter = setAllStreaksExpiringSoonPresenter;
    this.setDontShowStreaksExpiringSoonPresenter = setDontShowStreaksExpiringSoonPresenter;
    this.streaksDataRefreshTimePresenter = streaksDataRefreshTimePresenter;
    this.streaksNextDailySummaryTimePresenter = streaksNextDailySummaryTimePresenter;
  }


  @Override
  public void setupSectionPresenters() {
    // A fresh list replaces any earlier one, so calling this again does not add duplicates. The
    // result always has 11 entries, with spacers at index 0 and index 10.
    presenters = new ArrayList<>();
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    presenters.add(this.showStreaksFtuePresenter);
    presenters.add(this.showStreaksInfoDialogPresenter);
    presenters.add(this.showAllStreaksPresenter);
    // The display order differs from the constructor order: the two expiring-soon entries come
    // before the two streak-length entries.
    presenters.add(this.setAllStreaksExpiringSoonPresenter);
    presenters.add(this.setDontShowStreaksExpiringSoonPresenter);
    presenters.add(this.setAllStreakLengthsPresenter);
    presenters.add(this.resetStreakLengthsToNormalPresenter);
    // The two time lines come last, after every action entry. Their text was fixed when those
    // presenters were built.
    presenters.add(this.streaksDataRefreshTimePresenter);
    presenters.add(this.streaksNextDailySummaryTimePresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }



  @Override
  public SectionType getSectionType() {
    return SectionType.STREAKS;
  }

  @Override
  public int getSectionName() {
    // Returns a string resource id, not resolved text.
    return R.string.debug_section_streaks;
  }
}
