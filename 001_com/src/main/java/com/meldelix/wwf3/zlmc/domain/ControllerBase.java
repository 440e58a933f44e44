/*
 * Base for controllers that keeps only the application-wide Context of the one passed in.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.content.Context;

public class ControllerBase {
  public final Context applicationContext;

  public ControllerBase(final Context context) {
    applicationContext = context.getApplicationContext();
  }
}
