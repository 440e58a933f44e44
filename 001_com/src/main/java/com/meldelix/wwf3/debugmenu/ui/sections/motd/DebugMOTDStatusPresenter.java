/*
 * A debug-menu row linking to the match of the day status page. It hands the navigator, the
 * MOTD_STATUS page type and its label resource to the base link presenter and adds no behaviour.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugMOTDStatusPresenter extends DebugMenuPageWithLinkPresenter {

  @Inject
  public DebugMOTDStatusPresenter(DebugMenuNavigator navigator) {
    super(navigator, DebugTextPageSection.PageType.MOTD_STATUS, R.string.debug_motd_status);
  }

}
