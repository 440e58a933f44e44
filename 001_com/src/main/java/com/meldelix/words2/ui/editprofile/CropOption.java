/*
 * Plain holder pairing a title with an icon; CropOptionAdapter reads one per row to fill a crop
 * choice list entry.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.drawable.Drawable;

public class CropOption {
  public CharSequence title;

  public Drawable icon;

  public CropOption() { }
}
