/*
 * A game-list cell for the community entry. It inflates a phone or tablet layout, finds its parts,
 * and fades the section overlay to 0.5 and the second profile picture to 0.6 alpha. When the
 * social state reports no connection, the cell shows a ribbon, placeholder text and the community
 * picture, and hides the second picture and the badge. setEnabled switches the section overlay
 * between an offline background and none.
 */
package com.meldelix.words2.ui.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.GamelistFrameLayoutEntry;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ViewUtils;

public class CommunityGamelistEntry extends GamelistFrameLayoutEntry {
    private static int cellSpacing = (Dimens.CELL_MARGIN) + Dimens.CELL_PADDING;
    long opponentId = -1;
    long userId = -1;

    private View sectionOverlay;
    private ImageView profilePic1;
    private ImageView profilePic2;
    private TextView avatarLetter;
    private TextView subText;
    private TextView badgeText;
    private ImageView ribbonImage;

    public CommunityGamelistEntry(Context context) {
        super(context);
        if (!Words2Application.getApp().isTablet) {
            LayoutInflater.from(context).inflate(R.layout.community_gamelist_cell, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.community_gamelist_cell_tablet, this);
        }
        ribbonImage = (ImageView) findViewById(R.id.imageview_community_ribbon);
        sectionOverlay = findViewById(R.id.community_section_overlay);
        ViewUtils.setAlpha(sectionOverlay, 0.5f);
        profilePic1 = (ImageView) findViewById(R.id.imageview_community_cell_pic1);
        profilePic2 = (ImageView) findViewById(R.id.imageview_community_cell_pic2);
        ViewUtils.setAlpha(profilePic2, 0.6f);
        avatarLetter = (TextView) findViewById(R.id.textview_community_avatar_letter1);
        subText = (TextView) findViewById(R.id.textview_community_cell_sub);
        badgeText = (TextView) findViewById(R.id.textview_community_badge);

        // This check runs only once, in the constructor, so the cell does not update itself if the
        // connection changes later.
        if (!Words2Application.getApp().getSocialState().isConnected()) {

            // The ribbon view may be absent from the inflated layout, so it is null-checked before
            // use.
            if (ribbonImage != null) {
                ribbonImage.setVisibility(View.VISIBLE);
            }

            subText.setText(R.string.community_gamelist_no_opponent);

            profilePic1.setImageResource(R.drawable.profile_pic_community);
            profilePic2.setVisibility(View.INVISIBLE);
            badgeText.setVisibility(View.GONE);
        }

    }

    @Override
    public void setEnabled(final boolean enabled) {
        if (sectionOverlay != null) {
            if (enabled) {
                ViewUtils.setBackground(sectionOverlay, null);
            } else {
                // A disabled cell gets the black offline background on tablets and the middle
                // offline background on phones. An enabled cell has its overlay background
                // cleared.
                ViewUtils.setBackground(sectionOverlay, this.getResources().getDrawable(Words2Application.getApp().isTablet
                        ? R.drawable.cell_bg_black_offline
                        : R.drawable.cell_bg_offline_middle));
            }
        }

        // The overlay becomes clickable only when the cell is disabled, so it absorbs taps then,
        // while the cell itself is clickable only when enabled.
        sectionOverlay.setClickable(!enabled);
        this.setClickable(enabled);

        super.setEnabled(enabled);
    }
}
