/*
 * A card-page holder whose layout must contain card_browser_outer_layout. A tap on that view
 * forwards onClickOutsideView to the bound presenter when it implements Presenter, and is ignored
 * otherwise.
 */
package com.meldelix.words2.ui.common.viewpager;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class ViewPagerViewHolder<T> extends ViewHolder<T> {

    public ViewPagerViewHolder(ViewGroup parent, @LayoutRes int layoutResID) {
        super(parent, layoutResID);
    }

    public interface Presenter {
        void onClickOutsideView();
    }

    @OnClick(R.id.card_browser_outer_layout)
    public void onClickOutsideView() {
        if (mPresenter instanceof Presenter) {
            ((Presenter) mPresenter).onClickOutsideView();
        }
    }
}
