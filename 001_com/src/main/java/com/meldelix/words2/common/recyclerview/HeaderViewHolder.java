/*
 * Binds a section header row: the title view shows the presenter's title, or is hidden when that
 * title is null, and up to two optional buttons are set up from the presenter's button
 * descriptors. Each button click goes back to the presenter. Button setup and the click handlers
 * read mPresenter, not the bound argument, and each button is found by view id among whichever
 * button views the layout provides.
 */
package com.meldelix.words2.common.recyclerview;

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

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HeaderViewHolder<TPresenter extends HeaderViewHolder.Presenter> extends ViewHolder<TPresenter> {
    /**
     * Nullable because a layout passed to the protected constructor need not contain the buttons;
     * setupButton then does nothing.
     */
    @BindViews({R.id.header_button_one, R.id.header_button_two}) @Nullable protected List<TextView> mButtons;
    // Optional container for the header buttons; on tablets it is anchored to the bottom right corner.
    @BindView(R.id.section_header_right_button_container) @Nullable View mRightButtonContainer;
    @BindView(R.id.title_textview) protected TextView mTitleTextView;

    /**
     * A null descriptor from getButtonOne or getButtonTwo hides that button.
     */
    public interface Presenter {
        void handleButtonOneClick();
        void handleButtonTwoClick();
        String getTitle();
        HeaderPresenter.HeaderCellButton getButtonOne();
        HeaderPresenter.HeaderCellButton getButtonTwo();

    }

    public HeaderViewHolder(ViewGroup parent) {
        this(parent, R.layout.new_gamelist_header);
    }

    protected HeaderViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        // The cast requires the container to sit inside a FrameLayout in any layout that includes
        // it.
        if (mRightButtonContainer != null && Words2Application.getInstance().isTablet()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRightButtonContainer.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mRightButtonContainer.setLayoutParams(params);
        }
    }

    @Override
    public void bindPresenterData(TPresenter presenter) {
        // Calls super first; setupButton below reads mPresenter rather than the presenter
        // argument.
        super.bindPresenterData(presenter);
        // Set the title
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
     * Index 0 maps to header_button_one and 1 to header_button_two; any other index, a missing
     * list or a missing view leaves everything unchanged.
     */
    private void setupButton(HeaderPresenter.HeaderCellButton buttonSetup, int buttonId) {
        // The buttons are optional in the layout, so the matching button may be missing
        if (mButtons == null || buttonId > 1 || buttonId < 0) {
            return;
        }

        int viewId = buttonId == 0 ? R.id.header_button_one : R.id.header_button_two;
        TextView button = null;
        for (TextView candidate : mButtons) {
            if (candidate.getId() == viewId) {
                button = candidate;
            }
        }
        if (button == null) {
            return;
        }

        if (buttonSetup != null) {
            button.setVisibility(View.VISIBLE);
            // A string id of 0 or less clears the text, giving an icon-only button; a drawable id
            // of 0 sets no left icon.
            if (buttonSetup.mStringRes > 0) {
                button.setText(buttonSetup.mStringRes);
            } else {
                button.setText("");
            }
            button.setCompoundDrawablesWithIntrinsicBounds(buttonSetup.mDrawableRes, 0, 0, 0);
        } else {
            button.setVisibility(View.GONE);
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
