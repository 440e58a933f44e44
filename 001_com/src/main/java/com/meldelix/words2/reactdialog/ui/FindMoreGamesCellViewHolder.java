/*
 * Binds a suggestion cell layout to a Presenter. Each bind copies the title, description, avatar,
 * checkbox state, colors and CTA clickability from the presenter into the views. User input flows
 * the other way, with checkbox changes and CTA clicks forwarded to the same presenter.
 */
package com.meldelix.words2.reactdialog.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.wwf2.free.R;

public class FindMoreGamesCellViewHolder extends ViewHolder<FindMoreGamesCellViewHolder.Presenter> {

    /**
     * The contract the cell presenter fulfils; all view state is read from it again on every bind.
     */
    public interface Presenter {
        FindMoreGamesCellViewModel getViewData();
        boolean isChecked();
        void onChecked(boolean isChecked);
        boolean shouldShowCheckbox();
        boolean isCTAEnabled();
        void onCTAClicked();
        int getBackgroundColor();
        int getCTAColor();
    }

    @BindView(R.id.find_more_games_cell_container)
    View mContainer;
    @BindView(R.id.find_more_games_cell_avatar)
    AvatarView mAvatarView;
    @BindView(R.id.find_more_games_cell_title)
    TextView mTextViewTitle;
    @BindView(R.id.find_more_games_cell_description)
    TextView mTextViewDescription;
    @BindView(R.id.find_more_games_cell_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.find_more_games_cell_cta)
    View mCTA;

    public FindMoreGamesCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.find_more_games_cell);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        final FindMoreGamesCellViewModel viewData = mPresenter.getViewData();
        mTextViewTitle.setText(viewData.getTitle());
        mTextViewDescription.setText(viewData.getDescription());
        mAvatarView.loadAvatar(viewData.getAvatarData());

        final boolean showCheckbox = mPresenter.shouldShowCheckbox();
        // The checkbox and the CTA exclude each other: showing one hides the other.
        mCheckBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        mCheckBox.setChecked(mPresenter.isChecked());
        mCTA.setVisibility(showCheckbox ? View.GONE : View.VISIBLE);

        mContainer.setBackgroundColor(mPresenter.getBackgroundColor());
        // Text and stroke colors are applied only when the CTA view is a RoundedButton; other view
        // types keep their layout colors.
        if (mCTA instanceof RoundedButton) {
            ((RoundedButton)mCTA).setTextColor(mPresenter.getCTAColor());
            ((RoundedButton)mCTA).setStrokeColor(mPresenter.getCTAColor());
        }
        // Set on every bind, so a recycled view always reflects the presenter it is bound to now.
        mCTA.setClickable(mPresenter.isCTAEnabled());
    }

    @OnCheckedChanged(R.id.find_more_games_cell_checkbox)
    void onCheckChanged(boolean isChecked) {
        // Bind sets the checkbox from the presenter, so only a toggle that differs from the
        // presenter's state is passed on.
        if (isChecked != mPresenter.isChecked()) {
            mPresenter.onChecked(isChecked);
        }
    }

    @OnClick(R.id.find_more_games_cell_cta)
    void onCTAClicked() {
        // Forwards the click to the presenter, whose subclass carries out the action.
        mPresenter.onCTAClicked();
    }
}
