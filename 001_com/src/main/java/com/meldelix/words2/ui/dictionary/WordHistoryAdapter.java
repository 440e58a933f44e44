/*
 * Renders each WordHistoryEntry as a list row and reuses inflated rows through a holder stored in
 * each row's tag. getView picks the entry for the position and shows the avatar divider for the
 * last word of a turn. It shows avatar and score only for entries with a nonzero score. bindAvatar
 * loads the avatar from the entry's user; when that user has no profile yet, it starts a profile
 * fetch whose result is stored on the user and triggers a second bind. The list is the one passed
 * in, so the owner fills it and calls notifyDataSetChanged.
 */
package com.meldelix.words2.ui.dictionary;


import com.meldelix.words2.dictionary.ui.WordHistoryEntry;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class WordHistoryAdapter extends ArrayAdapter<WordHistoryEntry>
{
    int layoutResId;
    Context context;
    /**
     * Same list handed to the ArrayAdapter superclass; getView reads it directly, so changes made
     * by the owner show after notifyDataSetChanged.
     */
    ArrayList<WordHistoryEntry> entries;

    private WordHistoryFragment.WordHistoryFragmentListener listener;

    public WordHistoryAdapter(Context context, int layoutResourceId, ArrayList<WordHistoryEntry> entr, WordHistoryFragment.WordHistoryFragmentListener listen)
    {
        super(context, layoutResourceId, entr);
        layoutResId = layoutResourceId;
        this.context = context;
        entries = entr;

        listener = listen;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        // A fresh row has its subviews looked up once and cached in its tag; a recycled row reads
        // them back, so every row handed in must come from this adapter's layout.
        View row = convertView;
        WordHistoryViewHolder holder;
        if (row==null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, parent, false);
            holder = new WordHistoryViewHolder();
            holder.backgroundCell = row.findViewById(R.id.background_cell);
            holder.avatarDivider = row.findViewById(R.id.wordhistory_item_avatar_divider);
            holder.avatarView = (AvatarView)row.findViewById(R.id.avatarview);
            holder.wordText = (TextView)row.findViewById(R.id.textview_history_word);
            holder.scoreText = (TextView)row.findViewById(R.id.textview_history_score);
            row.setTag(holder);
        }
        else
        {
            holder = (WordHistoryViewHolder)row.getTag();
        }

        // A position past the list's end returns the row unchanged, with whatever content it was
        // inflated or last bound with.
        if (position < entries.size())
        {
            WordHistoryEntry entry = entries.get(position);
            // A resource id of 0 removes the cell background on tablets.
            if (Words2Application.getInstance().isTablet()) holder.backgroundCell.setBackgroundResource(0);
            if (entry.isLastWord()) holder.avatarDivider.setVisibility(View.VISIBLE);
            else holder.avatarDivider.setVisibility(View.GONE);

            // An entry whose score was never set keeps 0 and hides the avatar with INVISIBLE
            // rather than GONE, so its space stays and the word column lines up with scored rows.
            if (entry.getScore() == 0)
            {
                holder.avatarView.setVisibility(View.INVISIBLE);
            }
            else
            {
                // The tag holds the user's id as a Long, or null when the entry has no user.
                holder.avatarView.setTag(entry.getUser() == null ? null : Long.valueOf(entry.getUser().getUserId()));
                holder.avatarView.setVisibility(View.VISIBLE);
                bindAvatar(entry.getUser(), holder);
            }

            holder.wordText.setText(entry.getWord());

            // Example: a score of 12 shows "12"; a score of 0 or -3 hides the text with GONE,
            // though -3 still showed the avatar above.
            if (entry.getScore() == 0)
            {
                holder.scoreText.setVisibility(View.GONE);
            }
            else if (entry.getScore() < 0)
            {
                holder.scoreText.setVisibility(View.GONE);
            }
            else
            {
                holder.scoreText.setVisibility(View.VISIBLE);
                holder.scoreText.setText(String.valueOf(entry.getScore()));
            }
        }

        return row;
    }

    /**
     * Loads the avatar at once from the user's picture URL and tile letter. If the profile is
     * missing, it also requests it: the callback scans the returned profiles for one whose zid,
     * parsed as a long, equals the user's account id, stores it on the user and binds again. The
     * holder is captured when the fetch starts, so the rebind targets whatever row that holder
     * serves when the result arrives. A failed fetch leaves the first avatar in place.
     */
    final void bindAvatar(final User user, final WordHistoryViewHolder holder) {
        if (user.getProfile() == null) {
            // Fetch the missing profile and rebind once it arrives
            Utils.fetchProfile(user, false, new ProfileFetchAsyncTask.IProfileDataConsumer() {
                @Override
                public void onProfileUpdate(List<Profile> data)
                {
                    final int size = data.size();
                    for (int i = 0; i < size; i++)
                    {
                        final Profile thisP = data.get(i);
                        if (Long.parseLong(thisP.getZid()) == user.getMeldelixAccountId())
                        {
                            user.setProfile(thisP);
                            bindAvatar(user, holder);
                        }
                    }
                }

                @Override
                public void onProfileUpdateFailed(Throwable throwable) {
                }
            });
        }
        AvatarViewData data = AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .letterText(user.getTileDisplayLetter())
                .build();
        holder.avatarView.loadAvatar(data);

    }

    /**
     * The subviews of one recycled row, kept in the row's tag.
     */
    static final class WordHistoryViewHolder {
        View backgroundCell;
        View avatarDivider;
        AvatarView avatarView;
        TextView wordText;
        TextView scoreText;
    }
}
