/*
 * Contract for passing a received push Intent on for Helpshift handling.
 */
package com.meldelix.wwf3.helpshift.domain;

import android.content.Intent;

public interface IHelpshiftNotificationManager {
  void handleHelpshiftNotification(Intent intent);
}
