/*
 * Callbacks passed into SharingUtils' share chooser: one receives a selected item as a string, the
 * other reports cancellation.
 */
package com.meldelix.wwf3.socialsharing;

public interface SharingListener {
  public void dialogItemSelected(String item);
  public void dialogCancelled();
}
