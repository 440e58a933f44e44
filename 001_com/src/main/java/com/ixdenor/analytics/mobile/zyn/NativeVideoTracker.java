/*
 * Declares tracking of a native video ad bound to a MediaPlayer and View, with event dispatch,
 * view switching and a debug flag.
 */
package com.ixdenor.analytics.mobile.zyn;

import android.media.MediaPlayer;
import android.view.View;

import java.util.Map;

public interface NativeVideoTracker {
  boolean trackVideoAd(Map<String, String> adIds, MediaPlayer player, View view);

  void changeTargetView(View view);

  void dispatchEvent(MoatAdEvent event);

  /**
   * Map-based form of dispatchEvent, marked deprecated next to the MoatAdEvent overload.
   */
  @Deprecated
  void dispatchEvent(Map<String, Object> event);

  void setDebug(boolean enableDebug);
}
