/*
 * Stand-in for com.squareup.wpicasso.Cache of Picasso (repackaged), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.squareup.wpicasso;

public interface Cache {
  void clear();
  void clearKeyUri(String p0);
  android.graphics.Bitmap get(String p0);
  int maxSize();
  void set(String p0, android.graphics.Bitmap p1);
  int size();
}
