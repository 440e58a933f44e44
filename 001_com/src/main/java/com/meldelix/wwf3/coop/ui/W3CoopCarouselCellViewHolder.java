/*
 * Holds the views of one co-op carousel cell and fills them from a Presenter. ButterKnife sets the
 * seven annotated view fields when the cell is bound. bindPresenterData then copies the header,
 * title, HTML description, try-free visibility, background and two shield images from the
 * presenter. A tap on the clickable container is forwarded to the presenter's onCellClicked.
 */
package com.meldelix.wwf3.coop.ui;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3CoopCarouselCellViewHolder extends W3ClickableViewHolder<W3CoopCarouselCellViewHolder.Presenter>  {

    @BindView(R.id.coop_cell_view_header_text)
    TextView mHeaderText;

    @BindView(R.id.coop_cell_view_textview_title_text)
    TextView mTitleText;

    @BindView(R.id.coop_cell_view_textview_desc_text)
    TextView mDescriptionText;

    @BindView(R.id.coop_cell_view_try_free_text)
    TextView mTryFreeText;

    @BindView(R.id.cell_click_viewgroup)
    FrameLayout mCoopCellViewGroup;

    @BindView(R.id.coop_cell_left_shield_image)
    ImageView mCoopCellLeftShieldImage;

    @BindView(R.id.coop_cell_right_shield_image)
    ImageView mCoopCellRightShieldImage;

    public W3CoopCarouselCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.coop_game_carousel_cell);
    }

    /**
     * Contract for a cell's data source. The three int getters must return Android drawable
     * resource ids, because they are passed straight to setBackgroundResource and
     * setImageResource.
     */
    public interface Presenter {
        String getHeader();
        String getTitle();
        String getDescription();
        boolean shouldShowTryFreeTag();
        int getBackgroundImageResourceId();
        int getLeftShieldImageResourceId();
        int getRightShieldImageResourceId();

        void onCellClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        mHeaderText.setText(presenter.getHeader());
        mTitleText.setText(presenter.getTitle());
        // The description is parsed as HTML, so markup in it shows as styled text rather than
        // literal tags.
        mDescriptionText.setText(Html.fromHtml(presenter.getDescription()));
        // GONE rather than INVISIBLE, so a hidden tag takes no layout space.
        mTryFreeText.setVisibility(presenter.shouldShowTryFreeTag() ? View.VISIBLE : View.GONE);
        mCoopCellViewGroup.setBackgroundResource(presenter.getBackgroundImageResourceId());
        mCoopCellLeftShieldImage.setImageResource(presenter.getLeftShieldImageResourceId());
        mCoopCellRightShieldImage.setImageResource(presenter.getRightShieldImageResourceId());
    }

    @Override
    public void onContainerClicked() {
        // Forwards the container tap to whichever presenter the base class holds in mPresenter.
        mPresenter.onCellClicked();
    }
}
