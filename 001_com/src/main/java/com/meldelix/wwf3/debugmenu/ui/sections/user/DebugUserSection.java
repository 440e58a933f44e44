/*
 * Debug menu section of type USER that shows the injected user-info presenter between a top spacer
 * and a bottom spacer.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugUserSection extends DebugMenuSection {
  public DebugUserInfoPresenter userInfoPresenter;

  @Inject
  public DebugUserSection(DebugUserInfoPresenter debugUserInfoPresenter) {
    userInfoPresenter = debugUserInfoPresenter;
  }

  @Override
  public SectionType getSectionType() {
    return SectionType.USER;
  }

  @Override
  public @StringRes int getSectionName() {
    return R.string.debug_section_user;
  }

  @Override
  public void setupSectionPresenters() {
    // Replaces the list rather than appending, so repeated setup calls don't duplicate rows. The
    // same info presenter instance is reused, so its text dates from when it was constructed.
    presenters = new ArrayList<>();
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    presenters.add(userInfoPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }
}
