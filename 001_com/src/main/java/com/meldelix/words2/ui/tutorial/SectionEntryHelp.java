/*
 * Builds a fixed help row for the tutorial game screen on top of the normal section entry. On
 * phones the constructor sets the tips icon and both texts. On every device it clears the text
 * block's right margin, and on tablets it also applies the section text left margin.
 */
package com.meldelix.words2.ui.tutorial;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.R;

public class SectionEntryHelp extends SectionEntryNormal {
    public SectionEntryHelp(Context context) {
        super(context, false, false);
        // Kept hidden and collapsed while content and margins are set, then shown and expanded
        // once setup finishes.
        setVisibility(View.GONE);
        this.expanded = false;

        hideAvatarLetter();

        if (!Words2Application.getInstance().isTablet) {
            avatarImage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_tips_help));
            this.setMainText(this.getResources().getString(R.string.tutorial_game_screen_cell_main_text));
            this.setSubText(this.getResources().getString(R.string.tutorial_game_screen_cell_sub_text));
            this.showSubText();
        }

        // The cast assumes the text block sits in a FrameLayout; the params are edited in place
        // and set again below so the new margins take effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textsLayout.getLayoutParams();
        layoutParams.rightMargin = 0;

        if (Words2Application.getInstance().isTablet) {
            layoutParams.leftMargin = Dimens.sectionTextLeftMargin;
        }

        textsLayout.setLayoutParams(layoutParams);

        this.setVisibility(View.VISIBLE);
        this.expanded = true;

    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    public void setTabletLayout() {

    }
}
