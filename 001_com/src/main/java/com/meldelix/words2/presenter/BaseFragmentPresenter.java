/*
 * Base presenter that tracks whether its fragment's view is active and owns the Rx subscriptions
 * tied to that view. The lifecycle callbacks fold into two hooks. onResume and onEnterFragment
 * clear the paused flag and call onViewBecameActive, while onPause and onLeaveFragment set it and
 * call onViewPaused, so subclasses override the hooks rather than each callback. onDestroy drops
 * the view and unsubscribes everything registered.
 */
package com.meldelix.words2.presenter;

import android.app.Activity;
import android.support.annotation.CallSuper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentPresenter<View extends FragmentView> implements FragmentPresenter {
    protected final CompositeSubscription subscriptions;
    public boolean paused;
    public View view;

    public BaseFragmentPresenter(View view) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    protected void registerSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    protected void unregisterSubscription(Subscription subscription) {
        // In RxJava 1, removing a subscription from a CompositeSubscription also unsubscribes it.
        this.subscriptions.remove(subscription);
    }

    @CallSuper
    public void onViewBecameActive() {
    }

    @CallSuper
    public void onViewPaused() {
    }

    @Override
    @CallSuper
    public void onStart() {
    }

    @Override
    @CallSuper
    public void onResume() {
        this.paused = false;
        onViewBecameActive();
    }

    @Override
    @CallSuper
    public void onEnterFragment() {
        this.paused = false;
        onViewBecameActive();
    }

    @Override
    @CallSuper
    public void onPause() {
        this.paused = true;
        onViewPaused();
    }

    @Override
    @CallSuper
    public void onLeaveFragment() {
        this.paused = true;
        onViewPaused();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        this.view = null;
        // Once unsubscribed, the composite immediately unsubscribes anything added later, so
        // registrations made after onDestroy never stay live.
        this.subscriptions.unsubscribe();
    }

    @Override
    public Activity getActivity() {
        return this.view == null ? null : this.view.getActivity();
    }
}
