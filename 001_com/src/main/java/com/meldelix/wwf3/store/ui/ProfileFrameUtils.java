/*
 * Builds remote image urls for a profile frame from the configured base url, the screen density
 * string, the frame id and suffixes, and returns "" for an empty id. For example, frame id f7 with
 * circular_profile_image true gives base + density + "/f7_w3.png" from getImageUrl and base +
 * density + "/f7_small_w3.png" from getSmallImageUrl. With the flag false, _w3 is left out.
 */
package com.meldelix.wwf3.store.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;

public class ProfileFrameUtils {
  @NonNull
  public static String getImageUrl(@NonNull String frameId) {
    if (TextUtils.isEmpty(frameId)) {
      return "";
    }

    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(Words2Config.getProfileFrameBaseImageUrl());
    stringBuilder.append(UIUtils.getScreenDensityString(Words2Application.getInstance()));
    stringBuilder.append("/");
    stringBuilder.append(frameId);
    if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
      stringBuilder.append("_w3");
    }
    stringBuilder.append(".png");
    return stringBuilder.toString();
  }

  @NonNull
  public static String getSmallImageUrl(@NonNull String frameId) {
    if (TextUtils.isEmpty(frameId)) {
      return "";
    }

    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(Words2Config.getProfileFrameBaseImageUrl());
    stringBuilder.append(UIUtils.getScreenDensityString(Words2Application.getInstance()));
    stringBuilder.append("/");
    stringBuilder.append(frameId);
    // _small always comes before the optional _w3 suffix.
    stringBuilder.append("_small");
    if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
      stringBuilder.append("_w3");
    }
    stringBuilder.append(".png");
    return stringBuilder.toString();
  }
}
