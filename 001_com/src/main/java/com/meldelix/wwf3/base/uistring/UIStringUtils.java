package com.meldelix.wwf3.base.uistring;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

/**
 * Utility methods associated with {@link UIString}.
 */
public class UIStringUtils {

    /**
     * Sets the text of the TextView by getting a String from the UIString.
     *
     * @param textView Any TextView instance needing to display text.
     * @param uiString Anything implementing {@link UIString}.
     */
    public static void setText(TextView textView, UIString uiString) {
        // Resolves with the view's context so resources follow that view's configuration.
        textView.setText(uiString.getString(textView.getContext()));
    }

    /**
     * Sets the text of the Button by getting a String from the UIString.
     * Same as {@link #setText(TextView, UIString)}.
     *
     * @param button Any Button instance needing to display text.
     * @param uiString Anything implementing {@link UIString}.
     */
    public static void setText(Button button, UIString uiString) {
        button.setText(uiString.getString(button.getContext()));
    }

    /**
     * Null UIString, or one resolving to null or "", counts as empty.
     */
    public static boolean isEmpty(UIString uiString, Context context) {
        return uiString == null || TextUtils.isEmpty(uiString.getString(context));
    }
}
