/*
 * Turns a raw challenge goal into a DailyGoalsChallengeGoalController, resolving its row text and
 * reward details. The row text comes from the first of three sources that yields one: a server
 * description variant inside the goal's localized custom data, that data's challenge_text entry,
 * or a local string resource with its tokens replaced. The hasSubtype and shouldUsePluralCopy
 * flags choose the variant in both the first and the third source. DailyGoalsChallengeMapper calls
 * map once for each goal of a challenge.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.mapper.Mapper;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DailyGoalsChallengeGoalMapper implements Mapper<ChallengeGoalController, DailyGoalsChallengeGoalController> {

  private static final String logTag = "DailyGoalsChallengeGoalMapper";

  private Context context;
  private ExceptionLogger exceptionLogger;

  @Inject
  DailyGoalsChallengeGoalMapper(@Named("application_context") Context context,
                                ExceptionLogger exceptionLogger) {
    this.context = context;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public DailyGoalsChallengeGoalController map(ChallengeGoalController goalController) {
    // Every later text lookup reads this map, which is fetched for the device UI game language.
    Map<String, Object> localizedCustomData = goalController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
    MysteryBoxType mysteryBoxType = MysteryBoxType.NONE;
    // A null or empty identifier leaves the type at NONE; any other identifier goes through
    // MysteryBoxType.fromIdentifier, and hasMysteryBoxReward ends up true exactly when that result
    // is not NONE.
    String mysterBoxPackageIdentifier = goalController.getFirstClaimableIdFromRewardsData();
    if (!TextUtils.isEmpty(mysterBoxPackageIdentifier)) {
      mysteryBoxType = MysteryBoxType.fromIdentifier(mysterBoxPackageIdentifier);
    }
    // These two flags pick one of four variants. For example, subtype true and plural false
    // selects the weekly_challenge_goal_description_subtype key, and on fallback
    // getGoalStringSubtypeResId.
    boolean usesSubtype = goalController.hasSubtype();
    boolean usesPluralTokens = goalController.shouldUsePluralCopy();
    int rowTextResourceId = 0;
    String rowText = null;

    // Extract backend definition if it exists
    Map<String, Object> descriptionDetailsMap = (Map<String, Object>) localizedCustomData.get("weekly_challenge_goal");
    // A missing weekly_challenge_goal entry skips to the fallbacks, while an entry that is not a
    // Map makes the unchecked cast above throw ClassCastException.
    if (descriptionDetailsMap != null) {
      if (usesSubtype && usesPluralTokens) {
        // The null default lets a missing variant key fall through to challenge_text instead of
        // producing text.
        rowText = ChallengeManagerUtils.extractField(descriptionDetailsMap, "weekly_challenge_goal_description_subtype_plural", null, String.class);
      } else if (usesSubtype && !usesPluralTokens) {
        rowText = ChallengeManagerUtils.extractField(descriptionDetailsMap, "weekly_challenge_goal_description_subtype", null, String.class);
      } else if (!usesSubtype && usesPluralTokens) {
        rowText = ChallengeManagerUtils.extractField(descriptionDetailsMap, "weekly_challenge_goal_description_plural", null, String.class);
      } else {
        rowText = ChallengeManagerUtils.extractField(descriptionDetailsMap, "weekly_challenge_goal_description", null, String.class);
      }
    }

    // Fallback to local defs
    if (rowText == null) {
      rowText = (String) localizedCustomData.get("challenge_text");
    }

    if (rowText == null) {
      if (usesSubtype && usesPluralTokens) {
        rowTextResourceId = goalController.getType().getGoalStringPluralSubtypeResId();
      } else if (usesSubtype && !usesPluralTokens) {
        rowTextResourceId = goalController.getType().getGoalStringSubtypeResId();
      } else if (!usesSubtype && usesPluralTokens) {
        rowTextResourceId = goalController.getType().getGoalStringPluralResId();
      } else if (!usesSubtype && !usesPluralTokens) {
        rowTextResourceId = goalController.getType().getGoalStringResId();
      }

      // Fall back to the base goal string when the variant is invalid
      if (rowTextResourceId == R.string.challenge_goal_invalid) {
        rowTextResourceId = goalController.getType().getGoalStringResId();
      }

      // Only resource text has its progress, target and subtype tokens filled here; strings from
      // the first two sources are used exactly as they were sent.
      rowText = ChallengeManagerUtils.replaceTokens(this.context.getString(rowTextResourceId),
              goalController.getCurrentProgress(),
              goalController.getTargetProgress(),
              goalController.getSubtype());
    }

    // Keeps null out of description, because the value type's builder rejects null there.
    if (rowText == null) {
      rowText = "No text set!";
    }

    // Shared default for the completed text and both notification texts when their keys are
    // absent; the check mark and the deep link default to an empty string instead.
    String defaultChallengeText = this.context.getResources().getString(R.string.dg_complete_header);
    return DailyGoalsChallengeGoalController.builder()
            .goalController(goalController)
            .description(rowText)
            .completedText(ChallengeManagerUtils.extractField(localizedCustomData, "completed_text", defaultChallengeText, String.class))
            .notifTitle(ChallengeManagerUtils.extractField(localizedCustomData, "goal_completed_notification_title", defaultChallengeText, String.class))
            .notifSubtitle(ChallengeManagerUtils.extractField(localizedCustomData, "goal_completed_notification_subtitle", defaultChallengeText, String.class))
            .notifImage(ChallengeManagerUtils.extractField(localizedCustomData, "check_mark", "", String.class))
            .currentProgress(goalController.getCurrentProgress())
            .targetProgress(goalController.getTargetProgress())
            .newlyCompleted(goalController.getState() == ChallengeGoalState.NEWLY_COMPLETED)
            .completed(goalController.getCompleted())
            .hasMysteryBoxReward((mysteryBoxType == MysteryBoxType.NONE) ? false : true)
            .mysteryBoxPackageIdentifier(mysterBoxPackageIdentifier)
            .mysteryBoxType(mysteryBoxType)
            .deepLinkUrl(ChallengeManagerUtils.extractField(localizedCustomData,
                    "challenge_link",
                    "", String.class))
            .build();
  }
}
