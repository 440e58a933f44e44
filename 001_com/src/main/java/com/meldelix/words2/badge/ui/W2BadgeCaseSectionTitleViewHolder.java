/*
 * Renders a badge case section heading by formatting the presenter's title resource with its badge
 * count and showing the result in a TextView.
 */
package com.meldelix.words2.badge.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseSectionTitleViewHolder  extends ViewHolder<W2BadgeCaseSectionTitleViewHolder.SectionTitlePresenter> {
  @BindView(R.id.badge_case_collection_section_title)
  TextView mTitleTextView;

  public W2BadgeCaseSectionTitleViewHolder(ViewGroup parent){
    super(parent, R.layout.badge_case_title);
  }

  @Override
  public void bindPresenterData(SectionTitlePresenter presenter) {
    super.bindPresenterData(presenter);

    Context context = itemView.getContext();
    // The count is passed as the format argument of the title resource; with a count of 5, that
    // resource's placeholder receives 5.
    String badgeLabel = context.getString(presenter.getTitleResource(), presenter.getNumberOfBadges());

    mTitleTextView.setText(badgeLabel);
  }

  interface SectionTitlePresenter {
    int getNumberOfBadges();

    @StringRes
    int getTitleResource();
  }
}
