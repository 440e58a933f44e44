/*
 * Binds a header presenter to a row inflated from new_friends_list_header. The generated binder
 * fills the two TextViews, and bindPresenterData then copies the text, badge visibility and badge
 * number from the presenter into them.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class AlphaHeaderViewHolder extends ViewHolder<AlphaHeaderViewHolder.Presenter> {

    public interface Presenter {
        String getHeaderText();
        boolean getBadgeVisible();
        int getBadgeNumber();
    }

    /**
     * Assigned by AlphaHeaderViewHolder_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.header_badge) TextView mBadgeTextView;
    @BindView(R.id.textview_item_header) TextView mHeaderTextView;

    public AlphaHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_friends_list_header);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base binding runs before the views are updated. The badge number is written even
        // when the badge is hidden, so showing it later needs no rebind of the text.
        super.bindPresenterData(presenter);
        this.setHeaderText(presenter.getHeaderText());
        this.setBadgeVisible(presenter.getBadgeVisible());
        this.setBadgeNumber(presenter.getBadgeNumber());
    }

    /**
     **************************************************
     * Private Methods
     **************************************************
     */

    private void setHeaderText(String text) {
        this.mHeaderTextView.setText(text);
    }

    private void setBadgeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        this.mBadgeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setBadgeNumber(int badgeNumber) {
        this.mBadgeTextView.setText(String.valueOf(badgeNumber));
    }
}
