/*
 * Specializes the back-button header by defining how its avatar is built. The avatar uses the
 * user's id and picture URL, with the profile tile as both the fallback image and the loading
 * image.
 */
package com.meldelix.wwf3.common.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;

public class W3HeaderWithBack extends HeaderWithBack {
    public W3HeaderWithBack(Context context) {
        super(context);
    }

    public W3HeaderWithBack(Context context, AttributeSet atts) {
        super(context, atts);
    }

    /**
     * presenceText becomes the avatar's letter text, and presenceTextSize is passed as a resource
     * for that text's size. When isResponsive is false, the small online icon is GONE and takes no
     * layout space.
     */
    @Override
    public AvatarViewData buildAvatarViewData(User user, int avatarWidth, int avatarHeight, String presenceText, int presenceTextSize, boolean isResponsive) {
        return AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.icon_profile_tile)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth(avatarWidth)
                .avatarHeight(avatarHeight)
                .letterText(presenceText)
                .letterTextSizeRes(presenceTextSize)
                .presenceResource(R.drawable.icon_online_small)
                .presenceMarginLeftRes(R.dimen.avatarview_small_presence_margin_left)
                .presenceMarginTopRes(R.dimen.avatarview_small_presence_margin_top)
                .presenceVisibility(isResponsive ? View.VISIBLE : View.GONE)
                .build();
    }
}
