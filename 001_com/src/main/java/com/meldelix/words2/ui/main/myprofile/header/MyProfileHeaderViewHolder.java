/*
 * Shows the profile header row and forwards its taps to a presenter. Binding asks the presenter
 * for the user and hands it to the profile section view. Each click handler checks that a
 * presenter is present before calling it, so a tap that arrives without one does nothing.
 */
package com.meldelix.words2.ui.main.myprofile.header;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

public class MyProfileHeaderViewHolder extends ViewHolder<MyProfileHeaderViewHolder.Presenter> {
    @BindView(R.id.section_entry_your_profile)
    SectionEntryYourProfile mSectionEntryYourProfile;

    public MyProfileHeaderViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.my_profile_header);
    }

    @Override
    public void bindPresenterData(Presenter data) {
        super.bindPresenterData(data);
        bindUser(data.getUser());
    }

    private void bindUser(User user) {
        // The user may be null when the presenter's lookup failed, and it is passed on unchanged
        // with the flag set to false.
        mSectionEntryYourProfile.initWithUser(user, false);
    }

    @OnClick(R.id.section_entry_your_profile)
    void onProfileClicked() {
        if (this.mPresenter != null) this.mPresenter.onEditProfileClicked();
    }

    @OnClick(R.id.settings_button)
    void onSettingsClicked() {
        if (this.mPresenter != null) this.mPresenter.onSettingsClicked();
    }

    @OnClick(R.id.help_button)
    void onHelpClicked() {
        if (this.mPresenter != null) this.mPresenter.onHelpClicked();
    }

    /**
     * Implemented by the header presenter, which also decides what each tap does.
     */
    public interface Presenter {
        User getUser();

        void onHelpClicked();

        void onSettingsClicked();

        void onEditProfileClicked();
    }
}
