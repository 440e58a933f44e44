/*
 * Binds the opponent's profile header row. It inflates the header layout, fills the profile entry
 * from the presenter's opponent, and applies the presenter's two hide flags. Taps on the create
 * button go back to the presenter, and they are ignored while no presenter is set.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class TheirProfileHeaderViewHolder extends ViewHolder<TheirProfileHeaderViewHolder.Presenter> {
    public interface Presenter {
        void onCreateGameClicked();
        boolean shouldHideCreateButton();
        boolean shouldHideUserName();
        User getOpponent();
    }

    @BindView(R.id.section_entry_their_profile)
    SectionEntryYourProfile mProfileEntry;

    @BindView(R.id.button_their_profile_section_create)
    View mCreateButton;

    @BindView(R.id.their_profile_header_container)
    ViewGroup mHeaderLayout;

    public TheirProfileHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_header);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // The opponent is bound first, so the username override below runs after initWithUser and
        // the later call wins.
        bindOpponent(presenter.getOpponent());

        if (presenter.shouldHideUserName()) {
            mProfileEntry.setUsername("");
        }

        // When the button is hidden, the top and bottom padding of both the container and the
        // entry drop to zero, while their left and right padding are kept.
        if (presenter.shouldHideCreateButton()) {
            mCreateButton.setVisibility(View.GONE);
            mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), 0, mHeaderLayout.getPaddingRight(), 0);
            mProfileEntry.setPadding(mProfileEntry.getPaddingLeft(), 0, mProfileEntry.getPaddingRight(), 0);
        }
    }

    private void bindOpponent(User opponent) {
        mProfileEntry.setSelfProfile(false, null);
        mProfileEntry.initWithUser(opponent, false);
    }

    @OnClick(R.id.button_their_profile_section_create)
    void onCreateGameClicked() {
        if (mPresenter != null) {
            mPresenter.onCreateGameClicked();
        }
    }
}
