/*
 * Presenter for a store section header row. It holds a title and an optional timer text as
 * UIStrings and calls updateCellSafe after each change so the bound cell is refreshed. The view
 * holder reads both values through its Presenter interface. The title falls back to the
 * bundle_section_header string resource when it is empty.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.base.uistring.UIStringUtils;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class BundleOrOffersSectionHeaderPresenter extends RecyclerViewPresenter<Void> implements BundleOrOffersSectionHeaderViewHolder.Presenter {

  private UIString text;
  private UIStringFactory uiStringFactory;
  private UIString timerText;

  @Inject
  public BundleOrOffersSectionHeaderPresenter(@Provided  UIStringFactory uiStringFactory) {
    super(BundleOrOffersSectionHeaderViewHolder.class);
    this.uiStringFactory = uiStringFactory;
  }

  public void setTitle(String text) {
    // A null or empty title uses the bundle_section_header resource instead of the given text.
    if (!TextUtils.isEmpty(text)) {
      this.text = this.uiStringFactory.create(text);
    } else {
      this.text = this.uiStringFactory.create(R.string.bundle_section_header);
    }
    updateCellSafe();
  }

  public UIString getText() {
    // Checks the title against the presenter's context at read time, so a title that resolves to
    // an empty string still shows the default header.
    if (UIStringUtils.isEmpty(text, context)) {
      return uiStringFactory.create(R.string.bundle_section_header);
    } else {
      return this.text;
    }

  }

  public UIString getTimerText() {
    // Stays null until setTimerText is called; the view holder hides the timer view while this is
    // null.
    return this.timerText;
  }

  public void setTimerText(String text) {
    this.timerText = uiStringFactory.create(text);
    updateCellSafe();
  }

}
