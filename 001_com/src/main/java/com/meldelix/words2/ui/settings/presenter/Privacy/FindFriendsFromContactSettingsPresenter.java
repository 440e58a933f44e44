/*
 * Drives the contacts privacy checkbox, whose starting state comes from the get use case handed to
 * the superclass. Switching it on flips the box and saves the change at once. Switching it off is
 * left to the navigator, which is given this presenter so it can call onContactAcessDisabled.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.FindFriendsFromContactSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FindFriendsFromContactSettingsPresenter extends CheckboxContentPresenter implements AccessContactsListner {
    private SetFindFriendsFromContactNotifUseCase setUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private FindFriendsFromContactSettingsNavigator navigator;

    @Inject
    public FindFriendsFromContactSettingsPresenter(GetFindFriendsFromContactNotifUseCase getUseCase,
            SetFindFriendsFromContactNotifUseCase setUseCase, SettingsTaxonomyHelper taxonomyHelper,
            FindFriendsFromContactSettingsNavigator navigator) {
        super(R.string.contacts_opt_out, getUseCase);
        this.setUseCase = setUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public void onCheckBoxClicked() {
        // checked is the superclass state from before this click, so a tap on a checked box does
        // not change it.
        if (checked) {
            // Do not allow the toggle to turn off here
            updateCellSafe();
            taxonomyHelper.contactsAccessEnabled();
            this.navigator.execute(FindFriendsFromContactSettingsPresenter.this);
        } else {
            // To turn it on, just do it!
            checked = !checked;
            updateCellSafe();
            setUseCase.execute(checked);
        }
    }

    @Override
    public int getBackgroundResource() {
        // Returns 0 instead of a drawable resource id, unlike the other privacy cells here.
        return 0;
    }

    @Override
    public void onContactAcessDisabled() {
        checked = false;
    }
}
