/*
 * Binds one carousel cell layout to its Presenter. On every bind it pulls the avatar data, name,
 * streak data and CTA label from the presenter and pushes them into the bound views. A tap on the
 * CTA button is forwarded back to the presenter, which decides what happens.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.streaks.domain.StreakData;

public class TopStreaksCellViewHolder extends ViewHolder<TopStreaksCellViewHolder.Presenter> {
    /**
     * Contract the cell view needs from its presenter; TopStreaksCellPresenter implements it.
     */
    public interface Presenter {
        long getUserId();

        String getName();

        String getProfilePicUrl();

        String getOpponentInitial();

        StreakData getStreakData();

        String getCTAText();

        void onCTAClicked();
    }

    /**
     * These fields are filled by the generated view binding, which is why they are package-visible
     * rather than private.
     */
    @BindView(R.id.profile_top_streaks_cell_avatarview)
    AvatarView mAvatarView;
    @BindView(R.id.profile_top_streaks_cell_name)
    TextView mName;
    @BindView(R.id.profile_top_streaks_cell_streakview)
    StreakView mStreakView;
    @BindView(R.id.profile_top_streaks_cell_cta)
    Button mCtaButton;

    public TopStreaksCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_top_streaks_carousel_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The superclass call comes first, ahead of the four update helpers, each of which reads
        // mPresenter.
        super.bindPresenterData(presenter);

        updateAvatarView();
        updateNameView();
        updateStreakView();
        updateCtaView();
    }

    private void updateAvatarView() {
        // Avatar is requested at a fixed square size of hundredDp by hundredDp, with the
        // presenter's initial supplied as letter text.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(mPresenter.getUserId())
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarWidth(Words2UXMetrics.hundredDp)
                .avatarHeight(Words2UXMetrics.hundredDp)
                .letterText(mPresenter.getOpponentInitial())
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    private void updateNameView() {
        mName.setText(mPresenter.getName());
    }

    private void updateStreakView() {
        // The streak view is initialised with the user-profile context for this cell.
        mStreakView.init(mPresenter.getStreakData(), StreakViewContext.USER_PROFILE);
    }

    private void updateCtaView() {
        mCtaButton.setText(mPresenter.getCTAText());
    }

    /**
     * Wired by the generated binding; it only delegates, so the click behaviour lives entirely in
     * the presenter.
     */
    @OnClick(R.id.profile_top_streaks_cell_cta)
    void onCTAClicked() {
        mPresenter.onCTAClicked();
    }
}
