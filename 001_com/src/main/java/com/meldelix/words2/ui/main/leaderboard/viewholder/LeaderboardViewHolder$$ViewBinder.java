/*
 * Wires a leaderboard row's child views into the holder's fields and clears them again on unbind.
 * It first lets the clickable-holder binder bind its own fields. Each row-specific view is fetched
 * with findRequiredView by resource id and then narrowed with castView to the field's type. The
 * quoted field name is passed along as a description of what is being looked up.
 */
package com.meldelix.words2.ui.main.leaderboard.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork$Finder;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder$$ViewBinder;
import com.meldelix.wwf2.free.R;

public class LeaderboardViewHolder$$ViewBinder<T extends LeaderboardViewHolder> extends ClickableViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterFork$Finder finder, final T target, Object source) {
        // The parent bind runs first, so the inherited fields are set before the row-specific
        // ones.
        super.bind(finder, target, source);
        target.mBadgeImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageview_badge, "field 'mBadgeImageView'"), R.id.imageview_badge, "field 'mBadgeImageView'");
        target.mPositionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_position, "field 'mPositionTextView'"), R.id.textview_position, "field 'mPositionTextView'");
        // The avatar view is fetched once into a local because it is stored in a field and also
        // needs the click listener.
        View view = (View) finder.findRequiredView(source, R.id.leaderboard_item_imageview_avatar, "field 'mAvatarImageView' and method 'onAvatarClicked'");
        target.mAvatarImageView = (DimmableImageView) finder.castView(view, R.id.leaderboard_item_imageview_avatar, "field 'mAvatarImageView'");
        // The listener captures this binder and the target, so avatar taps reach that holder's
        // onAvatarClicked.
        view.setOnClickListener(new LeaderboardViewHolder$$ViewBinder$1(this, target));
        target.mAvatarLetterTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_leaderboard_item_imageview_avatar_letter, "field 'mAvatarLetterTextView'"), R.id.textview_leaderboard_item_imageview_avatar_letter, "field 'mAvatarLetterTextView'");
        target.mNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_name, "field 'mNameTextView'"), R.id.textview_name, "field 'mNameTextView'");
        target.mStatusTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_status, "field 'mStatusTextView'"), R.id.textview_status, "field 'mStatusTextView'");
        target.mScoreTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_score, "field 'mScoreTextView'"), R.id.textview_score, "field 'mScoreTextView'");
    }

    @Override
    public void unbind(T target) {
        // The parent unbind runs first, and then all seven row fields are nulled so the holder
        // keeps no references to the row views.
        super.unbind(target);
        target.mBadgeImageView = null;
        target.mPositionTextView = null;
        target.mAvatarImageView = null;
        target.mAvatarLetterTextView = null;
        target.mNameTextView = null;
        target.mStatusTextView = null;
        target.mScoreTextView = null;
    }
}
