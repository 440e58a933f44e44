/*
 * Turns a list of text lines into debug-menu rows. A subclass supplies the title resource and a
 * caller passes the lines to setStrings. getPresenters then wraps each line in its own
 * DebugMenuTextViewPresenter. The page type is fixed at construction, and DebugTextPageSection
 * matches on it when choosing a section; page data is only stored and returned here.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class DebugTextBaseSection implements Section {
  public String mPageData;
  public List<String> mStrings;
  public DebugTextPageSection.PageType mPageType;

  public DebugTextBaseSection(DebugTextPageSection.PageType pageType) {
    mPageType = pageType;
  }

  public abstract @StringRes int getSectionName();

  public String getPageData() {
    return mPageData;
  }

  public DebugTextPageSection.PageType getPageType() {
    return mPageType;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // setStrings must run before this, because iterating a null list throws. An empty list yields
    // no rows, and each call builds new presenters in list order.
    ArrayList<RecyclerViewPresenter> presenters = new ArrayList<>();

    for (String string : mStrings) {
      DebugMenuTextViewPresenter presenter = new DebugMenuTextViewPresenter();
      presenter.setText(string);
      presenters.add(presenter);
    }

    return presenters;
  }

  public void setPageData(String pageData) {
    mPageData = pageData;
  }

  /**
   * Set the lines of text shown by the section, one presenter per line
   */
  public void setStrings(List<String> strings) {
    mStrings = strings;
  }
}
