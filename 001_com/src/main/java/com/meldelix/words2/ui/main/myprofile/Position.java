/*
 * Holds one graph value as a current position easing toward a target: each update closes 10% of
 * the gap, so going from 0 toward 10 gives 1, 1.9, 2.71, and isAtTarget accepts anything within
 * 0.001.
 */
package com.meldelix.words2.ui.main.myprofile;

public class Position {
  private float targetPosition;
  private float position;

  public void setPosition(float pos) {
    position = pos;
  }

  public void setTargetPosition(float pos) {
    targetPosition = pos;
  }

  public void update() {
    float dx = position - targetPosition;
    // simulate ease out
    position -= 0.1f * dx;
  }

  public boolean isAtTarget() {
    float errVelocity = 0.001f;
    return Math.abs(targetPosition - position) < errVelocity;
  }

  public float getPosition() {
    return position;
  }

  public float getTargetPos() {
    return targetPosition;
  }
}
