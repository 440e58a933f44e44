/*
 * Drives the gender cell of the profile editor. A click first counts an analytics flow, then, if
 * the interactor allows it, opens a picker over the localized gender string array. The picked
 * index selects both a ProfileGender value and its display text, updates the cell, and passes the
 * value to the interactor. getUpdatedValues returns the chosen gender only when the shown text
 * changed.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import android.text.TextUtils;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileNavigatorData;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileSelectorNavigator;
import com.meldelix.words2.ui.editprofile.viewholders.EditProfileGenderViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileGenderPresenter extends EditProfileBaseCellPresenter implements EditProfileGenderViewHolder.Presenter {
    /**
     * Profile value to save: null after the first entry is picked, otherwise toString of the
     * picked enum value.
     */
    String gender;
    EditProfileSelectorNavigator navigator;

    @Inject
    public EditProfileGenderPresenter(EditProfileSelectorNavigator navigator, Words2ZTrackHelper trackHelper) {
        super(ProfilesDefs.ProfileField.Gender, EditProfileGenderViewHolder.class);

        this.navigator = navigator;
        this.trackHelper = trackHelper;

        this.profileField = ProfilesDefs.ProfileField.Gender;
    }

    @Override
    public void onClick() {
        // Counted on every click, even when the picker is not allowed to open.
        countFlowProfile();
        EditProfileBaseCellPresenter.Interactor interactor = getInteractor();
        if (interactor != null && interactor.shouldShowGenderPickerDialog()) {
            // The array order must match ProfileGender's order, because onSuccess uses one index
            // for both.
            String[] itemsList = context.getResources().getStringArray(R.array.zn_gender_array);
            EditProfileNavigatorData navigatorData = new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Integer>() {
                @Override
                public void onSuccess(Integer i) {
                    //Gender picker dialog is over now
                    if (interactor != null) {
                        interactor.dismissDialog();
                        //Which Gender did we select?
                        Profile.ProfileLocation.ProfileGender pick = Profile.ProfileLocation.ProfileGender.values()[i];
                        //Profile value
                        String newGender = pick.toString();
                        //Visual
                        String newDisplayGender = context.getResources().getStringArray(R.array.zn_gender_array)[pick.ordinal()];

                        // Index 0 clears both the value and the text; any other index, e.g. 2,
                        // stores values()[2].toString() and shows array item 2.
                        if (newDisplayGender != null && pick.ordinal() == 0) {
                            gender = null;
                            setNewText("");
                        } else {
                            gender = newGender;
                            setNewText(newDisplayGender);
                        }
                        updateCellSafe();
                        // A fresh interactor from the provider receives newGender, which for index
                        // 0 is still the first enum value's string although gender above is null.
                        Interactor interactor = interactorProvider.get();
                        if(interactor != null) {
                            interactor.setGender(newGender);
                        }
                    }
                }

                @Override
                public void onFailure(Integer data) {
                    // Cancelling only closes the dialog; gender and text stay as they were.
                    if(interactor != null){
                        interactor.dismissDialog();
                    }
                }
            }, profileField, itemsList);
            navigator.execute(navigatorData);
        }
    }

    @Override
    public void onTextViewFocus() {
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
    }

    @Override
    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        Map<ProfilesDefs.ProfileField, Object> profileFieldObjectMap = new HashMap<>();

        if(!TextUtils.equals(originalValue, currentValue)){
            // After index 0 was picked, gender is null here, so a cleared value is saved.
            profileFieldObjectMap.put(profileField, gender);
        }

        return profileFieldObjectMap;
    }
}
