/*
 * Renders a game list section header, made of a title and up to two buttons, all described by a
 * presenter. bindPresenterData applies the title and the button state, and the click handlers
 * forward taps to the bound presenter. The buttons list and the right button container are
 * nullable. Layouts passed to the protected constructor may therefore leave them out.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderCellButton;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HeaderViewHolder<TPresenter extends HeaderViewHolder$Presenter> extends ViewHolder<TPresenter> {
    @Nullable @BindViews({R.id.header_button_one, R.id.header_button_two}) List<TextView> mButtons;
    @BindView(R.id.title_textview) protected TextView mTitleTextView;
    @Nullable @BindView(R.id.section_header_right_button_container) View mRightButtonContainer;


    public HeaderViewHolder(ViewGroup parent) {
        this(parent, R.layout.new_gamelist_header);
    }

    protected HeaderViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);

        // On tablets the right button container is pinned to the bottom right. The cast assumes
        // the container's layout params are FrameLayout.LayoutParams, and any other type throws
        // ClassCastException.
        if (mRightButtonContainer != null && Words2Application.getInstance().isTablet()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRightButtonContainer.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mRightButtonContainer.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void bindPresenterData(TPresenter presenter) {
        // setupButtonOne and setupButtonTwo read mPresenter, not the argument, so they rely on
        // that field matching presenter once this call returns.
        super.bindPresenterData(presenter);

        // A null title hides the view, and setText(null) then leaves it empty. getTitle is called
        // twice here.
        mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());

        setupButtonOne();
        setupButtonTwo();
    }

    private void setupButtonOne() {
        setupButton(mPresenter.getButtonOne(), 0);
    }

    private void setupButtonTwo() {
        setupButton(mPresenter.getButtonTwo(), 1);
    }

    /**
     * Index 0 is button one and 1 is button two. A null list, an out-of-range index or a button
     * missing from the layout is ignored, so layouts without buttons are fine.
     */
    private void setupButton(HeaderPresenter$HeaderCellButton button, int index) {
        if (mButtons == null || index >= mButtons.size() || index < 0 || mButtons.get(index) == null) {
            return;
        }

        TextView buttonTextView = mButtons.get(index);
        if (button != null) {
            buttonTextView.setVisibility(View.VISIBLE);
            // A labelRes of zero or below counts as no label and clears the text. This stops a
            // label from a previous binding from staying on the button.
            if (button.labelRes > 0) {
                buttonTextView.setText(button.labelRes);
            }
            else {
                buttonTextView.setText("");
            }
            // The icon goes on the left side, and an iconRes of 0 removes any left drawable.
            buttonTextView.setCompoundDrawablesWithIntrinsicBounds(button.iconRes, 0, 0, 0);
        }
        else {
            buttonTextView.setVisibility(View.GONE);
        }
    }

    @Optional @OnClick(R.id.header_button_one)
    void onButtonOneClicked() {
        mPresenter.handleButtonOneClick();
    }

    @Optional @OnClick(R.id.header_button_two)
    void onButtonTwoClicked() {
        mPresenter.handleButtonTwoClick();
    }
}
