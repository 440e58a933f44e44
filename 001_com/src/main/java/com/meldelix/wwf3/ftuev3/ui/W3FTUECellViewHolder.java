/*
 * Shows one FTUE row from a W3FTUECellViewHolder.Presenter. bindPresenterData pulls every value
 * from the presenter and pushes it into the views, so a recycled holder is fully redrawn for its
 * new row. The avatar is either loaded from the profile URL with the presenter's initial,
 * placeholder and presence, or reset to the presenter's image resource. Taps on the row and on its
 * right button go back to the presenter, which decides what they do.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class W3FTUECellViewHolder extends W3ViewHolder<W3FTUECellViewHolder.Presenter>
{
    interface Presenter
    {
        String getTitle();
        String getSubtitle();
        boolean isSearching();
        boolean getCellEnabled();
        String getButtonString();
        int getButtonTextColor();
        int getButtonDrawable();
        boolean getIsOnline();
        boolean isLast();
        int getAvatarImage();
        String getAvatarInitial();
        String getProfileImageUrl();
        long getUserId();

        void onRightButtonClicked();
        void onCellClicked();
    }

    @BindView(R.id.ftue_cell_viewgroup)
    ViewGroup mBaseContainer;
    @BindView(R.id.avatar)
    AvatarView mAvatar;
    @BindView(R.id.textview_ftue_main)
    TextView mTextViewMain;
    @BindView(R.id.textview_ftue_sub)
    TextView mTextViewSubtitle;
    @BindView(R.id.right_button_common_section)
    Button mRightButton;
    @BindView(R.id.ftue_cell_separator)
    View mDivider;
    @BindView(R.id.dialog_search_progress)
    ProgressBar mSearchProgress;

    public W3FTUECellViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.new_ftue_cell_layout);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        // Stores the presenter first, because the click handlers read it through mPresenter.
        super.bindPresenterData(presenter);
        setTitle(presenter.getTitle());
        setSubtitle(presenter.getSubtitle());
        setSearching(presenter.isSearching());
        setCellEnabled(presenter.getCellEnabled());
        // The divider is hidden only on the last row of a section, so no line is drawn under it.
        setDividerVisible(!presenter.isLast());
        setButtonText(presenter.getButtonString());
        setButtonTextColor(presenter.getButtonTextColor());
        setButtonDrawable(presenter.getButtonDrawable());

        // Cancelled before both branches, so a recycled holder starts from the same avatar state
        // whichever branch runs.
        mAvatar.cancelAvatarLoad();
        String avatarUrl = presenter.getProfileImageUrl();
        // An empty or null URL, for example on the Facebook row, takes the else branch.
        if(!TextUtils.isEmpty(avatarUrl))
        {
            // The row's avatar is the small avatar tile (the presenter's placeholder image is
            // avatar_tile_small), a square of the small_round_rect_avatar_tile dimen.
            int avatarSize = (int) itemView.getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
            AvatarViewData.Builder avatarViewBuilder = AvatarViewData.builder()
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterText(presenter.getAvatarInitial())
                .avatarResource(presenter.getAvatarImage())
                .userId(presenter.getUserId())
                .presenceVisibility(presenter.getIsOnline() ? View.VISIBLE : View.GONE);
            avatarViewBuilder.avatarUrl(avatarUrl);

            AvatarViewData avatarViewData = avatarViewBuilder.build();
            mAvatar.loadAvatar(avatarViewData);
        }
        else
        {
            // Without a URL the avatar is cleared and shows the presenter's image. That image is 0
            // when the row has no user.
            mAvatar.clear();
            mAvatar.setImageResource(presenter.getAvatarImage());
        }
    }

    private void setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        mTextViewMain.setText(title);
    }


    private void setSubtitle(String subtitle)
    {
        mTextViewSubtitle.setText(subtitle);
    }

    private void setCellEnabled(boolean enabled)
    {
        // Touches on a disabled container don't reach onCellClicked.
        mBaseContainer.setEnabled(enabled);
    }

    private void setButtonText(String text)
    {
        // A null or empty label hides the whole button, so rows whose presenter sets no
        // buttonString show no button.
        if(TextUtils.isEmpty(text)) {
            mRightButton.setVisibility(View.GONE);
        }
        else {
            mRightButton.setText(text);
            mRightButton.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonTextColor(@ColorRes int textColor)
    {
        // Only positive ids are applied. A presenter's default of 0 leaves whatever colour the
        // button already had.
        if(textColor>0) {
            mRightButton.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
    }

    private void setButtonDrawable(int background)
    {
        // Same rule as the text colour: 0 leaves the current background unchanged.
        if(background>0) {
            mRightButton.setBackgroundResource(background);
        }
    }

    private void setSearching(boolean searching)
    {
        if(searching)
        {
            mSearchProgress.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the spinner's space, so the row's layout does not
            // shift when searching starts or stops.
            mSearchProgress.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.right_button_common_section)
    void onRightButtonClicked()
    {
        // Before the first bind there is no presenter, so a tap at that point does nothing.
        if(mPresenter != null) {
            mPresenter.onRightButtonClicked();
        }
    }


    @OnClick(R.id.ftue_cell_viewgroup)
    protected void onCellClicked() {
        if(mPresenter != null) {
            mPresenter.onCellClicked();
        }

    }


}
