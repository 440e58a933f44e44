/*
 * Eases a float toward a target as update is called repeatedly; from 0 toward 10 the position
 * reads 1, 1.9, 2.71 and never quite arrives, so isAtTarget accepts a gap under 0.001.
 */
package com.meldelix.words2.myprofile.ui;

public class Position {
    private float position;
    private float targetPosition;

    public void setPosition(float position) {
        this.position = position;
    }

    public void setTargetPosition(float targetPosition) {
        this.targetPosition = targetPosition;
    }

    // Moves a tenth of the remaining distance toward the target on each call.
    public void update() {
        position -= (position - targetPosition) * 0.1f;
    }

    public boolean isAtTarget() {
        return Math.abs(targetPosition - position) < 0.001f;
    }

    public float getPosition() {
        return position;
    }

    public float getTargetPos() {
        return targetPosition;
    }
}
