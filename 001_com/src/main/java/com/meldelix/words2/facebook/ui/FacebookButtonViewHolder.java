/*
 * Shows one Facebook button cell inflated from facebook_button_cell. Binding copies the
 * presenter's title onto the button, and clicks go to the presenter through the nested Presenter
 * interface.
 */
package com.meldelix.words2.facebook.ui;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder.Presenter> {

    public interface Presenter {
        void onFacebookButtonClicked();
        String getTitleString();
    }

    @BindView(R.id.facebook_button)
    Button mFacebookButton;

    public FacebookButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.facebook_button_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The title is read once per bind, so the button text changes only when the holder is
        // bound again.
        setTitle(presenter.getTitleString());
    }

    public void setTitle(String title) {
        mFacebookButton.setText(title);
    }

    @OnClick(R.id.facebook_button)
    void onFacebookButtonClicked() {
        // mPresenter comes from the base ViewHolder and is the presenter passed to
        // bindPresenterData.
        mPresenter.onFacebookButtonClicked();
    }
}
