package com.meldelix.wwf3.common.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

import java.util.List;

/**
 * Header cell with an optional title and up to two optional buttons; subclasses may pass their own
 * layout, which need not contain the button views.
 */
public class HeaderViewHolder<TPresenter extends HeaderViewHolder.Presenter> extends ViewHolder<TPresenter> {
    public interface Presenter {
        // We also pass the button regardless of if we are showing it so we can hide it if we want
        void handleButtonOneClick();
        void handleButtonTwoClick();
        HeaderPresenter.HeaderCellButton getButtonOne();
        HeaderPresenter.HeaderCellButton getButtonTwo();

        String getTitle();
    }

    @BindView(R.id.title_textview) public TextView mTitleTextView;
    @BindView(R.id.section_header_right_button_container) @Nullable public View mRightButtonContainer;
    @BindViews({R.id.header_button_one, R.id.header_button_two})
    @Nullable public List<TextView> mButtons;

    public HeaderViewHolder(ViewGroup parent) {
        this(parent, R.layout.new_gamelist_header);
    }

    public HeaderViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);

        // On tablets the right button container is pinned to the bottom right; the cast assumes
        // its parent is a FrameLayout, or a ClassCastException is thrown.
        if (mRightButtonContainer != null && Words2Application.getInstance().isTablet()) {
            // If we have a right button container, we want to make that it's anchored properly at the bottom
            FrameLayout.LayoutParams rightButtonLayoutParams = (FrameLayout.LayoutParams) mRightButtonContainer.getLayoutParams();
            rightButtonLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mRightButtonContainer.setLayoutParams(rightButtonLayoutParams);
        }
    }

    @Override
    public void bindPresenterData(TPresenter presenter) {
        super.bindPresenterData(presenter);

        // A null title collapses the title view with GONE so it takes no space; a non-null empty
        // string stays visible.
        mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());

        setupButtonOne();
        setupButtonTwo();
    }

    @OnClick(R.id.header_button_one) @Optional public void onButtonOneClicked() {
        mPresenter.handleButtonOneClick();
    }

    private void setupButtonOne() {
        setupButton(mPresenter.getButtonOne(), 0);
    }

    @OnClick(R.id.header_button_two) @Optional public void onButtonTwoClicked() {
        mPresenter.handleButtonTwoClick();
    }

    private void setupButtonTwo() {
        setupButton(mPresenter.getButtonTwo(), 1);
    }

    /**
     * Show / hide the corresponding button based no the {@link HeaderPresenter.HeaderCellButton} passed in
     */
    private void setupButton(HeaderPresenter.HeaderCellButton button, int i) {
        // Index 0 maps to header_button_one and 1 to header_button_two, but only while both exist;
        // the list drops missing views, so with only button two in the layout it sits at index 0
        // and button one's data is applied to it.
        if (mButtons != null && i < mButtons.size() && i >= 0) {
            // We have a button to show
            TextView buttonView = mButtons.get(i);
            if (button != null) {
                // Set the buttons string and drawable if to show the button if the given buttons string/drawable is non 0
                buttonView.setVisibility(View.VISIBLE);
                // Zero or negative string ids clear the text instead of calling setText with an
                // invalid resource id.
                if (button.mStringRes > 0) {
                    buttonView.setText(button.mStringRes);
                } else {
                    buttonView.setText("");
                }

                // A drawable id of 0 removes any left drawable left over from a previously bound
                // presenter.
                buttonView.setCompoundDrawablesWithIntrinsicBounds(button.mDrawableRes, 0, 0, 0);
            } else {
                // No Button here, hide it
                buttonView.setVisibility(View.GONE);
            }
        }
    }
}
