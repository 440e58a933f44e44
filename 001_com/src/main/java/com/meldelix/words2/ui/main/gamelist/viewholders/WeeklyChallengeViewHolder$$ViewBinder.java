/*
 * Binds the five views of a WeeklyChallengeViewHolder (icon, title, subtitle, time-remaining text
 * and progress bar) after the parent binder has bound the ClickableViewHolder views. unbind runs
 * the parent's unbind and then nulls all five fields, so the holder keeps no view references
 * afterward.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork$Finder;

import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBar;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeViewHolder$$ViewBinder<T extends WeeklyChallengeViewHolder> extends ClickableViewHolder$$ViewBinder<T> {

  @Override public void bind(final ButterFork$Finder finder,
      final T target,
      Object source) {
    super.bind(finder, target, source);

    View view;

    view = finder.findRequiredView(source, R.id.imageview_weekly_challenge_icon, "field 'mIconImageView'");
    // Every lookup here is a required view, so the layout must contain all five ids. castView
    // returns the field's declared type, here ImageView.
    target.mIconImageView = finder.castView(view, R.id.imageview_weekly_challenge_icon, "field 'mIconImageView'");

    view = finder.findRequiredView(source, R.id.textview_weekly_challenge_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.textview_weekly_challenge_title, "field 'mTitleTextView'");

    view = finder.findRequiredView(source, R.id.textview_weekly_challenge_sub, "field 'mSubtitleTextView'");
    target.mSubtitleTextView = finder.castView(view, R.id.textview_weekly_challenge_sub, "field 'mSubtitleTextView'");

    view = finder.findRequiredView(source, R.id.textview_weekly_challenge_time_remaining, "field 'mTimeRemainingTextView'");
    target.mTimeRemainingTextView = finder.castView(view, R.id.textview_weekly_challenge_time_remaining, "field 'mTimeRemainingTextView'");

    view = finder.findRequiredView(source, R.id.progressbar_weekly_challenge, "field 'mProgressBar'");
    // The progress bar is cast to the custom WeeklyChallengeProgressBar type rather than a
    // platform widget.
    target.mProgressBar = finder.castView(view, R.id.progressbar_weekly_challenge, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // WeeklyChallengeViewHolder$1 checks mIconImageView for null before using it, so an image load
    // that finishes after this unbind leaves the holder untouched.
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mTimeRemainingTextView = null;
    target.mProgressBar = null;
  }
}
