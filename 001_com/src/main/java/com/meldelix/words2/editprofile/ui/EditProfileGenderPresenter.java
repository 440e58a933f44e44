/*
 * Backs the gender cell of the profile editor. A click opens a selector listing the gender string
 * array, and the chosen index updates the shown text, the stored value and the interactor.
 * getUpdatedValues reports the gender only when the shown text differs from the text the cell
 * started with.
 */
package com.meldelix.words2.editprofile.ui;

import android.text.TextUtils;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.zlmc.domain.Profile.ProfileLocation.ProfileGender;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileGenderPresenter extends EditProfileBaseCellPresenter implements EditProfileGenderViewHolder.Presenter {

  /**
   * Gender name kept for saving; it is null when the first entry is picked or when nothing has
   * been chosen.
   */
  String selectedValue;
  EditProfileSelectorNavigator selectorNavigator;

  @Inject
  public EditProfileGenderPresenter(EditProfileSelectorNavigator selectorNavigator, Words2ZTrackHelper trackHelper) {
    super(ProfileField.Gender, EditProfileGenderViewHolder.class);
    this.selectorNavigator = selectorNavigator;
    this.trackHelper = trackHelper;
    profileField = ProfileField.Gender;
  }

  @Override
  public void onClick() {
    countFlowProfile();
    final Interactor currentInteractor = getInteractor();
    // With no interactor, or with one that declines the picker, the click only counts the
    // analytics event.
    if (currentInteractor == null || !currentInteractor.shouldShowGenderPickerDialog()) {
      return;
    }

    // launch dialog.
    String[] selections = context.getResources().getStringArray(R.array.zn_gender_array);
    EditProfileNavigatorData.EditProfileSelectorCallback<Object> callback =
        new EditProfileNavigatorData.EditProfileSelectorCallback<Object>() {
          @Override
          public void onSuccess(Object result) {
            if (currentInteractor != null) {
              currentInteractor.dismissDialog();
              // The result is read as an index into ProfileGender, and the same index picks the
              // label from the string array, so both must list the genders in the same order.
              final ProfileGender profileGender = ProfileGender.values()[(Integer) result];
              final String selected = profileGender.toString();
              final String newText = context.getResources().getStringArray(R.array.zn_gender_array)[profileGender.ordinal()];
              // Index 0 clears the cell. For a result of 0 the value becomes null and the text
              // empty, while any other index, say 2, stores values()[2] by name and shows label 2.
              if (newText != null && (profileGender.ordinal() == 0)) {
                selectedValue = null;
                setNewText("");
              } else {
                selectedValue = selected;
                setNewText(newText);
              }
              updateCellSafe();

              // The interactor is fetched again from interactorRef, and setGender gets the enum
              // name even for index 0, where the cell itself was cleared.
              final Interactor presenterInteractor = interactorRef.get();
              if (presenterInteractor != null) {
                presenterInteractor.setGender(selected);
              }
            }
          }

          @Override
          public void onFailure(Object result) {
            if (currentInteractor != null) {
              currentInteractor.dismissDialog();
            }
          }
        };

    EditProfileNavigatorData data = new EditProfileNavigatorData(callback, profileField, selections);

    selectorNavigator.execute(data);
  }

  @Override
  public void onTextViewFocus() {
    trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
  }

  @Override
  public Map<ProfileField, Object> getUpdatedValues() {
    Map<ProfileField, Object> updatedValuesMap = new HashMap<>();
    if (!TextUtils.equals(originalText, text)) {
      updatedValuesMap.put(profileField, selectedValue);
    }
    return updatedValuesMap;
  }
}
