/*
 * A list cell with a single button whose label comes from the presenter and whose clicks go back
 * to it. The ButterKnife binding finds the button and routes its clicks to
 * onFacebookButtonClicked, which calls the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder$Presenter> {
    @BindView(R.id.facebook_button)
    Button mFacebookButton;

    public FacebookButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.facebook_button_cell);
    }

    @Override
    public void bindPresenterData(FacebookButtonViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setTitle(presenter.getTitleString());
    }

    @OnClick(R.id.facebook_button)
    void onFacebookButtonClicked() {
        mPresenter.onFacebookButtonClicked();
    }

    /**
     * Public, so the label can be changed without binding the presenter again.
     */
    public void setTitle(String title) {
        mFacebookButton.setText(title);
    }
}
