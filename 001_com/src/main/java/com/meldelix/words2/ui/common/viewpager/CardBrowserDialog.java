/*
 * Shows a themed dialog whose ViewPager pages through cards, each driven by a ViewPagerPresenter
 * through a ViewPagerAdapter. The constructor binds views after setContentView and configures the
 * pager. bindPresenters then hands in the pages and picks the start page. Selecting a page tells
 * the adapter, so that page's presenter runs onBecameVisible. The X button, a tap on the backdrop,
 * and a presenter's outside-click request all end in dismiss, which detaches the adapter and
 * notifies the callback.
 */
package com.meldelix.words2.ui.common.viewpager;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class CardBrowserDialog extends Dialog implements ViewPagerPresenter.ViewPagerInteractor {

    ViewPagerAdapter adapter;

    public interface CardBrowserDialogCallback {
        void onDismissed();
    }

    CardBrowserDialogCallback callback;

    public CardBrowserDialog(Activity activity) {
        super(activity, R.style.Theme_PopUp);
        setOwnerActivity(activity);
        setContentView(R.layout.card_browser_dialog);
        // Must follow setContentView so the bound views exist, since mViewPager is used right
        // after.
        ButterKnife.bind(this);

        adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one built, so neighbouring cards stay
        // ready while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setPageMargin(Words2UXMetrics.nineDp);
        mViewPager.setClipToPadding(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the new index so the adapter can call that page presenter's
                // onBecameVisible.
                adapter.onViewBecameActive(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @BindView(R.id.card_browser_viewpager)
    ViewPager mViewPager;

    public void setCallback(CardBrowserDialogCallback callback) {
        this.callback = callback;
    }

    @OnClick(R.id.image_x)
    @CallSuper
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.layout_card_browser_dialog)
    @CallSuper
    public void tapOutsideCard() {
        dismiss();
    }

    /**
     * Every presenter gets this dialog as its interactor before the adapter receives the list, so
     * outside clicks on any page reach onClickOutsideView. A null or unlisted initialPresenter
     * starts paging at 0.
     */
    public void bindPresenters(List<ViewPagerPresenter> presenters, ViewPagerPresenter initialPresenter) {
        for (ViewPagerPresenter presenter : presenters) {
            presenter.setInteractor(this);
        }
        adapter.setPresenters(presenters);

        int startPos = 0;
        if (initialPresenter != null && presenters.contains(initialPresenter)) {
            // For a presenter, getItemPosition returns its index in the adapter's copy of the
            // list.
            startPos = adapter.getItemPosition(initialPresenter);
        }

        mViewPager.setCurrentItem(startPos);
    }

    @Override
    public void onClickOutsideView() {
        tapOutsideCard();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing the adapter lets the pager drop its pages; setCallback must have been called
        // before dismiss, because callback is used without a null check.
        mViewPager.setAdapter(null);
        callback.onDismissed();
    }
}
