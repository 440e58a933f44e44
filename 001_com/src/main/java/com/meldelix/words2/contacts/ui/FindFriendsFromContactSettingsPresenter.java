/*
 * Presenter for the contacts opt-out checkbox cell, which is also the listener the navigator
 * reports to. Unchecking shows the confirmation dialog and only clears the flag once the navigator
 * calls back, while checking saves true at once.
 */
package com.meldelix.words2.contacts.ui;

import com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FindFriendsFromContactSettingsPresenter extends CheckboxContentPresenter implements AccessContactsListner
{
    private SetFindFriendsFromContactNotifUseCase setUseCase;
    private FindFriendsFromContactSettingsNavigator navigator;
    private SettingsTaxonomyHelper taxonomyHelper;
    @Inject
    public FindFriendsFromContactSettingsPresenter(GetFindFriendsFromContactNotifUseCase getUseCase, SetFindFriendsFromContactNotifUseCase setUseCase, SettingsTaxonomyHelper helper, FindFriendsFromContactSettingsNavigator navigator)
    {
        // Passes the label string and the get use case to the checkbox base.
        super(R.string.contacts_opt_out, getUseCase);
        this.setUseCase = setUseCase;
        this.taxonomyHelper = helper;
        this.navigator = navigator;
    }

    @Override
    public void onCheckBoxClicked()
    {
        // Unchecking: checked stays true here, so the redraw shows no change; it becomes false
        // only if the user confirms and the use case emits.
        if (this.checked) {
            updateCellSafe();
            this.taxonomyHelper.contactsAccessEnabled();
            this.navigator.execute(this);
        } else {
            // Checking: flips false to true, redraws, then saves true with no subscriber.
            this.checked = !this.checked;
            updateCellSafe();
            this.setUseCase.execute(this.checked);
        }
    }

    @Override
    public int getBackgroundResource()
    {
        return 0;
    }

    @Override
    public void onContactAcessDisabled()
    {
        // Only clears the flag; the navigator calls updateCellSafe right after to redraw.
        checked = false;
    }
}
