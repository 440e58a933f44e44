/*
 * An ArrayAdapter whose rows show a word-history entry: the word, the score when positive, the
 * player avatar when the score is non-zero, and a divider on the entry marked as the last word.
 * Row views are recycled through a ViewHolder2 stored in each view's tag. When a user has no
 * profile yet, bindAvatar fetches it asynchronously and binds the avatar once it arrives.
 */
package com.meldelix.words2.dictionary.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class WordHistoryAdapter extends ArrayAdapter<WordHistoryEntry> {
  private final Context context;
  private final int layoutResource;
  /**
   * The same list handed to the superclass; getView reads entries from it directly.
   */
  private final List<WordHistoryEntry> entries;

  public WordHistoryAdapter(@NonNull Context context,
                            @LayoutRes int resource, List<WordHistoryEntry> listObjects) {
    super(context, resource, listObjects);
    this.context = context;
    this.layoutResource = resource;
    this.entries = listObjects;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    ViewHolder2 holder;
    // Only a fresh row is inflated and its child views looked up; a recycled row reuses the holder
    // stored in its tag.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(
          Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(layoutResource, parent, false);
      holder = new ViewHolder2();
      holder.backgroundView = convertView.findViewById(R.id.background_cell);
      holder.avatarDivider =  convertView.findViewById(R.id.wordhistory_item_avatar_divider);
      holder.avatarView = (AvatarView) convertView.findViewById(R.id.avatarview);
      holder.wordView = (TextView) convertView.findViewById(R.id.textview_history_word);
      holder.scoreView = (TextView) convertView.findViewById(R.id.textview_history_score);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder2) convertView.getTag();
    }
    // A position past the list's end leaves the row as it was and returns it unchanged.
    if (position < entries.size()) {
      WordHistoryEntry historyEntry = entries.get(position);
      // Tablets clear the row background resource.
      if (Words2Application.getInstance().isTablet()) {
        holder.backgroundView.setBackgroundResource(0);
      }
      if (historyEntry.isLastWord()) {
        holder.avatarDivider.setVisibility(View.VISIBLE);
      } else {
        holder.avatarDivider.setVisibility(View.GONE);
      }
      // A zero score hides the avatar with INVISIBLE, so the word keeps its place.
      if (historyEntry.getScore() == 0) {
        holder.avatarView.setVisibility(View.INVISIBLE);
      } else {
        // The avatar tag holds the user id or null; bindAvatar below runs only when there is a
        // user.
        holder.avatarView.setTag(historyEntry.getUser() == null ?
            null : historyEntry.getUser().getUserId());
        holder.avatarView.setVisibility(View.VISIBLE);
        if (historyEntry.getUser() != null) {
          bindAvatar(historyEntry.getUser(), holder.avatarView);
        }
      }
      holder.wordView.setText(historyEntry.getWord());
      // Only positive scores are shown: 12 shows "12", while 0 or -5 hide the score view, and -5
      // still shows the avatar.
      if (historyEntry.getScore() == 0) {
        holder.scoreView.setVisibility(View.GONE);
      } else if (historyEntry.getScore() < 0) {
        holder.scoreView.setVisibility(View.GONE);
      } else {
        holder.scoreView.setVisibility(View.VISIBLE);
        holder.scoreView.setText(String.valueOf(historyEntry.getScore()));
      }
    }
    return convertView;
  }

  /**
   * With a profile present it builds the avatar data from the user's id, picture URL and tile
   * letter. Without one it requests the profile and, for each returned profile whose zid parses to
   * the user's account id, stores it and calls itself again, which then takes the loading branch.
   * If no returned profile matches, no avatar is loaded.
   */
  private void bindAvatar(final User user, final AvatarView avatarView) {
    if (user.getProfile() == null) {
      Utils.fetchProfile(user, false, new SimpleProfileDataConsumer() {
        @Override
        public void onProfileUpdate(List<Profile> profileDataList) {
          for (Profile p : profileDataList) {
            if (Long.parseLong(p.getZid()) == user.getMeldelixAccountId()) {
              user.setProfile(p);
              bindAvatar(user, avatarView);
            }
          }
        }
      });
    } else {
      AvatarViewData avatarViewData = AvatarViewData.builder().userId(user.getUserId())
          .avatarUrl(user.getProfilePictureURL()).letterText(user.getTileDisplayLetter()).build();
      avatarView.loadAvatar(avatarViewData);
    }
  }

  /**
   * Child views of one row, cached in the row's tag so recycled rows skip the findViewById calls.
   */
  static final class ViewHolder2 {
    View backgroundView;
    View avatarDivider;
    AvatarView avatarView;
    TextView wordView;
    TextView scoreView;
  }
}
