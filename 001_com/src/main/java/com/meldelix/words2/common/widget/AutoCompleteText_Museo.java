/*
 * AutoCompleteTextView that can report whether its current text fails the attached validator.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AutoCompleteText_Museo extends AutoCompleteTextView {
  public AutoCompleteText_Museo(Context context) {
    super(context);
  }

  public AutoCompleteText_Museo(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Empty text or a missing validator reads as no error; only non-empty text rejected by isValid
   * returns true.
   */
  public boolean isInErrorState() {
    if (getText().length() == 0) {
      return false;
    }

    if (getValidator() == null) {
      return false;
    }

    return !getValidator().isValid(getText().toString());
  }
}
