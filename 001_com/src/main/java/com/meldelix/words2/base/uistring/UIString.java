/*
 * Represents text that is turned into a String only when a Context is supplied.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;

public interface UIString {

    String getString(Context context);
}
