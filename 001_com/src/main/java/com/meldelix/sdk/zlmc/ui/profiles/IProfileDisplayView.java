/*
 * Callback contract for a view that redraws itself from a Profile.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.sdk.zlmc.profiles.Profile;

public interface IProfileDisplayView {
  public void updateProfileDisplay(Profile profile);
}
