/*
 * Lays out four EntryFeaturedFriend views side by side and shows a window of four friend ids from
 * a list. init picks the tablet or phone layout, then creates the entries with equal widths.
 * setOnClickListener passes one listener to every entry's avatar. setFeaturedFriends fades each
 * entry out; once its fade ends, it either loads the friend for that slot and slides the entry
 * back in, or leaves the entry hidden.
 */
package com.meldelix.words2.ui.main.creategame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.MeasuredLinearLayout;
import com.meldelix.wwf2.free.AnimationListenerAdapter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionFeaturedFriends extends MeasuredLinearLayout {
  private EntryFeaturedFriend[] friendEntries = new EntryFeaturedFriend[4];
  /**
   * Maps a friend id to its 1-based slot and is filled by setFeaturedFriends.
   */
  Map<Long, Integer> friendPositions = null;
  private LinearLayout container;

  public SectionFeaturedFriends(Context context) {
    super(context);
    init(context);
  }

  public SectionFeaturedFriends(Context context, AttributeSet att) {
    super(context, att);
    init(context);
  }

  public SectionFeaturedFriends(Context context, AttributeSet att, int defStyle) {
    super(context, att);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);

    if (Words2Application.getInstance().isTablet) {
    	container = (LinearLayout) inflater.inflate(R.layout.create_section_featured_friends_tablet, this)
          .findViewById(R.id.linearlayout_create_featured_friends_tablet);
    } else {
    	container = (LinearLayout) inflater.inflate(R.layout.create_section_featured_friends, this)
          .findViewById(R.id.linearlayout_create_featured_friends);
    }
    
    friendPositions = new HashMap<Long, Integer>();

    for (int i = 0; i < friendEntries.length; i++) {
      friendEntries[i] = new EntryFeaturedFriend(getContext());
      // Zero width with a weight of 0.25 splits the container's width evenly between the four
      // entries.
      container.addView(friendEntries[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
    }
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    for (int i = 0; i < 4; i++) {
      friendEntries[i].setOnClickListener(listener);
    }
  }

  /**
   * Slot i shows friends[i + shownFriendIndex]. With six friends and shownFriendIndex 4, slots 0
   * and 1 get friends 4 and 5, and slots 2 and 3 are faded out and hidden.
   */
  public void setFeaturedFriends(final List<Long> friends, int shownFriendIndex) {
    for (int i = 0; i < 4; i++) {
      final int index = i + shownFriendIndex;
      if (index < friends.size()) {
        friendPositions.put(friends.get(index), i + 1);

        final EntryFeaturedFriend entry = friendEntries[i];
        final long friendId = friends.get(index);
        // This listener replaces the entry's previous one, so setFriend runs only after this
        // fade-out ends, and then the slide-in starts.
        entry.fadeOutAnimation.setAnimationListener(new AnimationListenerAdapter() {
          @Override
          public final void onAnimationEnd(Animation animation) {
            entry.setFriend(friendId);
            entry.startAnimation(entry.slideInAnimation);
          }
        });
        entry.startAnimation(entry.fadeOutAnimation);
      } else {
        final EntryFeaturedFriend entry = friendEntries[i];
        entry.fadeOutAnimation.setAnimationListener(new AnimationListenerAdapter() {
          @Override
          public final void onAnimationEnd(Animation animation) {
            entry.featuredFriendLayout.setVisibility(INVISIBLE);
          }
        });
        entry.startAnimation(entry.fadeOutAnimation);
      }
    }
    this.requestLayout();
    this.invalidate();
  }
}
