/*
 * Marker interface, declaring no members, that also extends the framework's configurable
 * preference keys interface rather than a separate base.
 */
package com.meldelix.words2.datamodel;
import com.meldelix.wfframework.datamodel.UserPreferences;

import com.meldelix.wfframework.datamodel.UserPreferences.ConfigurablePreferenceKeys;

public interface Words2UserPreferences$Words2NonConfigurablePreferenceKeys extends UserPreferences.ConfigurablePreferenceKeys {
}
