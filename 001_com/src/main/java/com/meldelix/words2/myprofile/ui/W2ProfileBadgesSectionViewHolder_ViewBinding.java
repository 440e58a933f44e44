/*
 * Connects the badges holder's ButterKnife-annotated fields and click handlers to views found
 * under a source view, and disconnects them on unbind. The constructor looks up each required view
 * and fails at once if one is missing or of the wrong type. It attaches debounced click listeners
 * that call the holder's onLearnMoreButtonClicked and onBadgesClicked. The two listener views are
 * kept so unbind can detach them.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2ProfileBadgesSectionViewHolder_ViewBinding implements Unbinder {
  private W2ProfileBadgesSectionViewHolder target;

  private View learnMoreButtonView;

  private View recentBadgesContainerView;

  @UiThread
  public W2ProfileBadgesSectionViewHolder_ViewBinding(final W2ProfileBadgesSectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mBadgesContentStateView = Utils.findRequiredViewAsType(source, R.id.badges_content, "field 'mBadgesContentStateView'", ViewGroup.class);
    target.mSeeAllTextView = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'mSeeAllTextView'", TextView.class);
    target.mBadgeImageView1 = Utils.findRequiredViewAsType(source, R.id.badge_1_imageview, "field 'mBadgeImageView1'", ImageView.class);
    target.mBadgeImageView2 = Utils.findRequiredViewAsType(source, R.id.badge_2_imageview, "field 'mBadgeImageView2'", ImageView.class);
    target.mBadgeImageView3 = Utils.findRequiredViewAsType(source, R.id.badge_3_imageview, "field 'mBadgeImageView3'", ImageView.class);
    target.mBadgesNullStateView = Utils.findRequiredViewAsType(source, R.id.badges_null, "field 'mBadgesNullStateView'", ViewGroup.class);
    target.mBadgeNullStateImageView = Utils.findRequiredViewAsType(source, R.id.badge_imageview, "field 'mBadgeNullStateImageView'", ImageView.class);
    // The learn-more view is both a field and a click target. It is found once, cast to Button for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.learn_more_button, "field 'mLearnMoreButton' and method 'onLearnMoreButtonClicked'");
    target.mLearnMoreButton = Utils.castView(view, R.id.learn_more_button, "field 'mLearnMoreButton'", Button.class);
    learnMoreButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // produces one presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLearnMoreButtonClicked();
      }
    });
    // The container has no field, only a click handler, so its error description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.recent_badges_container, "method 'onBadgesClicked'");
    recentBadgesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBadgesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W2ProfileBadgesSectionViewHolder target = this.target;
    // Unbinding twice is an error: the first call clears target, and the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgesContentStateView = null;
    target.mSeeAllTextView = null;
    target.mBadgeImageView1 = null;
    target.mBadgeImageView2 = null;
    target.mBadgeImageView3 = null;
    target.mBadgesNullStateView = null;
    target.mBadgeNullStateImageView = null;
    target.mLearnMoreButton = null;

    // Removing the listeners stops these views from holding the holder through their click
    // callbacks.
    learnMoreButtonView.setOnClickListener(null);
    learnMoreButtonView = null;
    recentBadgesContainerView.setOnClickListener(null);
    recentBadgesContainerView = null;
  }
}
