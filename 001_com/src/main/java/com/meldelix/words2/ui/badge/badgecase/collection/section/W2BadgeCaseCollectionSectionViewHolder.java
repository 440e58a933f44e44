/*
 * Shows one badge-case section: a title and a nested RecyclerView of badges. The constructor
 * inflates the section layout and sets up the list once. bindPresenterData can then run many
 * times, refilling the title and the adapter from the Presenter interface, which the section
 * presenter implements.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView$ItemAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import android.support.annotation.StringRes;
import com.meldelix.words2.ui.badge.W2BadgePresenter;
import java.util.List;

public class W2BadgeCaseCollectionSectionViewHolder extends ViewHolder<W2BadgeCaseCollectionSectionViewHolder.Presenter> {

    @BindView(R.id.badge_case_collection_section_title)
    TextView mTitle;

    @BindView(R.id.badge_case_collection_section_collection)
    RecyclerView mRecyclerView;

    RecyclerViewAdapter mAdapter;

    public W2BadgeCaseCollectionSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_case_collection_section);
        // Runs after super(...) because it dereferences mRecyclerView, which must already be bound
        // by then.
        setUpRecyclerView();
    }

    @Override
    public void bindPresenterData(W2BadgeCaseCollectionSectionViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        Resources res = itemView.getResources();
        // The title is formatted with the real badge count, so 9 badges plus 3 null badges show 9,
        // not 12.
        mTitle.setText(res.getString(presenter.getDefaultTitleResId(), presenter.getNumBadges()));

        // Receives the padded list, so null badges fill the slots that have no real badge.
        mAdapter.setPresenters(presenter.getBadgePresenters());
    }

    private void setUpRecyclerView() {
        mAdapter = new RecyclerViewAdapter();
        mRecyclerView.addItemDecoration(new MarginDecoration(0, Words2UXMetrics.STANDARD_MARGIN, 0, Words2UXMetrics.STANDARD_MARGIN));
        mRecyclerView.setAdapter(mAdapter);

        RecyclerView$ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Change animations are turned off only for the default animator, so a rebound badge
        // redraws in place without a cross-fade. Other animators are left as they are.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    public interface Presenter {
        int getNumBadges();

        @StringRes int getDefaultTitleResId();

        List<W2BadgePresenter> getBadgePresenters();
    }
}
