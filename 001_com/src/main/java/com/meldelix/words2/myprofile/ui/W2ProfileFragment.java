/*
 * Hosts the profile screen as one RecyclerView whose rows are RecyclerViewPresenters supplied
 * through the ProfileView callbacks. onCreateView inflates and binds the layout, then builds the
 * injection graph that provides the adapter and column count. It sets up a vertical grid in which
 * each row's presenter decides how many columns it spans. Lists arriving through
 * setRecyclerViewPresenters go straight to the adapter. Entering or leaving the fragment is
 * forwarded to the adapter as active or paused.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2ProfileFragment extends MvpFragment<ProfileViewPresenter> implements ProfileView {
    @Inject
    @Named("main_recycler_view_adapter")
    protected RecyclerViewAdapter adapter;

    @Inject
    @Named("span_size")
    protected int spanSize;

    /**
     * Stored and exposed only through getOfflineViewPresenters; nothing in this class displays
     * them.
     */
    protected List<RecyclerViewPresenter> offlineViewPresenters;

    @BindView(R.id.profile_recycler_view)
    protected RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.profile_fragment_new, container, false);
        // Fills mRecyclerView, which the setup below configures.
        ButterKnife.bind(this, rootView);
        Words2Application application = Words2Application.getInstance();

        // Must run before the layout manager and adapter are set up, because spanSize and adapter
        // are filled only by this injection.
        buildObjectGraph();

        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(),
                spanSize,
                GridLayoutManager.VERTICAL,
                false);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerViewPresenter presenter = adapter.getPresenter(position);
                return presenter.getSpanSize();
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Change animations are turned off, so an updated item is redrawn in place instead of
        // cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // On non-tablets the top padding is increased by the application's header offset height;
        // tablets keep the layout's padding.
        if (!application.isTablet()) {
            rootView.setPadding(rootView.getPaddingLeft(),
                    rootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(),
                    rootView.getPaddingRight(),
                    rootView.getPaddingBottom());
        }

        return rootView;
    }

    /**
     * Protected so a subclass can supply other modules or a different component. Both modules
     * receive this fragment.
     */
    protected void buildObjectGraph() {
        W2ComponentProvider.get().newProfileFragmentComponent(
                new ProfileViewDxModule(this),
                new W2ProfileViewPresenterDxModule(this))
                .inject(this);
    }

    @Override
    public void setRecyclerViewPresenters(final List<RecyclerViewPresenter> recyclerViewPresenters) {
        // If the adapter is still null, for example before injection, the list is not stored
        // anywhere and is lost.
        if (null != this.adapter) {
            this.adapter.setPresenters(recyclerViewPresenters);
        }
    }

    @Override
    public void onBannerAdStarted() {
        // The bottom padding is replaced, not added to, with the banner offset dimension. This
        // happens only when ads are enabled and the view exists.
        if ((null != this.mRecyclerView) && (Words2Application.getInstance().shouldShowAds())) {
            this.mRecyclerView.setPadding(this.mRecyclerView.getPaddingLeft(),
                    this.mRecyclerView.getPaddingTop(),
                    this.mRecyclerView.getPaddingRight(),
                    (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    @Override
    public void setOfflineViewPresenters(List<RecyclerViewPresenter> viewPresenters) {
        offlineViewPresenters = viewPresenters;
    }

    protected List<RecyclerViewPresenter> getOfflineViewPresenters() {
        return offlineViewPresenters;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        if (adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        if (adapter != null) {
            adapter.onViewPaused();
        }
    }
}
