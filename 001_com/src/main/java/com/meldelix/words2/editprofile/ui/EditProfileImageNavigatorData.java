/*
 * Mutable carrier for one image request: the location chooses camera or gallery, and the URI names
 * the file the camera writes to, which is read only on the camera path.
 */
package com.meldelix.words2.editprofile.ui;

import android.net.Uri;

public class EditProfileImageNavigatorData {

  public enum ProfileNavigationLocation {
    TAKE_PHOTO,
    OPEN_GALLERY
  }
  private Uri imageUri;
  ProfileNavigationLocation location;

  public void setImageURI(Uri imageUri) {
    this.imageUri = imageUri;
  }

  public Uri getImageURI() {
    return imageUri;
  }

  public void setLocation(ProfileNavigationLocation location) {
    this.location = location;
  }

  public ProfileNavigationLocation getLocation() {
    return location;
  }
}
