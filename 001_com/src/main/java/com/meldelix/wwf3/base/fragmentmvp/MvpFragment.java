/*
 * Base fragment that drives an injected presenter from Android lifecycle callbacks and publishes
 * each state change through the injected relay. How visibility is decided depends on
 * lifecycleType. For VIEW_PAGER, onEnterFragment and onLeaveFragment switch the state, while for
 * ACTIVITY, onResume makes the fragment visible. In both cases onPause hides a visible fragment
 * and sets resumePending, so the next onResume shows it again. The relay must be injected before
 * the first state change, because setLifecycleState uses it directly.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class MvpFragment<Presenter extends FragmentPresenter> extends Words2UXBaseFragment implements FragmentView
{
    public enum LifecycleState
    {
        HIDDEN,
        VISIBLE,
        DESTROYED
    }

    public enum LifecycleType
    {
        VIEW_PAGER,
        ACTIVITY,
    }

    @Inject
    public Presenter presenter;
    @Inject public ViewLifecycleRelay viewLifecycleRelay;
    @Inject public ExceptionLogger mExceptionLogger;

    /**
     * Chosen in onAttach unless it was set earlier through setLifecycleType.
     */
    public LifecycleType lifecycleType;
    public LifecycleState lifecycleState;
    /**
     * Set in onAttach when not already visible; until then, onEnterFragment only marks
     * resumePending.
     */
    public boolean attached;
    /**
     * Makes the next onResume show the fragment and enter the presenter, whatever the lifecycle
     * type.
     */
    public boolean resumePending;
    public CompositeSubscription subscriptions;

    public MvpFragment()
    {
        lifecycleState = LifecycleState.HIDDEN;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Final, so every state change both updates the field and reaches relay subscribers. Logging
     * is skipped when no logger was injected.
     */
    public final void setLifecycleState(LifecycleState state)
    {
        lifecycleState = state;

        viewLifecycleRelay.sendLifecycleChange(state);
        if (mExceptionLogger != null)
        {
            mExceptionLogger.log(getClass().getSimpleName() + ".setLifecycleState " + lifecycleState);
        }
    }

    public boolean isActivityAliveAndNotFinishing()
    {
        Activity activity = getActivity();
        return (activity != null) && !activity.isFinishing();
    }

    public void setLifecycleType(LifecycleType lifecycleType)
    {
        this.lifecycleType = lifecycleType;
    }

    @Override
    @Nullable
    public abstract View onCreateView(LayoutInflater inflater,
                                      @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        if (lifecycleState != LifecycleState.VISIBLE)
        {
            attached = true;
        }

        // A fragment inside the activity type named here, on a non-tablet, gets VIEW_PAGER. On a
        // tablet, or in any other activity, it gets ACTIVITY.
        if (lifecycleType == null)
        {
            if (activity instanceof Words2UXActivity
                    && !W2ComponentProvider.get().provideIsTablet())
            {
                lifecycleType = LifecycleType.VIEW_PAGER;
            }
            else
            {
                lifecycleType = LifecycleType.ACTIVITY;
            }
        }
    }

    /**
     * The presenter is destroyed before it is nulled, and DESTROYED is published last, after the
     * presenter and subscriptions are gone.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
        subscriptions.unsubscribe();
        setLifecycleState(LifecycleState.DESTROYED);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();
        // Entering before attach is deferred: resumePending makes the next onResume perform the
        // visible transition.
        if (!attached)
        {
            resumePending = true;
        }
        else if (lifecycleType == LifecycleType.VIEW_PAGER)
        {
            setLifecycleState(LifecycleState.VISIBLE);
            if (presenter != null)
            {
                presenter.onEnterFragment();
            }
        }
    }

    @Override
    public void onLeaveFragment()
    {
        super.onLeaveFragment();
        if (lifecycleType == LifecycleType.VIEW_PAGER)
        {
            setLifecycleState(LifecycleState.HIDDEN);
            if (presenter != null)
            {
                presenter.onLeaveFragment();
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Only a visible fragment is hidden, so pausing a fragment that was never shown does not
        // call onLeaveFragment.
        if (lifecycleState == LifecycleState.VISIBLE)
        {
            setLifecycleState(LifecycleState.HIDDEN);
            presenter.onLeaveFragment();
            resumePending = true;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Example: a VIEW_PAGER fragment that was visible, then paused and resumed, becomes
        // visible again through resumePending, while one that was never entered stays hidden.
        if (lifecycleType == LifecycleType.ACTIVITY ||
                resumePending)
        {
            setLifecycleState(LifecycleState.VISIBLE);
            presenter.onEnterFragment();
            resumePending = false;
        }
    }

    public void registerSubscription(Subscription subscription)
    {
        subscriptions.add(subscription);
    }

    public void unregisterSubscription(Subscription subscription)
    {
        subscriptions.remove(subscription);
    }
}
