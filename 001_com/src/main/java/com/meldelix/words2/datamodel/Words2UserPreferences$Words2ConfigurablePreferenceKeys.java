/*
 * Marker interface that extends the framework's configurable preference keys interface and
 * declares no members of its own.
 */
package com.meldelix.words2.datamodel;
import com.meldelix.wfframework.datamodel.UserPreferences;

import com.meldelix.wfframework.datamodel.UserPreferences.ConfigurablePreferenceKeys;

public interface Words2UserPreferences$Words2ConfigurablePreferenceKeys extends UserPreferences.ConfigurablePreferenceKeys {
}
