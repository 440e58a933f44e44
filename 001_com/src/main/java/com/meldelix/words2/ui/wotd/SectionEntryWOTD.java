/*
 * Shows the word of the day as a section row with a speaker icon. The constructor builds the row
 * hidden and collapsed, sets the calendar avatar on phones and adjusts margins. setWordOfTheDay
 * then fills in the word, reveals the row and asks WotdLoader for the description, enabling the
 * speaker once a description arrives. Clicks on the row and on the speaker go to one listener, and
 * setTabletLayout restyles the row for tablets when it is called.
 */
package com.meldelix.words2.ui.wotd;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ViewUtils;
import com.meldelix.words2.datamodel.WordOfTheDay;
import com.meldelix.wwf2.free.WotdLoadCallback;
import com.meldelix.wwf2.free.WotdLoader;

public class SectionEntryWOTD extends SectionEntryNormal {
    public ImageView speakerView;
    public SectionEntryWOTD(Context context) {
        super(context, false, false);

        this.setVisibility(View.GONE);
        this.expanded = false;

        this.hideAvatarLetter();
        if (!Words2Application.getInstance().isTablet) {
            avatarImage = (DimmableImageView) this.findViewById(R.id.imageview_common_section_entry_normal_avatar);
            // The drawable id is turned into its resource name and then back into an id through
            // ViewUtils before it is used.
            @SuppressWarnings("deprecation")
            int drawable_id = ViewUtils.getResourceIdByName(this.getResources().getResourceName(R.drawable.icon_wotd_calendar), this.getContext());

            avatarImage.setImageDrawable(this.getResources().getDrawable(drawable_id));

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
            // Pulls the avatar left by 4dp converted with the system display metrics: at density
            // 2.0 that is 8.0, cast to 8, so the margin becomes -8.
            layoutParams.leftMargin = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics());

            avatarImage.setLayoutParams(layoutParams);
        }

        this.speakerView = (ImageView) this.findViewById(R.id.imageview_wotd_speaker);
        this.speakerView.setVisibility(View.VISIBLE);
        // The speaker is visible but disabled until a description has loaded for the current word.
        this.speakerView.setEnabled(false);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textsLayout.getLayoutParams();
        layoutParams.rightMargin = 0;

        if (Words2Application.getInstance().isTablet) {
            layoutParams.leftMargin = Dimens.sectionTextLeftMargin;
        }

        textsLayout.setLayoutParams(layoutParams);
    }

    public final void setWordOfTheDay(WordOfTheDay wordOfTheDay, boolean finished){
        this.mainText.setText(wordOfTheDay.word);
        this.setVisibility(View.VISIBLE);
        this.expanded = true;
        this.showSubText();
        this.subText.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        this.subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        this.showCloseButton();

        // Taps are blocked for a finished word, but its text is still shown.
        this.setEnabled(!finished);

        // A word of exactly "0" hides the row again and returns before any description is loaded,
        // after all the setup above has already run.
        if (wordOfTheDay.word.equals("0")) {
            this.setVisibility(View.GONE);
            this.expanded = false;
            return;
        }

        WotdLoader.load(this.getContext(), wordOfTheDay, new WotdLoadCallback() {
            @Override
            public final void onResult(Object result) {
                String wordDescription=(String) result;
                // A null result leaves the sub text and the disabled speaker as they were; a
                // description enables the speaker whatever the finished flag was.
                if (wordDescription != null) {
                    subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                    subText.setText(wordDescription);
                    showSubText();
                    speakerView.setEnabled(true);
                    speakerView.setImageDrawable(SectionEntryWOTD.this.getContext().getResources().getDrawable(Words2Application.getInstance().isTablet ? R.drawable.icon_dictionary_sound_on_light : R.drawable.icon_dictionary_sound_off));
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);

        // The speaker shares the row's listener, so one handler receives taps from both views.
        // speakerView is null until the constructor assigns it, so an earlier call sets only the
        // row's listener.
        if (this.speakerView != null) {
            this.speakerView.setOnClickListener(listener);
        }
    }

    public void setTabletLayout() {
        this.rootLayout.setBackgroundResource(R.drawable.tablet_widget_bg_states);

        this.setAvatar(R.drawable.icon_lobby_wotd);
        this.avatarImage.getLayoutParams().width = Dimens.tabletAvatarSize;
        this.avatarImage.getLayoutParams().height = Dimens.tabletAvatarSize;

        // Negative offsets on both edges push the avatar up and to the left, past the row's
        // corner.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        params.leftMargin = -Dimens.tabletAvatarOffset;
        params.topMargin = -Dimens.tabletAvatarOffset;
        avatarImage.setLayoutParams(params);

        this.avatarBackground.setVisibility(View.GONE);

        this.mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        this.mainText.setTextColor(this.getResources().getColor(R.color.white));

        this.subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        this.subText.setTextColor(this.getResources().getColor(R.color.tablet_wotd_widget_description));

        FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) this.rootLayout.getLayoutParams();
        rootLayoutParams.leftMargin = 0;
        rootLayoutParams.rightMargin = Dimens.tabletTextRightMargin;

        this.rootLayout.setLayoutParams(rootLayoutParams);
        // Root and overlay now share one params object, so a later change to either one's margins
        // moves both.
        this.overlayView.setLayoutParams(rootLayoutParams);
    }
}
