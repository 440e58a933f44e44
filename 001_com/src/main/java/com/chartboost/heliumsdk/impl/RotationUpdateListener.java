package com.chartboost.heliumsdk.impl;

import android.view.ViewTreeObserver;

/**
 * Keeps the shadow and border drawables counter-rotated against the rotation of their target
 * view, checked before each draw.
 */
public class RotationUpdateListener implements ViewTreeObserver.OnPreDrawListener {
  public final ButtonElevationBase elevationBase;

  public RotationUpdateListener(ButtonElevationBase elevationBase) {
    this.elevationBase = elevationBase;
  }

  @SuppressWarnings("RestrictTo")
  @Override
  public boolean onPreDraw() {
    ButtonElevationBase btn = elevationBase;
    float rotation = btn.view.getRotation();
    // Only a changed rotation touches the drawables, so repeated pre-draw passes stay cheap.
    if (btn.lastRotation != rotation) {
      btn.lastRotation = rotation;

      // Update rotation of the shapeDrawable in order to get the correct shadow mapping.
      if (btn.shadowDrawable != null) {
        // Both drawables get the negated view rotation.
        btn.shadowDrawable.setRotation(-rotation);
      }
      // In order to make the border always rotate with the view we have to set its rotation.
      if (btn.borderDrawable != null) {
        btn.borderDrawable.setRotation(-btn.lastRotation);
      }
    }
    // Returning true lets the current draw go ahead.
    return true;
  }

}
