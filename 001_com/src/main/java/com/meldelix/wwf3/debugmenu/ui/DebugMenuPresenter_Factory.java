package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;

/**
 * Builds the debug menu's presenter from its fragment and its sections, in the constructor's order.
 */
public final class DebugMenuPresenter_Factory {
  /**
   * Never instantiated; only the static method is used.
   */
  private DebugMenuPresenter_Factory() {
  }

  public static DebugMenuPresenter newDebugMenuPresenter(DebugMenuFragment view,
      DebugMenuTableOfContentsCellPresenterFactory cellPresenterFactory,
      DebugAvatarSection avatarSection, DebugClearDataSection clearDataSection,
      DebugExperimentSection experimentSection, DebugLapsedSection lapsedSection,
      DebugLogsSection logsSection, DebugOtherOptionsSection otherOptionsSection,
      DebugTextPageSection textPageSection, DebugUserSection userSection,
      DebugGdprSection gdprSection, DebugClientConfigsSection clientConfigsSection,
      DebugThreadInfoSection debugThreadInfoSection) {
    // Arguments pass straight through with no null checks, so a null section only shows up inside
    // DebugMenuPresenter. The parameter order must match that constructor.
    return new DebugMenuPresenter(view, cellPresenterFactory, avatarSection, clearDataSection,
        experimentSection, lapsedSection, logsSection, otherOptionsSection, textPageSection,
        userSection, gdprSection, clientConfigsSection, debugThreadInfoSection);
  }
}
