/*
 * Holds the two arrays a profile update needs, the fields to change and their new values, and
 * returns them unchanged through getters; both arrays are stored by reference, not copied.
 */
package com.meldelix.words2.editprofile.domain;

import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;

/**
 * Update profile data.
 */
public class UpdateProfileUseCaseData
{
  private ProfilesDefs.ProfileField[] profileFields;
  private Object[] values;

  public UpdateProfileUseCaseData(ProfilesDefs.ProfileField[] profileFields, Object[] values)
  {
    this.profileFields = profileFields;
    this.values = values;
  }

  public ProfilesDefs.ProfileField[] getProfileFields()
  {
    return profileFields;
  }

  public Object[] getValues()
  {
    return values;
  }
}
