/*
 * Inflates the my_profile_header layout and, when bound, fills its profile entry from the
 * presenter's user. It forwards the profile-entry, settings and help clicks to the presenter.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class MyProfileHeaderViewHolder extends ViewHolder<MyProfileHeaderViewHolder.Presenter> {

    @BindView(R.id.my_profile_section_profile_entry)
    SectionEntryYourProfile mSectionEntryYourProfile;

    public MyProfileHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.my_profile_header);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The user is read from the presenter again on every bind.
        bindUser(presenter.getUser());
    }

    private void bindUser(User user) {
        mSectionEntryYourProfile.initWithUser(user, false);
    }

    @OnClick(R.id.my_profile_section_profile_entry)
    void onProfileClicked() {
        // Clicks are ignored while mPresenter is null; the settings and help handlers below follow
        // the same rule.
        if (mPresenter != null) mPresenter.onEditProfileClicked();
    }

    @OnClick(R.id.action_settings)
    void onSettingsClicked() {
        if (mPresenter != null) mPresenter.onSettingsClicked();
    }

    @OnClick(R.id.help_button)
    void onHelpClicked() {
        if (mPresenter != null) mPresenter.onHelpClicked();
    }

    /**
     * Contract the bound presenter must meet: supply the user to show and handle the three clicks.
     */
    public interface Presenter {
        User getUser();

        void onEditProfileClicked();

        void onSettingsClicked();

        void onHelpClicked();
    }
}
