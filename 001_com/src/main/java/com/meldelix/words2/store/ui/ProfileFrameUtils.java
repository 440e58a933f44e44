/*
 * Builds image URLs for profile frames and tells whether a store package or an inventory item type
 * is a profile frame. A URL is the configured base URL, the screen density string, a slash and the
 * frame name. An optional _small part follows, then _w3 when the circular profile image flag is
 * set, and finally .png. An empty or null name gives an empty string instead of a URL.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class ProfileFrameUtils {
    @NonNull
    public static String getImageUrl(@NonNull String frameName) {
        // TextUtils.isEmpty also covers null, so callers get an empty string rather than a partial
        // URL.
        if(TextUtils.isEmpty(frameName)) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        result.append(Words2Config.getProfileFrameBaseImageUrl())
                .append(UIUtils.getScreenDensityString(Words2Application.getInstance()))
                .append("/")
                .append(frameName);

        // Example: for frame koala with density string xhdpi and the flag set, the result is the
        // base URL followed by xhdpi/koala_w3.png.
        if(Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
            result.append("_w3");
        }

        result.append(".png");

        return result.toString();
    }

    @NonNull
    public static String getSmallImageUrl(@NonNull String frameName) {
        // Same empty-name rule as getImageUrl.
        if(TextUtils.isEmpty(frameName)) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        result.append(Words2Config.getProfileFrameBaseImageUrl())
                .append(UIUtils.getScreenDensityString(Words2Application.getInstance()))
                .append("/")
                .append(frameName)
                .append("_small");

        // _small comes before _w3, so the example frame becomes xhdpi/koala_small_w3.png.
        if(Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
            result.append("_w3");
        }

        result.append(".png");

        return result.toString();
    }

    public static boolean isProfileFrame(com.meldelix.words2.economy.domain.Package storePackage) {
        // Decided only by the package's store subtab.
        return  storePackage.subtab() == StoreSubtab.PROFILE_FRAMES;
    }

    public static boolean isProfileFrame(InventoryItemType inventoryItemType) {
        // Only these six frame types count; any other type, including null, gives false.
        return  inventoryItemType == InventoryItemType.PROFILE_FRAME_COFFEE  ||
                inventoryItemType == InventoryItemType.PROFILE_FRAME_KOALA ||
                inventoryItemType == InventoryItemType.PROFILE_FRAME_THIN_BLUE ||
                inventoryItemType == InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE ||
                inventoryItemType == InventoryItemType.PROFILE_FRAME_SPACE ||
                inventoryItemType == InventoryItemType.PROFILE_FRAME_MONSTER;
    }
}
