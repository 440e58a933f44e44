/*
 * Builds one avatar tile: it inflates its layout, finds the avatar image, letter, time text and
 * badge views, then fills them from a User through init. Each setter that changes what is drawn
 * calls invalidateMeasures on the MeasuredRelativeLayout base. setUserId and setFacebookId only
 * change the stored ids. Click listeners set on the tile are attached to the avatar image instead.
 */
package com.meldelix.words2.ui.common;


import com.meldelix.words2.common.widget.MeasuredRelativeLayout;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.common.Words2UXMetrics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf2.free.R;

public class SectionEntryFiveAvatars extends MeasuredRelativeLayout {
    private ImageView avatarImage;
    private TextView timeText;
    private ImageView badgeImage;
    private TextView avatarLetter;
    private long userId;
    /**
     * Starts at -1 until init or setFacebookId assigns it; init copies the user's value whatever
     * its sign.
     */
    private long facebookId = -1;

    public SectionEntryFiveAvatars(Context context, User user, boolean showBadge){
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_section_entry_fiveavatars, this);

        avatarImage = (ImageView)findViewById(R.id.imageview_common_section_fiveavatars);
        timeText = (TextView)findViewById(R.id.textview_common_section_fiveavatars_time);
        avatarLetter = (TextView)findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
        badgeImage = (ImageView)findViewById(R.id.imageview_common_section_fiveavatars_badge);
        // With showBadge false the badge is GONE, so it takes no layout space rather than leaving
        // an invisible gap.
        setBadgeVisibility(showBadge ? View.VISIBLE : View.GONE);

        init(user);
    }

    /**
     * A null user leaves every field and view as they were; otherwise the ids are copied and the
     * avatar load is started.
     */
    public void init(User user){
        if(user != null){
            userId = user.getUserId();
            facebookId = user.getFacebookId();
            if(facebookId > 0) {
                setFacebookId(facebookId);
            }

            String uri = user.getProfilePictureURL();
            // Tags the image view with the user id, boxed as a Long, before the loader is given
            // that view.
            avatarImage.setTag(userId);
            // The loader receives the picture URL, the default icon resource, the letter view with
            // the user's tile letter, and two size metrics; what it shows for a missing picture is
            // decided inside AvatarViewLoader.
            AvatarViewLoader loader = new AvatarViewLoader(
                    uri,
                    avatarImage,
                    R.drawable.icon_default_50,
                    avatarLetter,
                    user.getTileDisplayLetter(),
                    Words2UXMetrics.fiftyFourDp,
                    Words2UXMetrics.fiftySixDp
            );

            loader.load();
            invalidateMeasures();
        }
    }

    /**
     * Only the first letter of the text is shown, upper-cased by StringUtils; unlike the other
     * setters this does not call invalidateMeasures.
     */
    public void setAvatarText(String avatarText) {
        String letter = StringUtils.firstLetterUpper(avatarText);
        avatarLetter.setText(letter);
    }

    public void setBadgeVisibility(int visibility) {
        badgeImage.setVisibility(visibility);
        invalidateMeasures();
    }

    public void setAvatar(Drawable avatarDrawable) {
        avatarImage.setImageDrawable(avatarDrawable);
        invalidateMeasures();
    }

    public void setAvatar(Bitmap avatarBitmap) {
        avatarImage.setImageBitmap(avatarBitmap);
        invalidateMeasures();
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setFacebookId(long facebookId) {
        this.facebookId = facebookId;
    }

    public void setText(String string) {
        timeText.setText(string);
        invalidateMeasures();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        avatarImage.setOnClickListener(l);
    }

    public long getFacebookId() {
        return facebookId;
    }
}
