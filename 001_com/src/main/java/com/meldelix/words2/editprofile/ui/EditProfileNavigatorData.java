/*
 * Carries a selector request from a cell presenter to its navigator: the field being edited, the
 * options to offer, and the callback that receives the outcome.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;

public class EditProfileNavigatorData {

  /**
   * The gender cell casts the object passed to onSuccess to an Integer index, so navigators that
   * answer it must pass that type.
   */
  public interface EditProfileSelectorCallback<T> {

    void onSuccess(T object);
    void onFailure(T object);

  }

  private EditProfileSelectorCallback<Object> callback;
  private ProfilesDefs.ProfileField field;
  private Object options;

  public EditProfileNavigatorData(EditProfileSelectorCallback<Object> callback,
      ProfilesDefs.ProfileField field, Object options) {
    this.callback = callback;
    this.field = field;
    this.options = options;
  }

  public EditProfileSelectorCallback<Object> getCallback() {
    return callback;
  }

  public ProfilesDefs.ProfileField getField() {
    return field;
  }

  public Object getOptions() {
    return options;
  }
}
