/*
 * UIString that returns fixed text regardless of the context it is given, and a null text comes
 * back as null.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.meldelix.wwf3.base.uistring.UIString;

public class StaticUIString implements UIString {
    public String text;

    public StaticUIString(String text) {
        this.text = text;
    }

    @Override
    public String getString(Context context) {
        return this.text;
    }
}
