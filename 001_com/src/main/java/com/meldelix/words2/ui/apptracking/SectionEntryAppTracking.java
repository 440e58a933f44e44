/*
 * Builds a list row that shows the app-tracking notice followed by a review-settings link span and
 * a settings icon, with phone and tablet variants chosen from Words2Application's isTablet flag.
 * The constructor inflates the layout and looks up the child views. Later calls change the
 * background, enabled state, click handling and visibility, and most of them call remeasure so the
 * MeasuredLinearLayout base picks up the change. Disabling draws a dark overlay over the row
 * rather than hiding it, and one listener receives clicks from both the row body and the close
 * button.
 */
package com.meldelix.words2.ui.apptracking;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.MeasuredLinearLayout;
import com.meldelix.wwf2.free.ConnectivityChecker;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ViewUtils;

public class SectionEntryAppTracking extends MeasuredLinearLayout {
   protected LinearLayout normalLayout;
   protected TextView mainText;
   private ImageView closeButton;
   protected View overlay;
   protected ImageView avatarImage;
   protected View avatarBackground;
   /**
    * Changed only by toggleVisibility, so direct setVisibility calls do not update it; starting at
    * true means the first toggle hides the row.
    */
   protected boolean visible = true;

   public SectionEntryAppTracking(Context context) {
      super(context);
      LayoutInflater.from(context).inflate(R.layout.section_entry_track_apps, this);
      this.normalLayout = (LinearLayout)this.findViewById(R.id.layout_trackapps_section_entry_normal);
      if(Words2Application.getInstance().isTablet) {
         this.avatarBackground = this.findViewById(R.id.view_common_section_entry_normal_avatar_bg);
         // Only tablets look this view up, so on phones avatarBackground stays null; 4 is
         // View.INVISIBLE, which keeps its space in the layout.
         this.avatarBackground.setVisibility(4);
      }

      this.mainText = (TextView)this.findViewById(R.id.textview_app_tracking);
      this.closeButton = (ImageView)this.findViewById(R.id.button_common_section_entry_normal_close_app_tracking);
      this.showCloseButton();
      // setMainText replaces the whole text, so it has to run before the appends below or the link
      // span would be lost.
      this.setMainText(this.getContext().getString(R.string.app_tracking_body));
      // Builds a Spannable from the review-settings string and a colour resource through
      // ConnectivityChecker.colorText; it is appended after the body text.
      Spannable string = ConnectivityChecker.colorText(this.getResources().getString(R.string.review_settings), this.getResources().getColor(R.color.dictionary_word_frequency_rarity));
      if(!Words2Application.getInstance().isTablet) {
         // Phones keep the link on the same line after a space, while tablets start it on a new
         // line.
         this.mainText.append(" ");
      } else {
         this.mainText.append(" \n");
      }

      this.mainText.append(string);
      this.mainText.setVisibility(0);
      this.mainText.setEnabled(true);
      this.overlay = this.findViewById(R.id.common_section_overlay);
      this.avatarImage = (ImageView)this.findViewById(R.id.imageview_common_section_entry_normal_avatar);
      if(!Words2Application.getInstance().isTablet) {
         this.avatarImage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_settings_thirdparty));
      } else {
         this.avatarImage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_settings_thirdparty_tablet));
      }

   }

   public void setLayoutBackground(int backgroundResId) {
      ViewUtils.setBackground(this.normalLayout, this.getResources().getDrawable(backgroundResId));
      this.remeasure();
   }

   /**
    * The disabled overlay resource is applied only if the row is already disabled; otherwise it is
    * ignored, and a later setEnabled(false) draws cell_bg_black_offline instead.
    */
   public void setLayoutBackground(int normalLayoutResource, int disabledOverlayResource) {
      this.setLayoutBackground(normalLayoutResource);
      if(this.overlay != null && !this.isEnabled()) {
         ViewUtils.setBackground(this.overlay, this.getResources().getDrawable(disabledOverlayResource));
         this.remeasure();
      }

   }

   public void setMainText(String text) {
      this.mainText.setText(text);
   }

   public final void showCloseButton() {
      if(this.closeButton != null) {
         this.closeButton.setVisibility(0);
         this.remeasure();
      }
   }

   /**
    * Enabling clears the overlay background and disabling draws the offline drawable; the overlay
    * becomes clickable exactly when the row stops being clickable, so it catches taps over a
    * disabled row.
    */
   public void setEnabled(boolean enabled) {
      if(this.overlay != null) {
         if(enabled) {
            ViewUtils.setBackground(this.overlay, null);
         } else {
            ViewUtils.setBackground(this.overlay, this.getResources().getDrawable(R.drawable.cell_bg_black_offline));
         }
      }

      this.overlay.setClickable(!enabled);
      this.setClickable(enabled);
      super.setEnabled(enabled);
      this.remeasure();
   }

   /**
    * The listener goes to the inner normalLayout and the close button instead of this view, so the
    * View passed to onClick is one of those children.
    */
   public void setOnClickListener(OnClickListener listener) {
      this.normalLayout.setOnClickListener(listener);
      if(this.closeButton != null) {
         this.closeButton.setOnClickListener(listener);
      }

   }

   /**
    * The ids are stored as tags on normalLayout, the view that receives clicks, so a click
    * listener can read them back from the clicked view with tag_game_id and tag_opponent_id.
    */
   public void setGameTags(long gameId, long opponentId) {
      this.normalLayout.setTag(R.id.tag_game_id, Long.valueOf(gameId));
      this.normalLayout.setTag(R.id.tag_opponent_id, Long.valueOf(opponentId));
   }

   public final void toggleVisibility() {
      this.visible = !this.visible;
      if(this.visible) {
         this.setVisibility(View.VISIBLE);
      } else {
         this.setVisibility(View.GONE);
      }

   }
}
