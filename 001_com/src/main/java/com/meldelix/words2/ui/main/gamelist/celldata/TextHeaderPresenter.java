/*
 * A header cell presenter with no behaviour of its own; both constructors pass their arguments
 * straight to HeaderPresenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.StringRes;

public class TextHeaderPresenter extends HeaderPresenter {
  public TextHeaderPresenter(@StringRes int stringResId) {
    super(stringResId);
  }

  public TextHeaderPresenter(HeaderPresenter$HeaderStyle headerStyle, String stringResId) {
    super(headerStyle, stringResId);
  }
}
