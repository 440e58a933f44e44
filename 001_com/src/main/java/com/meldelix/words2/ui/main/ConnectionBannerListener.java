/*
 * Shows or hides the no-connection banner in Words2UXActivity as connectivity changes: a
 * disconnect expands it and a reconnect shrinks it. Both paths go through doAnimation, which makes
 * the banner visible, starts the expand or shrink animation and leaves the final GONE state to
 * BannerAnimationListener. A disconnect while the shared static Words2UXActivity.defaultIndex is
 * zero or less first measures the banner and stores its height there.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldelix.words2.managers.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.wwf2.free.R;

final class ConnectionBannerListener implements Words2ConnectivityManager$ConnectionChangedListener {
    final Words2UXActivity activity;

    ConnectionBannerListener(Words2UXActivity activity) {
        this.activity = activity;
    }

    /**
     * z true means show; the method returns early when the banner is already in the requested
     * state, e.g. a show while VISIBLE or a hide while GONE.
     */
    public final void doAnimation(boolean z) {
        if ((z && this.activity.noConnectionBanner.getVisibility() == 0) || (!z && this.activity.noConnectionBanner.getVisibility() == 8)) {
            return;
        }
        // The banner is made visible even when hiding, so the shrink animation can be seen; the
        // end listener sets GONE afterwards.
        this.activity.noConnectionBanner.setVisibility(0);
        // On a tablet with the game showing, the chat button stays unclickable until a hide
        // animation finishes.
        if (this.activity.tabletSidePager != null && this.activity.gameFragment != null && this.activity.gameFragment.isVisible()) {
            Words2UXActivity.access$6400(this.activity);
            this.activity.tabletChatButton.setClickable(false);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.app, z ? R.anim.expand : R.anim.shrink);
        loadAnimation.setAnimationListener(new BannerAnimationListener(this, z));
        this.activity.noConnectionBanner.startAnimation(loadAnimation);
    }

    @Override // com.meldelix.words2.managers.Words2ConnectivityManager.ConnectionChangedListener
    public final void onDisconnected() {
        // Measure the banner once while visible to cache its height
        if (Words2UXActivity.defaultIndex <= 0) {
            int visibility = this.activity.noConnectionBanner.getVisibility();
            if (visibility != 0) {
                this.activity.noConnectionBanner.setVisibility(0);
                if (this.activity.tabletSidePager != null && this.activity.gameFragment != null && this.activity.gameFragment.isVisible()) {
                    Words2UXActivity.access$6400(this.activity);
                    this.activity.tabletChatButton.setClickable(false);
                }
            }
            // Both specs have size 0 in UNSPECIFIED mode, so the banner reports its natural
            // height.
            this.activity.noConnectionBanner.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            Words2UXActivity.defaultIndex = this.activity.noConnectionBanner.getMeasuredHeight();
            // Puts back the visibility the banner had before it was measured.
            if (visibility != 0) {
                this.activity.noConnectionBanner.setVisibility(visibility);
                if (this.activity.tabletSubHeader != null) {
                    this.activity.tabletChatButton.setClickable(true);
                }
            }
        }
        doAnimation(true);
    }

    @Override // com.meldelix.words2.managers.Words2ConnectivityManager.ConnectionChangedListener
    public final void onConnected() {
        doAnimation(false);
    }
}
