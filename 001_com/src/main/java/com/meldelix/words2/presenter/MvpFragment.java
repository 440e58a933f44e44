/*
 * Base fragment that relays its lifecycle to an injected presenter. Start, resume, pause, enter,
 * leave and destroy each call the superclass first and then the presenter method of the same name.
 * It also keeps its own CompositeSubscription, separate from the presenter's. That composite is
 * cleared in onDestroy after the presenter is destroyed and released.
 */
package com.meldelix.words2.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wwf3.common.Words2UXBaseFragment;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class MvpFragment<Presenter extends FragmentPresenter> extends Words2UXBaseFragment implements FragmentView {
    @Inject
    public Presenter presenter;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    @Nullable
    public abstract View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle);

    public void registerSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    public void unregisterSubscription(Subscription subscription) {
        this.subscriptions.remove(subscription);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Enter and leave tolerate a null presenter, as happens before injection or after
        // onDestroy clears the field. Start, resume and pause dereference the presenter directly,
        // so it must be set when they run.
        if (this.presenter != null) {
            this.presenter.onLeaveFragment();
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if (this.presenter != null) {
            this.presenter.onEnterFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
        this.presenter = null;
        this.subscriptions.unsubscribe();
    }
}
