/*
 * Binds the leaderboard row's views and click handlers after the superclass binding has run on the
 * same target and source. Required views throw if missing. The divider and share button are looked
 * up with findViewById and may stay null, and the share click is wired only when that view exists.
 * unbind nulls every field, detaches both listeners and drops the target.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class LeaderboardViewHolder_ViewBinding<T extends LeaderboardViewHolder> extends ClickableViewHolder_ViewBinding {
    private T target;

    /**
     * Kept only so unbind can detach the avatar's click listener.
     */
    private View avatarClickView;

    /**
     * Null when the layout has no share button, and unbind checks for that.
     */
    private View shareButtonView;

    @UiThread
    public LeaderboardViewHolder_ViewBinding(final T target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.mBadgeImageView = Utils.findRequiredViewAsType(source,
                R.id.imageview_badge, "field 'mBadgeImageView'",
                ImageView.class);
        target.mPositionTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_position, "field 'mPositionTextView'",
                TextView.class);
        // One lookup serves both the avatar field and its click handler, and castView then checks
        // the view's type.
        view = Utils.findRequiredView(source, R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
        target.mAvatarView = Utils.castView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        avatarClickView = view;
        // Debouncing drops rapid repeat taps before they reach onAvatarClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClicked();
            }
        });
        target.mNameTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_name, "field 'mNameTextView'",
                TextView.class);
        target.mStatusTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_status, "field 'mStatusTextView'",
                TextView.class);
        target.mScoreTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_score, "field 'mScoreTextView'",
                TextView.class);
        // findViewById returns null when the id is absent, and the holder's setupDividers checks
        // for that.
        target.mBottomRightDivider = source.findViewById(R.id.bottom_cell_separator_right);
        view = source.findViewById(R.id.imageview_share);
        target.mButtonSocialShare = Utils.castView(view, R.id.imageview_share, "field 'mButtonSocialShare'", ImageView.class);
        // The listener is attached only when the share view exists, which matches the Optional
        // click handler on the holder.
        if (view != null) {
            shareButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSocialShareClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), which throws if already unbound.
        T target = this.target;
        super.unbind();
        this.target = null;

            // These fields are cleared only after super.unbind() has returned, so an unbind on an
            // already cleared binding stops before this point.
            target.mBadgeImageView = null;
            target.mPositionTextView = null;
            target.mAvatarView = null;
            target.mNameTextView = null;
            target.mStatusTextView = null;
            target.mScoreTextView = null;
            target.mBottomRightDivider = null;
            target.mButtonSocialShare = null;

        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        // The share view may never have been found, so it is checked before its listener is
        // removed.
        if (this.shareButtonView != null) {
            this.shareButtonView.setOnClickListener(null);
            shareButtonView = null;
        }
    }
}
