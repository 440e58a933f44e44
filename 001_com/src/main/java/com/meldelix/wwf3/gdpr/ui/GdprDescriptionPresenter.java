package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.TextDescriptionPresenter;

import javax.inject.Inject;

/**
 * Text row at the top of the data request screen that tells what requesting the data does.
 */
public class GdprDescriptionPresenter extends TextDescriptionPresenter {

  @Inject
  public GdprDescriptionPresenter(UIStringFactory uiStringFactory) {
    // The text is set once here from the string resource, at construction.
    setText(uiStringFactory.create(R.string.gdpr_data_request_description));
  }
}
