/*
 * Animation listener that keeps the loading overlay up while an animation runs. When the animation
 * ends, it hides the loading and progress views if they exist.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.utils.AnimUtils$SimpleAnimationListener;

final class ChatFragment$12 extends AnimUtils$SimpleAnimationListener {
    final ChatFragment fragment;

    ChatFragment$12(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // keepLoadingVisible stays true for the whole animation and is cleared only in
        // onAnimationEnd.
        this.fragment.keepLoadingVisible = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Each view is null-checked because either one may be absent by the time the animation
        // ends.
        if(this.fragment.loadingView != null) {
            this.fragment.loadingView.setVisibility(View.GONE);
        }

        if(this.fragment.progressView != null) {
            this.fragment.progressView.setVisibility(View.GONE);
        }

        this.fragment.keepLoadingVisible = false;
    }
}
