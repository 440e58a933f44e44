/*
 * Static helpers that apply a UIString to a TextView or Button using the widget's context, and
 * that test whether a UIString resolves to empty text.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

public class UIStringUtils {

    public static void setText(TextView textView, UIString uiString) {
        textView.setText(uiString.getString(textView.getContext()));
    }

    /**
     * Button extends TextView, so this overload behaves the same as the TextView one.
     */
    public static void setText(Button button, UIString uiString) {
        button.setText(uiString.getString(button.getContext()));
    }

    /**
     * Returns true for a null uiString without using the context. Otherwise it resolves the text
     * and counts null or zero-length text as empty.
     */
    public static boolean isEmpty(UIString uiString, Context context) {
        return uiString == null || TextUtils.isEmpty(uiString.getString(context));
    }
}
