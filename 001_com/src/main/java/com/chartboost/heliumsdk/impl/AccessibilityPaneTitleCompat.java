/*
 * Plugs the accessibility pane title into the inherited view property handling. b reads the title
 * from a view, c writes it, and f reports whether two values differ.
 */
package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

public class AccessibilityPaneTitleCompat extends ViewCompat.c {
    public AccessibilityPaneTitleCompat(int key, Class cls, int changeType, int minSdk) {
        super(key, cls, changeType, minSdk);
    }

    @Override // androidx.core.view.ViewCompat.c
    public boolean f(Object oldTitle, Object newTitle) {
        // Compares as text, so two null titles count as equal and return false.
        return !TextUtils.equals((CharSequence) oldTitle, (CharSequence) newTitle);
    }

    @Override
    @RequiresApi(28)
    public Object b(View view) {
        return view.getAccessibilityPaneTitle();
    }

    @Override
    @RequiresApi(28)
    public void c(View view, Object title) {
        view.setAccessibilityPaneTitle((CharSequence) title);
    }
}
