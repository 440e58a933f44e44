/*
 * Shows the tutorial activity for a result, unless there is no activity or the onboarding config
 * allows scripted play. In either of those cases it returns without doing anything.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;

import javax.inject.Inject;

public class W3TutorialNavigator extends BaseNavigator<Void> {
  private final OnboardingV2EOSConfig onboardingConfig;

  @Inject
  public W3TutorialNavigator(Words2UXBaseActivity activity,
                             OnboardingV2EOSConfig onboardingConfig) {
    super(activity);

    this.onboardingConfig = onboardingConfig;
  }

  @Override
  public void execute(Void data) {
    Words2UXBaseActivity activity = getActivity();
    // Both early returns come before any intent is built, so a skipped tutorial starts nothing and
    // no result comes back to the activity.
    if (getActivity() == null) return;

    // the tutorial is skipped when scripted play is allowed
    if (onboardingConfig.allowScriptedPlay()) return;

    Intent intent = new Intent(activity, W3TutorialActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
      | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Request code 11 comes back with the result in the activity's onActivityResult, where it
    // separates this result from those of other requests.
    activity.startActivityForResult(intent, 11);
    // Zero means no exit animation for the current screen while the tutorial pulls up from the
    // bottom.
    activity.overridePendingTransition(R.anim.pull_up_from_bottom, 0);
  }

}
