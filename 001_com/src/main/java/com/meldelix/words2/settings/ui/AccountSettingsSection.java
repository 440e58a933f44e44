/*
 * Holds the account part of the settings list as a fixed, ordered list of row presenters: a text
 * header, then the Facebook auth, logout and build info rows. The list is built once in the
 * constructor, and getPresenters returns that same list on every call, so the order of the add
 * calls is the order shown.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.logout.ui.LogoutButtonPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSettingsSection implements Section {

    private FacebookAuthPresenter facebookAuthPresenter;
    private LogoutButtonPresenter logoutButtonPresenter;
    private BuildInfoSettingsPresenter buildInfoSettingsPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public AccountSettingsSection(FacebookAuthPresenter facebookAuthPresenter, LogoutButtonPresenter logoutButtonPresenter, BuildInfoSettingsPresenter buildInfoSettingsPresenter) {
        // Only the header is created here; the other three rows come in through injection.
        TextHeaderPresenter accountHeader = new TextHeaderPresenter(R.string.game_settings_account_header);
        this.facebookAuthPresenter = facebookAuthPresenter;
        this.logoutButtonPresenter = logoutButtonPresenter;
        this.buildInfoSettingsPresenter = buildInfoSettingsPresenter;

        presenters = new ArrayList<>();
        presenters.add(accountHeader);
        presenters.add(this.facebookAuthPresenter);
        presenters.add(this.logoutButtonPresenter);
        presenters.add(this.buildInfoSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the internal mutable list itself, so any change a caller makes also changes this
        // section.
        return presenters;
    }
}
