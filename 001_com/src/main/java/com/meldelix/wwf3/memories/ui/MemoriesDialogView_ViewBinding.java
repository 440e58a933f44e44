/*
 * Wires the memories dialog's layout into the fields of MemoriesDialogView and sends taps on its
 * two call-to-action views to the target's click handlers. The constructor looks up every view
 * once on the UI thread. It keeps the two clickable views so that unbind can detach their
 * listeners later. Unbind may run only once, and afterwards all of the target's bound view fields
 * are null.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

public class MemoriesDialogView_ViewBinding implements Unbinder {
  private MemoriesDialogView target;

  /**
   * Kept only so that unbind can remove the listener, because unbind clears the target's own field
   * for this view first.
   */
  private View ctaView;

  private View secondaryCtaView;

  @UiThread
  public MemoriesDialogView_ViewBinding(MemoriesDialogView target) {
    // Looks views up from the target window's decor view, so the dialog's content must already be
    // in that window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemoriesDialogView_ViewBinding(final MemoriesDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mCurrentUserPolaroidView = Utils.findRequiredViewAsType(source, R.id.current_user_polaroid, "field 'mCurrentUserPolaroidView'", MemoriesPolaroidView.class);
    target.mOpponentPolaroidView = Utils.findRequiredViewAsType(source, R.id.opponent_polaroid, "field 'mOpponentPolaroidView'", MemoriesPolaroidView.class);
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", MemoriesBadgeView.class);
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogoImage'", ImageView.class);
    target.mLogoImageContainer = Utils.findRequiredViewAsType(source, R.id.logo_container, "field 'mLogoImageContainer'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCopy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'mCopy'", TextView.class);
    // Looked up as a plain View first, so that one reference serves the typed field, the listener
    // and the unbind cleanup.
    view = Utils.findRequiredView(source, R.id.cta, "field 'mCtaContainer' and method 'onCTAClicked'");
    target.mCtaContainer = Utils.castView(view, R.id.cta, "field 'mCtaContainer'", RelativeLayout.class);
    ctaView = view;
    // The debouncing listener ignores further taps that arrive right after one it accepted, so a
    // quick double tap calls onCTAClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTAClicked();
      }
    });
    target.mCtaText = Utils.findRequiredViewAsType(source, R.id.cta_text, "field 'mCtaText'", TextView.class);
    target.mCtaProgressView = Utils.findRequiredViewAsType(source, R.id.cta_progress_view, "field 'mCtaProgressView'", Words2ProgressView.class);
    view = Utils.findRequiredView(source, R.id.secondary_cta, "field 'mSecondaryCta' and method 'onSecondaryCTAClicked'");
    target.mSecondaryCta = Utils.castView(view, R.id.secondary_cta, "field 'mSecondaryCta'", TextView.class);
    secondaryCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryCTAClicked();
      }
    });
    target.mStars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'mStars'", LottieAnimationView.class);
    target.mFireworks = Utils.findRequiredViewAsType(source, R.id.fireworks, "field 'mFireworks'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoriesDialogView target = this.target;
    // A second unbind fails with an error instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mCurrentUserPolaroidView = null;
    target.mOpponentPolaroidView = null;
    target.mBadgeView = null;
    target.mLogoImage = null;
    target.mLogoImageContainer = null;
    target.mTitle = null;
    target.mCopy = null;
    target.mCtaContainer = null;
    target.mCtaText = null;
    target.mCtaProgressView = null;
    target.mSecondaryCta = null;
    target.mStars = null;
    target.mFireworks = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the dialog reachable.
    ctaView.setOnClickListener(null);
    ctaView = null;
    secondaryCtaView.setOnClickListener(null);
    secondaryCtaView = null;
  }
}
