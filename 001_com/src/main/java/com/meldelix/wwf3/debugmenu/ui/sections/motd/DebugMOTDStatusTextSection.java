/*
 * A text page listing match of the day debug information. It uses the MOTD_STATUS page type, the
 * same type the status link presenter targets.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import javax.inject.Inject;

public class DebugMOTDStatusTextSection extends DebugTextBaseSection {
  @Inject
  DebugMOTDStatusTextSection(W3MatchOfTheDayManager manager) {
    super(DebugTextPageSection.PageType.MOTD_STATUS);

    // The manager's debug info is read once here, so the page shows a snapshot taken when the
    // section is built, not live values.
    setStrings(manager.getDebugInfo());
  }

  @Override
  public int getSectionName() {
    return R.string.debug_motd_status;
  }

}
