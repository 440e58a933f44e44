/*
 * Reports the lifecycle of one RecyclerView item's add animation back to its DefaultItemAnimator.
 * Start and end go through dispatchAddStarting and dispatchAddFinished, and a cancel only puts the
 * view's opacity back.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Listens to the add animation of a RecyclerView item.
 */
public class DefaultItemAddAnimatorListener extends AnimatorListenerAdapter {

    public final DefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator viewPropertyAnimator;


    public DefaultItemAddAnimatorListener(DefaultItemAnimator animator, RecyclerView.ViewHolder holder, View itemView, ViewPropertyAnimator viewPropertyAnimator){
        super();
        this.animator = animator;
        this.holder = holder;
        this.itemView = itemView;
        this.viewPropertyAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchAddStarting(this.holder);
    }

    /**
     * Alpha goes back to fully opaque so a half-faded item stays visible. Android still calls
     * onAnimationEnd after a cancel, and that method does the bookkeeping.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        itemView.setAlpha(1.0F);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener is cleared first so it doesn't fire again when the same
        // ViewPropertyAnimator is reused for a later animation on this view.
        viewPropertyAnimator.setListener(null);
        this.animator.dispatchAddFinished(this.holder);
        this.animator.i.remove(this.holder);
        this.animator.c();
    }
}
