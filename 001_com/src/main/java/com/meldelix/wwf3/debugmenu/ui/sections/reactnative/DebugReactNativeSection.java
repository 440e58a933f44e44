/*
 * Debug menu section with a single entry, the button presenter injected at construction, which
 * reports REACT_NATIVE as its section type and a string resource id as its name.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.reactnative;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugReactNativeSection extends DebugMenuSection
{
  private DebugLoadReactNativeStandaloneAppPresenter mPresenter;

  @Inject
  DebugReactNativeSection(DebugLoadReactNativeStandaloneAppPresenter presenter)
  {
    super();
    mPresenter = presenter;
  }

  @Override
  public void setupSectionPresenters()
  {
    // Each call replaces any earlier list with a new one, but that list always holds the same
    // injected presenter instance.
    presenters = new ArrayList<>();
    presenters.add(mPresenter);
  }

  @Override
  public SectionType getSectionType()
  {
    return SectionType.REACT_NATIVE;
  }

  @Override
  public int getSectionName()
  {
    return R.string.debug_react_native_section_name;
  }
}
