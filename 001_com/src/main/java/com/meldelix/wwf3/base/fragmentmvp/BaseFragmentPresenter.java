/*
 * Base presenter that holds its fragment view and a set of Rx subscriptions, and tracks whether
 * the fragment is shown. paused starts true, becomes false on onEnterFragment and true again on
 * onLeaveFragment. onDestroy drops the view, so getActivity then returns null, and it unsubscribes
 * everything added through registerSubscription.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import android.app.Activity;

import androidx.annotation.CallSuper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentPresenter<View extends FragmentView> implements FragmentPresenter
{
    public View view;
    public final CompositeSubscription subscriptions;
    public boolean paused = true;

    public BaseFragmentPresenter(View view)
    {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @CallSuper
    @Override
    public void onDestroy()
    {
        this.view = null;
        // An unsubscribed CompositeSubscription unsubscribes anything added afterwards
        // immediately, so subscriptions registered after destroy are cancelled right away.
        this.subscriptions.unsubscribe();
    }

    @Override
    public Activity getActivity()
    {
        return (this.view == null) ? null : this.view.getActivity();
    }

    @CallSuper
    @Override
    public void onEnterFragment()
    {
        paused = false;
    }

    @CallSuper
    @Override
    public void onLeaveFragment()
    {
        paused = true;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public boolean isVisible()
    {
        return !paused;
    }

    public void registerSubscription(Subscription subscription)
    {
        this.subscriptions.add(subscription);
    }

    public void unregisterSubscription(Subscription subscription)
    {
        this.subscriptions.remove(subscription);
    }
}
