/*
 * Shows one leaderboard entry in a list row. bind copies position, score, an optional status, the
 * badge, name and avatar from a LeaderboardItem into views that the generated binder fills. Row
 * and avatar taps are handed back to that item. The avatar comes either from a local drawable
 * resource or from a url loaded by an AvatarImageLoader, and a letter is shown until the loaded
 * image replaces it. recycle resets that loader after the parent's recycle.
 */
package com.meldelix.words2.ui.main.leaderboard.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder;
import com.meldelix.wwf2.free.AvatarImageLoader;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.LeaderboardItem;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class LeaderboardViewHolder extends ClickableViewHolder {
    /**
     * The loader is created with the avatar width and height; the constructor sets its callback
     * and bind sets its url.
     */
    private AvatarImageLoader avatarLoader = new AvatarImageLoader(null, this.mAvatarImageView, R.drawable.icon_default_45, null, null, Dimens.AVATAR_WIDTH, Dimens.AVATAR_HEIGHT);
    @Bind({"imageview_badge"})
    protected ImageView mBadgeImageView;
    @Bind({"leaderboard_item_imageview_avatar"})
    protected DimmableImageView mAvatarImageView;
    @Bind({"textview_leaderboard_item_imageview_avatar_letter"})
    protected TextView mAvatarLetterTextView;
    @Bind({"textview_name"})
    protected TextView mNameTextView;
    @Bind({"textview_position"})
    protected TextView mPositionTextView;
    @Bind({"textview_score"})
    protected TextView mScoreTextView;
    @Bind({"textview_status"})
    protected TextView mStatusTextView;

    public LeaderboardViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.leaderboard_item_row);
        // The callback is attached before the first load, so a finished load can hide the letter
        // placeholder.
        this.avatarLoader.callback = new LeaderboardViewHolder$1(this);
        this.avatarLoader.load();
    }

    /**
     * Container and avatar taps are forwarded to the bound item, and both casts assume bind was
     * given a LeaderboardItem.
     */
    @Override
    public void onContainerClicked() {
        ((LeaderboardItem)this.item).onContainerTap();
    }

    @OnClick(value={"leaderboard_item_imageview_avatar"})
    protected void onAvatarClicked() {
        ((LeaderboardItem)this.item).onAvatarTap();
    }
    @Override
    public final void bind(Object object) {
        LeaderboardItem leaderboardItem = (LeaderboardItem)object;
        super.bind(leaderboardItem);
        this.mPositionTextView.setText(leaderboardItem.getPositionText());
        this.mScoreTextView.setText(leaderboardItem.getScoreText());
        // The status line is shown (0, View.VISIBLE) only when its text is not null or empty;
        // otherwise it is removed from layout (8, View.GONE).
        boolean bl = false;
        String string2 = leaderboardItem.getStatusText();
        if (!TextUtils.isEmpty(string2)) {
            bl = true;
        }
        TextView textView = this.mStatusTextView;
        int n = bl ? 0 : 8;
        textView.setVisibility(n);
        if (bl) {
            this.mStatusTextView.setText(string2);
        }
        // n is reused for the badge resource id. Any id above zero shows the badge, while zero or
        // less makes it invisible (4, View.INVISIBLE) and keeps its space in the row.
        if ((n = leaderboardItem.getBadgeResource()) > 0) {
            this.mBadgeImageView.setVisibility(0);
            this.mBadgeImageView.setBackgroundResource(n);
        } else {
            this.mBadgeImageView.setVisibility(4);
        }
        this.mNameTextView.setText(leaderboardItem.getName());
        this.mNameTextView.setTypeface(leaderboardItem.getNameTypeface());
        this.mAvatarImageView.setShouldDimOnTouch(leaderboardItem.shouldDimOnTouch());
        // A positive local avatar resource takes precedence over the url: the loader's url is
        // cleared and the loader reset before the resource is set, and the letter is hidden.
        if (leaderboardItem.getAvatarResource() > 0) {
            this.avatarLoader.url = null;
            this.avatarLoader.reset();
            this.mAvatarImageView.setImageResource(leaderboardItem.getAvatarResource());
            this.mAvatarLetterTextView.setVisibility(8);
        } else {
            // Without a resource, the letter stays visible as a placeholder until the loader's
            // callback hides it after the url image loads.
            this.mAvatarLetterTextView.setText(leaderboardItem.getAvatarLetter());
            this.mAvatarLetterTextView.setVisibility(0);
            this.avatarLoader.url = leaderboardItem.getAvatarUrl();
            this.avatarLoader.load();
        }
        this.mBaseContainer.setBackgroundResource(leaderboardItem.getBackgroundResource());
        // Padding is zeroed after the background is set, because setBackgroundResource can apply
        // the drawable's own padding.
        this.mBaseContainer.setPadding(0, 0, 0, 0);
    }



    @Override
    public final void recycle() {
        super.recycle();
        // Resets the avatar loader after the parent's recycle, so the reused row starts without
        // the previous avatar request.
        this.avatarLoader.reset();
    }

}
