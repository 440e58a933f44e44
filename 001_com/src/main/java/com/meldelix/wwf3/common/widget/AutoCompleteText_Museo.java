/*
 * Auto-complete field that reports an error only for non-empty text that its validator rejects.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AutoCompleteText_Museo extends AutoCompleteTextView {

    public AutoCompleteText_Museo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteText_Museo(Context context) {
        super(context);
    }

    /**
     * Empty text or a missing validator both count as no error, so a blank field is never flagged;
     * otherwise the validator's verdict is inverted.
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
