/*
 * Shows the create-game screen as a vertical RecyclerView whose rows come from presenters handed
 * over through setRecyclerViewPresenters. onCreateView follows a fixed order: it inflates and
 * binds the layout, then builds the adapter with its own lifecycle relay, then injects
 * dependencies through the fragment component, and only then feeds the fragment's relay into the
 * adapter's relay. The presenter pauses and resumes row work through the adapter methods. It also
 * asks for bottom padding when a banner ad starts, and on phones the root view is pushed down by
 * the header offset.
 */
package com.meldelix.words2.ui.main.creategame;


import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class NewCreateFragment extends MvpFragment<CreateGameViewPresenter> implements NewCreateGameView
{
    @BindView(R.id.create_fragment_root) protected View mRootView;
    @BindView(R.id.create_recycler_view) protected RecyclerView mRecyclerView;

    /**
     * Null until onCreateView runs. setRecyclerViewPresenters checks for that, but
     * pauseAdapterActions and startAdapterActions call it directly.
     */
    private RecyclerViewAdapter adapter;

    /**
     * Assigned by the component's injector inside onCreateView, so isTablet and shouldShowAds can
     * only be asked after that call.
     */
    @Inject Words2Application application;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_new_create, container, false);

        ButterKnife.bind(this, rootView);

        // Tells RecyclerView that adapter changes do not alter its own size, so item changes need
        // no re-measure of the list itself.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter exists before injection, whose presenter may already start its actions; it
        // hears the fragment's lifecycle through its own relay, which the injected one feeds below.
        ViewLifecycleRelay adapterLifecycleRelay = new ViewLifecycleRelay();
        adapter = new RecyclerViewAdapter(new ViewLifecycleListener(adapterLifecycleRelay));
        mRecyclerView.setAdapter(adapter);

        // Turning off change animations stops the default fade when a row is rebound in place; the
        // type check covers animators that are not SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator)
        {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Inject Dependencies
        Words2Application.getInstance()
                .getFragmentDxHelper()
                .provideCreateGameFragmentDxComponent(this)
                .inject(this);
        // This subscription has to come after inject, because mViewLifecycleRelay is one of the
        // members the injector sets.
        mViewLifecycleRelay.observeLifecycle().subscribe(adapterLifecycleRelay::sendLifecycleChange);

        if (!application.isTablet())
        {
            // Adds the application's header offset to the top padding the layout declares; tablets
            // keep the layout's padding unchanged.
            mRootView.setPadding(
                    mRootView.getPaddingLeft(),
                    (mRootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight()),
                    mRootView.getPaddingRight(),
                    mRootView.getPaddingBottom());
        }

        return rootView;
    }

    @Override
    public void onBannerAdStarted()
    {
        // A banner start that arrives before the view is bound finds mRecyclerView null and is
        // ignored.
        if (mRecyclerView != null && application.shouldShowAds())
        {
            // Replaces all four paddings, zeroing left, top and right; the pixel dimension is
            // truncated to int for the bottom.
            mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    @Override
    public void animateHelpIn()
    {
    }

    @Override
    public void pauseAdapterActions()
    {
        adapter.onViewPaused();
    }

    @Override
    public void startAdapterActions()
    {
        adapter.onViewActive();
    }

    @Override
    public void cancelHelpAnimation()
    {
    }

    /**
     * This fragment has no header of its own, so there is nothing to show or hide.
     */
    @Override
    public void setHeaderVisibility(boolean visible)
    {
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters)
    {
        // Presenters that arrive before the adapter exists are dropped, not queued.
        if (adapter != null)
        {
            adapter.setPresenters(presenters);
        }
    }

    public void setTabletRailBackgroundColor()
    {
        // Needs mRootView bound, so it must run after onCreateView.
        UIUtils.setBackground(mRootView, getResources().getDrawable(R.drawable.bg_sub_screens));
    }
}
