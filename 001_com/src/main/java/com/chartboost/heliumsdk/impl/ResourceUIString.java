/*
 * UI string backed by an Android string resource id, resolved only when getString is called, so
 * the text follows the configuration of the Context passed in.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.uistring.UIString;

public class ResourceUIString implements UIString {
    public final int stringResId;

    public ResourceUIString(@StringRes int stringResId) {
        this.stringResId = stringResId;
    }

    @Override
    public String getString(Context context) {
        return context.getString(stringResId);
    }
}
