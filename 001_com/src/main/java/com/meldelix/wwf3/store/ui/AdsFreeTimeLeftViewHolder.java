/*
 * View holder that shows the ad-free time label and colors it from the bound presenter.
 */
package com.meldelix.wwf3.store.ui;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;

import butterknife.BindView;

import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class AdsFreeTimeLeftViewHolder extends ViewHolder<AdsFreeTimeLeftViewHolder.Presenter> {

  /**
   * Contract that AdsFreeTimeLeftPresenter fulfils; getTextColor returns a color resource id, not
   * a color value.
   */
  public interface Presenter {
    UIString getNumOfDaysString();
    @ColorRes
    int getTextColor();
  }

  @BindView(R.id.time_left_description)
  UIStringTextView mTimeLeftTextView;

  public AdsFreeTimeLeftViewHolder(ViewGroup parent) {
    super(parent, R.layout.ads_free_time_left_viewholder);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    mTimeLeftTextView.setText(presenter.getNumOfDaysString());
    // getColor turns the resource id into the actual color; passing the id itself would set the
    // wrong color.
    mTimeLeftTextView.setTextColor(getContext().getResources().getColor(presenter.getTextColor()));
  }

}
