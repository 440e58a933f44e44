package com.meldelix.wwf2.free;

import android.content.Context;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.uistring.UIString;

/**
 * A string resource with format arguments, formatted when the text is asked for.
 */
public class FormattedResourceUIString implements UIString {
    public final int stringResId;
    public final Object[] formatArgs;

    public FormattedResourceUIString(@StringRes int stringResId, Object... formatArgs) {
        this.stringResId = stringResId;
        this.formatArgs = formatArgs;
    }

    /**
     * The text is formatted on every call with the given context, so it follows that context's
     * resources and locale.
     */
    @Override
    public String getString(Context context) {
        return context.getString(stringResId, formatArgs);
    }
}
