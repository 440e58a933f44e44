/*
 * Game-list section with two create-game options, a friends entry and a random-match entry,
 * inflated from a phone or tablet layout chosen by the app's tablet flag. Package-visible fields
 * such as friendsIcon, divider, overlay, randomSubtitle and searchingCount are read and written by
 * the one-shot layout listener and the searching-count runnable in this package. Setters change
 * the friends text, badge, icon and Facebook login state. setOnClickListener gives one listener to
 * all three clickable parts, so the listener must tell them apart by view.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.OnFinishListener;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ViewUtils;

public class SectionButtonRandom extends RelativeLayout {
  private View friendsLayout;
  ImageView friendsIcon;
  private TextView friendsTitle;
  private TextView friendsSubtitle;
  private AuthWidgetFacebookAttachButton facebookAttachButton;
  private TextView friendsBadge;
  View divider;
  private View randomLayout;
  Button searchAgainButton;
  private TextView randomTitle;
  TextView randomSubtitle;
  View overlay;

  public SectionButtonRandom(Context context) {
    super(context);

    if(!Words2Application.getApp().isTablet) {
      LayoutInflater.from(context).inflate(R.layout.gl_section_button_random, this);
    } else {
      LayoutInflater.from(context).inflate(R.layout.gl_section_button_random_tablet, this);
    }

    this.friendsLayout = findViewById(R.id.layout_gamelist_random_friends);
    this.friendsIcon = ((ImageView) findViewById(R.id.imageview_creategame_random_friends));
    this.friendsTitle = ((TextView) findViewById(R.id.textview_creategame_random_friends));
    this.friendsSubtitle = ((TextView) findViewById(R.id.textview_creategame_random_friends_sub));
    // The attach button is created in code and is not added to this view tree here; it serves as
    // the handler that clickFacebookButton and setOnFinishListener drive.
    this.facebookAttachButton = new AuthWidgetFacebookAttachButton(context);
    this.facebookAttachButton.setZTrackType("pincus_button");
    this.friendsBadge = ((TextView) findViewById(R.id.textview_friends_badge));

    this.divider = findViewById(R.id.layout_gamelist_random_divider);
    this.randomLayout = findViewById(R.id.layout_gamelist_random);
    this.searchAgainButton = ((Button) findViewById(R.id.button_random_searchagain));
    this.randomTitle = ((TextView) findViewById(R.id.textview_creategame_random));
    this.randomSubtitle = ((TextView) findViewById(R.id.textview_creategame_random_sub));
    this.overlay = findViewById(R.id.common_section_overlay);

    // Width divided by density is the width in dp. For example, 720 px at density 2.0 is 360 dp
    // and keeps the default size, while 640 px at 2.0 is 320 dp and sets both titles to 12 sp.
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    // Smaller titles on narrow screens
    if (displayMetrics.widthPixels / displayMetrics.density <= 320.0F) {
      this.friendsTitle.setTextSize(12.0F);
      this.randomTitle.setTextSize(12.0F);
    }

    // Registered here because the icon and button heights are zero until the first layout; the
    // listener removes itself after one pass.
    getViewTreeObserver().addOnGlobalLayoutListener(new SectionButtonRandom$1(this));
  }

  public void setOnFinishListener(OnFinishListener listener) {
    this.facebookAttachButton.setOnFinishListener(listener);
  }

  /**
   * A count of zero uses a dedicated string instead of the plural resource. A nonzero count
   * selects a plural form by count and formats the count into it, with a separate plural set for
   * tablets.
   */
  public void setFriendsPlaying(int count) {
    if (!Words2Application.getApp().isTablet) {
      this.friendsSubtitle.setText(count == 0 ? getContext().getResources().getString(R.string.gamelist_friends_button_playing_zero) : getContext().getResources().getQuantityString(R.plurals.gamelist_friends_button_playing, count, new Object[]{Integer.valueOf(count)}));
    } else {
      this.friendsSubtitle.setText(count == 0 ? getContext().getResources().getString(R.string.gamelist_friends_button_playing_zero) : getContext().getResources().getQuantityString(R.plurals.gamelist_friends_button_actively_playing_tablet, count, new Object[]{Integer.valueOf(count)}));
    }
  }

  public void setFriendsBadge(int count) {
    // The badge changes only when the comm channel is enabled and the layout contains a badge
    // view. 4 and 0 are View.INVISIBLE and View.VISIBLE, so a count of zero or less hides the
    // badge but keeps its space, and leaves the old text in place.
    if ((CommChannelSettings.isCommChannelEnabled()) && (this.friendsBadge != null)) {
      this.friendsBadge.setVisibility(count <= 0 ? 4 : 0);

      if (count > 0)
        this.friendsBadge.setText(Integer.toString(count));
    }
  }

  /**
   * Overwrites whatever setFriendsPlaying or setFacebookLoginUI last put in the friends subtitle.
   */
  public void setFacebookSubText(String text) {
    this.friendsSubtitle.setText(text);
  }

  /**
   * Hides the random-match half and the divider, leaving the friends entry.
   */
  public void setTabletLayout() {
    this.randomLayout.setVisibility(View.GONE);
    this.divider.setVisibility(View.GONE);
  }

  /**
   * true shows the Facebook title, icon and log-in prompt. false shows the friends title, the
   * friends icon and a loading subtitle, which setFriendsPlaying or setFacebookSubText can replace
   * later. Icons differ between phone and tablet, and in the Facebook case the subtitle does too.
   */
  public void setFacebookLoginUI(boolean facebookLogin) {
    if (facebookLogin) {
      this.friendsTitle.setText(getResources().getString(R.string.gamelist_friends_button_facebook));
      if (!Words2Application.getApp().isTablet) {
        this.friendsIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_create_facebook));
        this.friendsSubtitle.setText(getResources().getString(R.string.gamelist_friends_button_log_in));
      } else {
        this.friendsIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_create_facebook_tablet));
        this.friendsSubtitle.setText(getResources().getString(R.string.gamelist_friends_button_log_in_tablet));
      }
    } else {
      this.friendsTitle.setText(getResources().getString(R.string.gamelist_friends_button_friends));
      this.friendsSubtitle.setText(getResources().getString(R.string.gamelist_friends_button_loading));
      if (!Words2Application.getApp().isTablet) {
        this.friendsIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_create_friends));
      } else {
        this.friendsIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_create_friends_tablet));
      }
    }
  }

  /**
   * Passes this view as the clicked view to the attach button's click handler.
   */
  public final void clickFacebookButton() {
    this.facebookAttachButton.onClick(this);
  }

  /**
   * The random layout, the friends layout and the search-again button all share the listener; the
   * container itself gets none.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    this.randomLayout.setOnClickListener(listener);
    this.friendsLayout.setOnClickListener(listener);
    this.searchAgainButton.setOnClickListener(listener);
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (this.overlay != null) {
      if (enabled)
        ViewUtils.setBackground(this.overlay, null);
      else {
        ViewUtils.setBackground(this.overlay, getResources().getDrawable(Words2Application.getApp().isTablet ? R.drawable.cell_bg_black_offline : R.drawable.cell_bg_offline_middle));
      }
    }
    this.overlay.setClickable(!enabled);

    setClickable(enabled);

    super.setEnabled(enabled);
  }

  /**
   * Last searching count applied by the runnable; -1 means nothing has been applied yet, so the
   * first run updates the text for any count of zero or more.
   */
  int searchingCount = -1;
}
