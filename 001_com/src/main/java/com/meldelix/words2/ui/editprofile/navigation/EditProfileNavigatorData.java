/*
 * Immutable request for EditProfileSelectorNavigator: the profile field to choose, the options to
 * list and the callback that receives the outcome.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

public class EditProfileNavigatorData {

  private EditProfileSelectorCallback<Object> callback;
  private ProfileField field;
  /**
   * Its type depends on the field: an Integer array resource id for UserName, a String array for
   * Gender, and ignored for Country.
   */
  private Object options;

  public EditProfileNavigatorData(EditProfileSelectorCallback<Object> callback, ProfileField field, Object options) {
    this.callback = callback;
    this.field = field;
    this.options = options;
  }

  public EditProfileSelectorCallback<Object> getCallback() {
    return this.callback;
  }

  public ProfileField getField() {
    return this.field;
  }

  public Object getOptions() {
    return this.options;
  }

  /**
   * The selector navigator passes the chosen index or country item to onSuccess, and null to
   * onFailure.
   */
  public interface EditProfileSelectorCallback<T> {
    void onSuccess(T result);

    void onFailure(T result);
  }

}
