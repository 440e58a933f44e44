/*
 * Builds a banner image URL from the base URL, the screen density string, a slash, the image name
 * and ".png". For example, "sale" becomes the base, then the density, then "/sale.png". An empty
 * or null name gives null.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;

public class StoreBannerUtils {
  @Nullable
  public static String getUrl(@Nullable String imageName) {
    if (TextUtils.isEmpty(imageName)) {
      return null;
    }

    return Words2Config.getStoreBannerBaseImageUrl() + UIUtils.getScreenDensityString(Words2Application.getInstance()) +
        "/" + imageName + ".png";
  }
}
