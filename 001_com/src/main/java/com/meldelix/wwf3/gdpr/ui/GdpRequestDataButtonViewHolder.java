/*
 * A row holding one request-data button; the base ViewHolder inflates the layout, and a tap on the
 * button is handed to the bound Presenter.
 */
package com.meldelix.wwf3.gdpr.ui;

import android.view.ViewGroup;

import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.ViewHolder;

public class GdpRequestDataButtonViewHolder extends ViewHolder<GdpRequestDataButtonViewHolder.Presenter> {

  public interface Presenter {

    void onClicked();
  }

  public GdpRequestDataButtonViewHolder(ViewGroup parent) {
    super(parent, R.layout.gdpr_request_data_button);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
  }

  @OnClick(R.id.button_request_data)
  public void onButtonClick() {
    // This relies on the presenter that the base class stores when bindPresenterData passes it up.
    mPresenter.onClicked();
  }
}
