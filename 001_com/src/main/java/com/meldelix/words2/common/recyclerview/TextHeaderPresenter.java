/*
 * HeaderPresenter with two constructors that pass either a string resource id, or a HeaderStyle
 * with a literal title, straight to HeaderPresenter.
 */
package com.meldelix.words2.common.recyclerview;

import androidx.annotation.StringRes;

public class TextHeaderPresenter extends HeaderPresenter {

    public TextHeaderPresenter(@StringRes int titleId) {
        super(titleId);
    }

    public TextHeaderPresenter(HeaderStyle headerStyle, String title) {
        super(headerStyle, title);
    }
}
