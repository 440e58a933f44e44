/*
 * Contract for triggering a device vibration and for toggling a user-level enable flag.
 */
package com.meldelix.toybox.vibration;

public interface Vibration {

    public void vibrate(int millis);

    public void vibrate();

    public void setUserPrefVibrationEnabled(boolean userPrefVibrationEnabled);

    public boolean isUserPrefVibrationEnabled();
}
