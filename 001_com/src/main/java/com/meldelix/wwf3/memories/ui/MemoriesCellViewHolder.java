/*
 * View holder for a memories list cell that fills its avatar, background, color strip, name and
 * copy text from a Presenter and forwards container clicks to it. The avatar load is cancelled
 * before each new bind and on recycle, because a reused holder may still have a load running for
 * an earlier cell.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class MemoriesCellViewHolder extends W3ClickableViewHolder<MemoriesCellViewHolder.Presenter> {

    @BindView(R.id.game_cell_color_identifier)
    View mColorIdentifier;

    @BindView(R.id.avatar)
    AvatarView mAvatar;

    @BindView(R.id.player_name)
    TextView mPlayerName;

    @BindView(R.id.copy)
    TextView mCopy;

    public MemoriesCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.memories_cell_layout);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        mAvatar.cancelAvatarLoad();
        mAvatar.loadAvatar(presenter.getAvatarViewData());

        // mBaseContainer and mPresenter are inherited from W3ClickableViewHolder.
        mBaseContainer.setBackgroundResource(presenter.getBackgroundResource());
        mColorIdentifier.setBackgroundResource(presenter.getColorResource());
        mPlayerName.setText(presenter.getPlayerName());
        mCopy.setText(presenter.getCopyText());
    }

    @Override
    public void onContainerClicked() {
        this.mPresenter.onCellClicked();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        mAvatar.cancelAvatarLoad();
    }

    /**
     * Implemented by MemoriesCellPresenter; bindPresenterData reads every getter on each bind.
     */
    public interface Presenter {
        void onCellClicked();

        AvatarViewData getAvatarViewData();

        int getBackgroundResource();

        int getColorResource();

        String getPlayerName();

        String getCopyText();
    }
}
