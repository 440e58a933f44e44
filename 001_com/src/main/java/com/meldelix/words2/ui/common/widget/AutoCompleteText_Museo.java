/*
 * Autocomplete text field that can report whether its current text fails its validator.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AutoCompleteText_Museo extends AutoCompleteTextView {
    public AutoCompleteText_Museo(final Context context) {
        super(context);
    }

    public AutoCompleteText_Museo(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty text is never an error; otherwise it is an error only when a validator is set and
     * rejects the text.
     */
    public boolean isInErrorState() {
        if (getText().length() == 0) {
            return false;
        }
        return getValidator() != null && !getValidator().isValid(getText().toString());
    }
}
