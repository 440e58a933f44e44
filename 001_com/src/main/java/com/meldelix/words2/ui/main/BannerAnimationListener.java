/*
 * Animation callback for the connection banner: once a hide animation ends, it removes the banner
 * from layout and re-enables the tablet chat button that ConnectionBannerListener made unclickable
 * when the animation started.
 */
package com.meldelix.words2.ui.main;

import android.view.animation.Animation;

import com.meldelix.words2.utils.AnimUtils$SimpleAnimationListener;

final class BannerAnimationListener extends AnimUtils$SimpleAnimationListener {
    final ConnectionBannerListener owner;
    final boolean visible;

    BannerAnimationListener(ConnectionBannerListener owner, boolean z) {
        this.owner = owner;
        this.visible = z;
    }

    @Override // com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimationListener, android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Show animations need no cleanup here, because the banner was already made visible before
        // the animation started.
        if (!this.visible) {
            this.owner.activity.noConnectionBanner.setVisibility(8);
            if (this.owner.activity.tabletChatButton != null) {
                this.owner.activity.tabletChatButton.setClickable(true);
            }
        }
    }
}
