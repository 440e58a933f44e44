/*
 * Builds the fixed list of rows for the account part of a settings screen: a text header followed
 * by the three injected presenters. The list is put together once in the constructor, and
 * getPresenters returns that same list on every call, so all callers share one instance.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;
    private FacebookAuthPresenter facebookAuthPresenter;
    private LogoutButtonPresenter logoutButtonPresenter;
    private W3BuildInfoSettingsPresenter buildInfoSettingsPresenter;

    @Inject
    public AccountSettingsSection(final FacebookAuthPresenter facebookAuthPresenter,
                                  final LogoutButtonPresenter logoutButtonPresenter,
                                  final W3BuildInfoSettingsPresenter buildInfoSettingsPresenter) {
        final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_account_header);
        // The negative left margin pulls the header out by the section header inset, the same call
        // the other settings sections make for their headers.
        headerPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);

        this.facebookAuthPresenter = facebookAuthPresenter;
        this.logoutButtonPresenter = logoutButtonPresenter;
        this.buildInfoSettingsPresenter = buildInfoSettingsPresenter;

        // Insertion order is display order: header, Facebook auth, logout, then build info.
        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(this.facebookAuthPresenter);
        presenters.add(this.logoutButtonPresenter);
        presenters.add(this.buildInfoSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
