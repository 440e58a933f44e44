/*
 * Renders one list cell that holds a nested horizontal RecyclerView, filled from the bound
 * presenter's cells. The constructor sets up the scrolling list. setViewLifecycleListener then
 * creates the inner adapter. bindPresenterData hands that adapter to the presenter and fills it.
 * The adapter is state shared between the holder and the presenter, so setViewLifecycleListener
 * has to run before bindPresenterData. Otherwise the presenter receives null and setPresenters is
 * called on a null adapter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ViewHolder;
import android.content.res.Resources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HorizontalCarouselViewHolder extends ViewHolder<HorizontalCarouselViewHolder.Presenter>
{
    /**
     * Carousel data source; on each bind it is handed the live adapter before its cells are set
     * into it.
     */
    public interface Presenter
    {
        List<RecyclerViewPresenter> getCells();
        void setCarouselAdapter(RecyclerViewAdapter adapter);
    }
    @BindView(R.id.carousel_recycler_view)
    protected RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;

    private RecyclerViewAdapter mRecyclerViewAdapter;

    public HorizontalCarouselViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.cell_horizontal_carousel);

        // mRecyclerView is used right after super, so the base constructor must already have
        // inflated the layout and bound this view.
        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            DefaultItemAnimator defaultAnimator = (DefaultItemAnimator) itemAnimator;
            // With change animations off, an updated carousel item redraws in place instead of
            // cross-fading.
            defaultAnimator.setSupportsChangeAnimations(false);
        }

        // Resources.getSystem() reads the whole display's metrics, so the list is at least as wide
        // as the screen in pixels, e.g. 1080 on a display 1080 pixels wide.
        int screenWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels);
        mRecyclerView.setMinimumWidth(screenWidth);


        // Lets the RecyclerView skip re-measuring itself when only its adapter contents change.
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        // The built adapter needs the screen's lifecycle listener, so it is created once that is known.
        super.setViewLifecycleListener(viewLifecycleListener);
        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(Presenter presenterData) {
        super.bindPresenterData(presenterData);

        presenterData.setCarouselAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setPresenters(presenterData.getCells());
    }
}
