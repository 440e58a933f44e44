/*
 * Carries a permission request's permission names and their grant codes through the event bus
 * under the permission-grant-result type, so handlers registered for that type receive it.
 */
package com.meldelix.wwf3.permissions.domain;

import com.meldelix.wwf3.base.eventbus.Event;

public class PermissionGrantResultEvent extends Event {

  /**
   * Both arrays are stored as given and line up by position: the navigator reads only index 0 of
   * each.
   */
  public final String[] permissions;
  public final int[] grantResults;

  public PermissionGrantResultEvent(String[] permissions, int[] grantResults) {
    super(Type.PERMISSION_GRANT_RESULT);

    this.permissions = permissions;
    this.grantResults = grantResults;
  }

  public int[] getGrantResults() {
    return this.grantResults;
  }

  public String[] getPermissions() {
    return this.permissions;
  }
}
