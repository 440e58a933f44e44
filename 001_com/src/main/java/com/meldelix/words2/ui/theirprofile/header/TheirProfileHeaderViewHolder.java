/*
 * Binds the header row of another player's profile. The profile entry in the inflated layout shows
 * the opponent, and the presenter's flags may blank the username or remove the create button. Taps
 * on that button are forwarded to the bound presenter, and the Presenter interface lists the four
 * things the row reads from it.
 */
package com.meldelix.words2.ui.theirprofile.header;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

public class TheirProfileHeaderViewHolder extends ViewHolder<TheirProfileHeaderViewHolder.Presenter> {
    @BindView(R.id.button_their_profile_section_create)
    View mCreateButton;

    @BindView(R.id.section_entry_their_profile)
    SectionEntryYourProfile mProfileEntry;

    @BindView(R.id.their_profile_header_container)
    ViewGroup mHeaderLayout;

    public TheirProfileHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_header);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // The opponent is bound first, so the blank name set below overrides the name that
        // initWithUser filled in.
        bindOpponent(presenter.getOpponent());

        if (presenter.shouldHideUserName()) {
            mProfileEntry.setUsername("");
        }

        // Hiding the button also sets the top and bottom padding of the header container and of
        // the profile entry to zero, keeping left and right, so the row closes up around the
        // entry.
        if (presenter.shouldHideCreateButton()) {
            mCreateButton.setVisibility(View.GONE);
            mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), 0,
                    mHeaderLayout.getPaddingRight(), 0);
            mProfileEntry.setPadding(mProfileEntry.getPaddingLeft(), 0,
                    mProfileEntry.getPaddingRight(), 0);
        }
    }

    private void bindOpponent(User opponent) {
        // The entry is marked as not the user's own profile before it is filled with the opponent.
        mProfileEntry.setSelfProfile(false, null);
        mProfileEntry.initWithUser(opponent, false);
    }

    @OnClick(R.id.button_their_profile_section_create)
    void onCreateGameClicked() {
        // Drops a click that arrives while no presenter is held.
        if (mPresenter != null) {
            mPresenter.onCreateGameClicked();
        }
    }

    public interface Presenter {
        void onCreateGameClicked();

        boolean shouldHideUserName();

        boolean shouldHideCreateButton();

        User getOpponent();
    }
}
