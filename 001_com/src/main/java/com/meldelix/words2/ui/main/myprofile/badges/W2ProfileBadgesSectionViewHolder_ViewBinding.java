/*
 * Looks up each of the holder's view fields by ID in the inflated layout and attaches two click
 * listeners, and unbind undoes this. Every lookup is required, so a missing ID or a wrong view
 * type fails in the constructor with a message naming the field or method. The listeners are
 * ButterKnife debouncing listeners, so quick repeated taps collapse into one call. unbind works
 * once; a second call throws IllegalStateException because target has already been cleared.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2ProfileBadgesSectionViewHolder_ViewBinding<T extends W2ProfileBadgesSectionViewHolder> implements Unbinder {
  protected T target;

  private View learnMoreButtonView;

  private View recentBadgesContainerView;

  @UiThread
  public W2ProfileBadgesSectionViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBadgesContentStateView = Utils.findRequiredViewAsType(source, R.id.badges_content, "field 'mBadgesContentStateView'", ViewGroup.class);
    target.mSeeAllTextView = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'mSeeAllTextView'", TextView.class);
    target.mBadgeImageView1 = Utils.findRequiredViewAsType(source, R.id.badge_1_imageview, "field 'mBadgeImageView1'", ImageView.class);
    target.mBadgeImageView2 = Utils.findRequiredViewAsType(source, R.id.badge_2_imageview, "field 'mBadgeImageView2'", ImageView.class);
    target.mBadgeImageView3 = Utils.findRequiredViewAsType(source, R.id.badge_3_imageview, "field 'mBadgeImageView3'", ImageView.class);
    target.mBadgesNullStateView = Utils.findRequiredViewAsType(source, R.id.badges_null, "field 'mBadgesNullStateView'", ViewGroup.class);
    target.mBadgeNullStateImageView = Utils.findRequiredViewAsType(source, R.id.badge_imageview, "field 'mBadgeNullStateImageView'", ImageView.class);
    View view;
    // This view is both assigned to a holder field and given a click listener. It is also kept
    // here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.learn_more_button, "field 'mLearnMoreButton' and method 'onLearnMoreButtonClicked'");
    target.mLearnMoreButton = Utils.castView(view, R.id.learn_more_button, "field 'mLearnMoreButton'", Button.class);
    learnMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onLearnMoreButtonClicked();
      }
    });
    // The container has no field on the holder and is only a click target for onBadgesClicked.
    view = Utils.findRequiredView(source, R.id.recent_badges_container, "method 'onBadgesClicked'");
    recentBadgesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onBadgesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBadgesContentStateView = null;
    target.mSeeAllTextView = null;
    target.mBadgeImageView1 = null;
    target.mBadgeImageView2 = null;
    target.mBadgeImageView3 = null;
    target.mBadgesNullStateView = null;
    target.mBadgeNullStateImageView = null;
    target.mLearnMoreButton = null;

    // Removing the listeners stops the views from keeping references to the holder after
    // unbinding.
    learnMoreButtonView.setOnClickListener(null);
    learnMoreButtonView = null;
    recentBadgesContainerView.setOnClickListener(null);
    recentBadgesContainerView = null;

    this.target = null;
  }
}
