/*
 * Mutable holder that tells EditProfileImageNavigator which picker to open and, for the camera,
 * where the photo should be written.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import android.net.Uri;

public class EditProfileImageNavigatorData {

  private Uri imageURI;

  public void setImageURI(Uri imageURI) {
    this.imageURI = imageURI;
  }

  public Uri getImageURI() {
    return this.imageURI;
  }

  /**
   * Package-private, and null until setLocation is called.
   */
  ProfileNavigationLocation location;

  public void setLocation(ProfileNavigationLocation location) {
    this.location = location;
  }

  public ProfileNavigationLocation getLocation() {
    return location;
  }

  public enum ProfileNavigationLocation {
    TAKE_PHOTO,
    OPEN_GALLERY
  }

}
