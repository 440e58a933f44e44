/*
 * Builds profile frame image URLs and tells whether a store package or inventory item is a profile
 * frame. Both URL builders follow one pattern: the configured base URL, the screen density string,
 * a slash, the frame ID, an optional size suffix, an optional circle marker read from a boolean
 * resource, then the .png extension. A null or empty ID is logged as a caught exception and yields
 * an empty string instead of a URL.
 */
package com.meldelix.words2.store;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ProfileFrameUtils {

  @NonNull
  public static String getImageUrl(@NonNull String profileFrameId) {
    // return large image
    String imageUrl;
    // TextUtils.isEmpty also catches null despite the @NonNull annotation, and callers then get an
    // empty string back, so they must handle it.
    if (TextUtils.isEmpty(profileFrameId)) {
      Words2Application.getInstance()
          .getExceptionLogger()
          .caughtException(
              new Exception(ProfileFrameUtils.class + ": Received a null or empty profile frame ID"));
      imageUrl = "";
    } else {
      StringBuilder url =
          new StringBuilder(Words2Config.getProfileFrameBaseImageUrl())
              .append(UIUtils.getScreenDensityString(Words2Application.getInstance()))
              .append("/")
              .append(profileFrameId);

      // add w3 to the image URL if it is supposed to appear as a circle rather than a square
      boolean isCircular =
          Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image);
      // For frame ID koala the result ends in /koala_w3.png on a circular build and in /koala.png
      // on a square one.
      if (isCircular) {
        url.append("_w3");
      }

      url.append(".png");
      imageUrl = url.toString();
    }
    return imageUrl;
  }

  @NonNull
  public static String getSmallImageUrl(@NonNull String profileFrameId) {
    // return small image
    String imageUrl;
    if (TextUtils.isEmpty(profileFrameId)) {
      Words2Application.getInstance()
          .getExceptionLogger()
          .caughtException(
              new Exception(ProfileFrameUtils.class + ": Received a null or empty profile frame ID"));
      imageUrl = "";
    } else {
      StringBuilder url =
          new StringBuilder(Words2Config.getProfileFrameBaseImageUrl())
              .append(UIUtils.getScreenDensityString(Words2Application.getInstance()))
              .append("/")
              .append(profileFrameId)
              .append("_small");

      // add w3 to the image URL if it is supposed to appear as a circle rather than a square
      boolean isCircular =
          Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image);
      // Suffix order matters here: _small comes before _w3, so the small circular file for koala
      // ends in /koala_small_w3.png.
      if (isCircular) {
        url.append("_w3");
      }

      url.append(".png");
      imageUrl = url.toString();
    }
    return imageUrl;
  }


  public static boolean isProfileFrame(com.meldelix.wfframework.economy.Package pack) {
    return pack.subtab() == StoreSubtab.PROFILE_FRAMES;
  }

  public static boolean isProfileFrame(InventoryItemType inventoryItemType) {
    // Only these six item types count as frames, and any other value, including null, gives false,
    // so a new frame type is not recognised until it is listed here.
    return inventoryItemType == InventoryItemType.PROFILE_FRAME_COFFEE ||
        inventoryItemType == InventoryItemType.PROFILE_FRAME_KOALA ||
        inventoryItemType == InventoryItemType.PROFILE_FRAME_THIN_BLUE ||
        inventoryItemType == InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE ||
        inventoryItemType == InventoryItemType.PROFILE_FRAME_SPACE ||
        inventoryItemType == InventoryItemType.PROFILE_FRAME_MONSTER;
  }
}
