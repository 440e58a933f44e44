/*
 * Static helpers for showing users: one resolves a profile picture URL and one shortens a name for
 * display.
 */
package com.meldelix.wwf3.user;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfilesController;

public final class UserUtils {

    /**
     * Prefers the user center's local image URL, then the profile image of the user's linked
     * account, then a server URL for a 256 by 256 picture. Any exception thrown during the profile
     * lookup falls through to the server URL.
     */
    public static String getProfilePictureURL(long userId) {
        String localImageUrl = WFApplication.getInstance().getUserCenter().getLocalResourceImageURL(userId);
        if (localImageUrl == null) {
            try {
                User user = WFApplication.getInstance().getUserCenter().getUser(userId);
                if (user.hasMeldelixAccountId()) {
                    Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId()));
                    if (profile != null && profile.getImage() != null) {
                        return profile.getImage();
                    }
                }
            } catch (Exception e) {
                // NOTE: this should fall back on to returning the image URL
            }

            // "users/profile_picture?id=xxx&width=256&height=256
            StringBuilder builder = new StringBuilder(WFApplication.getInstance().getGWFServerUrl())
                    .append("users/profile_picture?id=")
                    .append(userId)
                    .append("&width=")
                    .append(256)
                    .append("&height=")
                    .append(256);

            return builder.toString();
        }

        return localImageUrl;
    }

    public static String obfuscateName(String name, int lettersToHide) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        // At most length minus one characters are hidden. For example, "Alice" with 3 gives min(4,
        // 3) = 3, so the result is "Al...". "Bo" with 5 gives min(1, 5) = 1, so the result is
        // "B...".
        int charactersToHide = Math.min(name.length() - 1, lettersToHide);
        return name.substring(0, name.length() - charactersToHide) + "...";
    }


}
