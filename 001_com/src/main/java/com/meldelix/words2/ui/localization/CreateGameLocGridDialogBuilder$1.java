/*
 * Keeps the locale grid from scrolling by consuming drag events while leaving taps to the grid.
 */
package com.meldelix.words2.ui.localization;

import android.view.MotionEvent;
import android.view.View;

final class CreateGameLocGridDialogBuilder$1 implements View.OnTouchListener {
    final CreateGameLocGridDialogBuilder builder;

    CreateGameLocGridDialogBuilder$1(CreateGameLocGridDialogBuilder createGameLocGridDialogBuilder) {
        this.builder = createGameLocGridDialogBuilder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_MOVE (2) returns true; down and up return false, so item clicks still go
        // through.
        return motionEvent.getAction() == 2;
    }
}
