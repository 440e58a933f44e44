/*
 * Shows one featured friend as an avatar, a name and a status line, inside a layout inflated into
 * this view. init inflates that layout, keeps its child views, hides the inner layout and loads a
 * fade-out and a slide-in animation. setFriend then fills the views for a user id, taken from the
 * application's user manager, and starts an avatar load. The animation fields and the inner layout
 * are package-visible, so SectionFeaturedFriends can fade an entry out, call setFriend and slide
 * the entry back in.
 */
package com.meldelix.words2.ui.main.creategame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.MeasuredLinearLayout;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.AvatarImageLoader;
import com.meldelix.wwf2.free.GameException;
import com.meldelix.wwf2.free.R;

public class EntryFeaturedFriend extends MeasuredLinearLayout {
  
  private long userId;
  private DimmableImageView imageView;
  private TextView letterView;
  private TextView nameView;
  private TextView subView;
  
  private View presenceView;
  
  Animation fadeOutAnimation;
  Animation slideInAnimation;
  LinearLayout featuredFriendLayout;  
  
  public EntryFeaturedFriend(Context context) {
    super(context);
    init(context);
  }

  public EntryFeaturedFriend(Context context, AttributeSet att){
    super(context, att);
    init(context);
  }
  
  public EntryFeaturedFriend(Context context, AttributeSet att, int defStyle){
    super(context, att);
    init(context);
  }
  
  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with this view as the root attaches the layout's children to it, so the lookups
    // below search those new children.
    View v = inflater.inflate(R.layout.create_section_entry_featured_friend, this);
    
    featuredFriendLayout = ((LinearLayout) v.findViewById(R.id.linearlayout_create_featured_friend));
    imageView = ((DimmableImageView) v.findViewById(R.id.imageview_featured_friend));
    letterView = ((TextView) v.findViewById(R.id.textview_featured_friend_letter));
    nameView = ((TextView) v.findViewById(R.id.textview_featured_friend_name));
    subView = ((TextView) v.findViewById(R.id.textview_featured_friend_sub));
    
    presenceView = (ImageView) v.findViewById(R.id.imageview_presence);
    
    // The entry stays hidden until setFriend receives a positive id.
    featuredFriendLayout.setVisibility(View.INVISIBLE);
    
    fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_out_quick);
    slideInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in_quick);
  }

  /**
   * Clicks go to the avatar image only, not to the whole entry.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    this.imageView.setOnClickListener(listener);
  }
  
  private void hidePresence() {
    presenceView.setVisibility(View.INVISIBLE);
  }
  
  public long getUserId() {
    return userId;
  }
  
  public void setFriend(long userId) {
    this.userId = userId;
    // The id is stored under R.id.tag_opponent_id on the image view, which is the same view that
    // receives the click listener.
    this.imageView.setTag(R.id.tag_opponent_id, userId);
    // An id of zero or below hides the entry and turns off touch dimming.
    if (userId > 0) {
      featuredFriendLayout.setVisibility(View.VISIBLE);
    } else {
      featuredFriendLayout.setVisibility(View.INVISIBLE);
    }
    this.imageView.setShouldDimOnTouch(userId > 0);
    
    // A GameException from the user manager is swallowed: the visibility and tag set above remain,
    // and the later steps in this block are skipped.
    try {
      User user = Words2Application.getInstance().getUserManager().getUser(userId);

      if (Words2Application.getInstance().getUserManager().isUserOnline(userId)) {
        this.subView.setText(R.string.featured_friends_online);
        this.presenceView.setVisibility(View.VISIBLE);
      } else if (Words2Application.getInstance().getUserManager().isUserOnline(userId)) {
        this.subView.setText(R.string.featured_friends_recently_online);
        hidePresence();
      } else {
        this.subView.setText("");
        hidePresence();
      }

      this.nameView.setText(user.getShortDisplayName());
      
      // The loader gets the picture URL, the default icon, and the letter view with the user's
      // tile letter.
      AvatarImageLoader loader = new AvatarImageLoader(user.getProfilePictureURL(), 
          this.imageView, R.drawable.icon_default_45, this.letterView, user.getTileDisplayLetter());
      loader.load();
      this.requestLayout();
      this.invalidate();
    } catch (GameException e) {
      
    }
  }
}
