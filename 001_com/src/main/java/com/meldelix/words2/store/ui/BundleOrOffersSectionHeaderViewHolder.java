/*
 * View holder for the store section header, inflated from bundle_section_header_viewholder. It
 * binds the presenter's title to one UIStringTextView and its timer text to another, showing the
 * timer view only when a timer text exists.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class BundleOrOffersSectionHeaderViewHolder extends ViewHolder<BundleOrOffersSectionHeaderViewHolder.Presenter> {

  public interface Presenter {
    UIString getText();
    UIString getTimerText();
  }

  @BindView(R.id.store_section_header_textview) UIStringTextView mTextView;
  @BindView(R.id.store_section_special_offer_timer) UIStringTextView mTimeLeftView;


  public BundleOrOffersSectionHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.bundle_section_header_viewholder);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    // The title is set on every bind; getText never hands back an empty title, because it falls
    // back to the default header string.
    this.mTextView.setText(presenter.getText());
    // GONE rather than INVISIBLE, so the timer view takes no space in the row when there is no
    // timer text.
    if (presenter.getTimerText() != null) {
      this.mTimeLeftView.setVisibility(View.VISIBLE);
      this.mTimeLeftView.setText(mPresenter.getTimerText());
    } else {
      this.mTimeLeftView.setVisibility(View.GONE);
    }
  }
}
