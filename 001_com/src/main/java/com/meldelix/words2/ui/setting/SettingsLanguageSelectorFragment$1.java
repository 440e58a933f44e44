/*
 * Touch listener that consumes only move events on the language grid, so drags don't reach it
 * while down and up events still register taps.
 */
package com.meldelix.words2.ui.setting;

import android.view.MotionEvent;
import android.view.View;

final class SettingsLanguageSelectorFragment$1 implements View.OnTouchListener {
    final SettingsLanguageSelectorFragment fragment;

    SettingsLanguageSelectorFragment$1(SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
