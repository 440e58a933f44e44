/*
 * Shows the profile info screen as a vertical grid list whose rows come from presenters that
 * YourInfoViewPresenter hands in. onCreateView inflates the layout, binds the list view, then
 * injects the adapter, span size and presenter. Injection builds the presenter, and its
 * constructor stores the offline presenter list here, so that list is ready for the loop at the
 * end of onCreateView. After that the presenter pushes each new row list through
 * setRecyclerViewPresenters.
 */
package com.meldelix.wwf3.myprofile.ui;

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

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class YourInfoFragment extends MvpFragment<YourInfoViewPresenter> {

    /**
     * Presenters shown while offline; the presenter's constructor sets this during injection, and
     * onCreateView reads it once.
     */
    protected List<RecyclerViewPresenter> offlineViewPresenters;

    @BindView(R.id.profile_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    @Named("main_recycler_view_adapter")
    RecyclerViewAdapter adapter;

    @Inject
    @Named("span_size")
    int spanSize;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_your_info_fragment, container, false);
        ButterKnife.bind(this, view);
        // Must run before spanSize, adapter or the offline list are read below, because until
        // injection they hold 0 or null.
        buildObjectGraph();

        mRecyclerView.setHasFixedSize(true);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, GridLayoutManager.VERTICAL, false);
        // Each row's width comes from its presenter: with spanSize 6, a presenter reporting 6
        // fills a whole row, and one reporting 3 shares the row with another of 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getPresenter(position).getSpanSize();
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // With change animations off, rows updated in place are redrawn without the change
        // animation when the presenter swaps in a rebuilt list.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Only the text header rows of the offline list are adjusted: their offline overlay is
        // turned off and they are widened to the full row.
        for (RecyclerViewPresenter presenter : getOfflineViewPresenters()) {
            if (presenter instanceof TextHeaderPresenter) {
                presenter.setShowOverlayWhenOffline(false);
                presenter.setSpanSize(spanSize);
            }
        }

        return view;
    }

    protected void buildObjectGraph() {
        W3ComponentProvider.get().newYourInfoComponent(new YourInfoViewPresenterDxModule(this)).inject(this);
    }

    /**
     * A call made before injection, while adapter is still null, is dropped, not queued.
     */
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    public void setOfflineViewPresenters(List<RecyclerViewPresenter> presenters) {
        this.offlineViewPresenters = presenters;
    }

    protected List<RecyclerViewPresenter> getOfflineViewPresenters() {
        return offlineViewPresenters;
    }
}
