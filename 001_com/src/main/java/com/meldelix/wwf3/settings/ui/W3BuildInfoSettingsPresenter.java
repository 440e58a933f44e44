/*
 * Extends the shared build-info settings row so that tapping it opens the debug menu at its table
 * of contents. This happens only while the "easter_eggs" feature is active; otherwise the tap does
 * nothing. The feature manager is passed to the parent and also kept here for that check.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.settings.ui.BuildInfoSettingsPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import javax.inject.Inject;

public class W3BuildInfoSettingsPresenter extends BuildInfoSettingsPresenter {
  private IFeatureManager featureManager2;
  private DebugMenuNavigator debugMenuNavigator;

  @Inject
  W3BuildInfoSettingsPresenter(AdminPreferenceNavigator adminPreferenceNavigator, Words2Application application, IFeatureManager featureManager2, DebugMenuNavigator debugMenuNavigator) {
    super(adminPreferenceNavigator, application, featureManager2);
    this.featureManager2 = featureManager2;
    this.debugMenuNavigator = debugMenuNavigator;
  }

  @Override
  public void onBuildInfoClicked() {
    // When the flag is off, the parent's click behaviour does not run either, because this
    // override never calls super.
    if (featureManager2.isActive("easter_eggs")) {
      DebugMenuNavigatorData data = DebugMenuNavigatorData.builder()
          .setSectionType(DebugMenuSection.SectionType.TABLE_OF_CONTENTS)
          .build();
      debugMenuNavigator.execute(data);
    }
  }
}
