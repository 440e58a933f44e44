/*
 * Turns achievement, level-up, HUD, first-time-experience and claim-failure moments into analytics
 * events and hands each one to the injected TaxonomyUseCase. Every public track method builds one
 * Words2ZTrackEvent with a fixed counter, kingdom, phylum and class path, then fills the remaining
 * slots from its arguments, converted with Long.toString or joined with commas. The class holds no
 * state besides the use case, so the methods can be called in any order, and each call passes
 * exactly one event to execute. Two debug methods also read their limits from Words2Config at the
 * moment of the call.
 */
package com.meldelix.words2.achievements;

import android.text.TextUtils;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.List;

import javax.inject.Inject;

public class AchievementTaxonomyHelper implements Words2AnalyticsConstants {
    /**
     * Names the first-time-experience screen an FTUE event refers to; its string becomes the
     * event's phylum.
     */
    public enum FTUEType {
        GAMESLIST("intro"),
        ACHIEVEMENT_LIST("list"),
        ACHIEVEMENT_COMPLETE("achievement");

        private String mZTrackString;

        FTUEType(String ztrack) { mZTrackString = ztrack; }
        public final String getZTrackString() { return mZTrackString; }
    }

    /**
     * Names where a failed achievement claim started; its string fills the genus slot of the
     * claim-error event.
     */
    public enum ClaimAchievementContext {
        OVERFLOW("overflow"),
        ACHIEVEMENT_COMPLETE("complete");

        private String mZTrackString;

        ClaimAchievementContext(String ztrack) { mZTrackString = ztrack; }
        public final String getZTrackString() { return mZTrackString; }
    }

    /**
     * The only dependency; every event built here goes through its execute method.
     */
    private TaxonomyUseCase mTaxonomyUseCase;

    /**
     * Package-private, so instances come from Dagger injection or from the generated factory in
     * this package.
     */
    @Inject
    AchievementTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        mTaxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The completion date goes in family, zid in genus and level in value; progress and tier are
     * packed together into milestone.
     */
    public void trackAchievementCompleted(long dateCompleted, long zid, long level, long tier, long progress) {
        // Progress comes first, so progress 3 and tier 2 give "3-2".
        String value = progress + "-" + tier;
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("achievement")
                                 .phylum("completion")
                                 .clazz("view")
                                 .family(Long.toString(dateCompleted))
                                 .genus(Long.toString(zid))
                                 .value(Long.toString(level))
                                 .milestone(value)
                                 .build());
    }

    /**
     * Records that the level-up dialog was shown, with the level in family.
     */
    public void trackLevelUpDialogView(long level) {
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("level")
                                 .phylum("completion")
                                 .clazz("view")
                                 .family(Long.toString(level))
                                 .build());
    }

    /**
     * Same path as the dialog view event, except that phylum is list and class is click, which
     * marks a tap on the achievement-list button.
     */
    public void trackLevelUpDialogAchievementListButtonClick(long level) {
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("level")
                                 .phylum("list")
                                 .clazz("click")
                                 .family(Long.toString(level))
                                 .build());
    }

    /**
     * Differs from trackOldHUDClicked only in genus, achievements_on here, so the two can be told
     * apart in one flow.
     */
    public void trackAchievementsHUDClicked() {
        mTaxonomyUseCase.execute(Words2ZTrackEvent.builder()
                                                  .counter("flows")
                                                  .kingdom("hud")
                                                  .phylum("profile")
                                                  .clazz("clicked")
                                                  .genus("achievements_on")
                                                  .build());
    }

    /**
     * Counterpart of trackAchievementsHUDClicked, with genus achievements_off.
     */
    public void trackOldHUDClicked() {
        mTaxonomyUseCase.execute(Words2ZTrackEvent.builder()
                                                  .counter("flows")
                                                  .kingdom("hud")
                                                  .phylum("profile")
                                                  .clazz("clicked")
                                                  .genus("achievements_off")
                                                  .build());
    }

    /**
     * Phylum comes from the enum, so ACHIEVEMENT_LIST gives "list"; zid goes in family. A null
     * ftueType throws NullPointerException before execute is reached.
     */
    public void trackAchievementFTUEView(FTUEType ftueType, long zid) {
        mTaxonomyUseCase.execute(Words2ZTrackEvent.builder()
                                                  .counter("achievement")
                                                  .kingdom("ftue")
                                                  .phylum(ftueType.getZTrackString())
                                                  .clazz("view")
                                                  .family(Long.toString(zid))
                                                  .build());
    }

    /**
     * Click counterpart of the FTUE view event; only the class changes to click.
     */
    public void trackAchievementFTUEClick(FTUEType ftueType, long zid) {
        mTaxonomyUseCase.execute(Words2ZTrackEvent.builder()
                                                  .counter("achievement")
                                                  .kingdom("ftue")
                                                  .phylum(ftueType.getZTrackString())
                                                  .clazz("click")
                                                  .family(Long.toString(zid))
                                                  .build());
    }

    /**
     * Takes no arguments; the whole event is the fixed path for the full-profile tap on the
     * facepile mini profile.
     */
    public void trackProfileCardBrowserFullProfileClick() {
        mTaxonomyUseCase.execute(Words2ZTrackEvent.builder()
                                                  .counter("flows")
                                                  .kingdom("achievement_facepile")
                                                  .phylum("mini_profile")
                                                  .clazz("full_profile_click")
                                                  .build());
    }

    /**
     * Same fixed facepile path as the full-profile click, with class create_game.
     */
    public void trackProfileCardBrowserCreateGame() {
        mTaxonomyUseCase.execute(Words2ZTrackEvent.builder()
                                                  .counter("flows")
                                                  .kingdom("achievement_facepile")
                                                  .phylum("mini_profile")
                                                  .clazz("create_game")
                                                  .build());
    }

    /**
     * Debug event with the start date in class and zid in family; value holds the surfacing window
     * in seconds, read from Words2Config when this call runs.
     */
    public void trackMissedZoomMessage(long startDate, long zid) {
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("debug")
                                 .phylum("missed_zoom")
                                 .clazz(Long.toString(startDate))
                                 .family(Long.toString(zid))
                                 .value(Integer.toString(Words2Config.getAchievementsSurfacingWindowSeconds().intValue()))
                                 .build());
    }

    /**
     * Both lists are joined with commas, so claim ids [4, 7] put "4,7" in class; an empty list
     * yields an empty string. Value carries the completed-popup limit read from Words2Config at
     * call time.
     */
    public void trackBackgroundClaimedAchievement(List<Long> claimIds, List<Long> completedIds) {
        String claimIdsString = TextUtils.join(",", claimIds);
        String completedIdsString = TextUtils.join(",", completedIds);
        int popupLimit = Words2Config.getAchievementsCompletedPopupLimit().intValue();
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("debug")
                                 .phylum("background_claim")
                                 .clazz(claimIdsString)
                                 .family(completedIdsString)
                                 .value(Integer.toString(popupLimit))
                                 .build());
    }

    /**
     * Claim ids go in class and completed ids in family, as in the background-claim event; genus
     * holds the context string, such as "overflow", and milestone carries the error message.
     */
    public void trackClaimAchievementError(List<Long> claimIds, List<Long> completedIds, ClaimAchievementContext achievementContext, String message) {
        String claimIdsString = TextUtils.join(",", claimIds);
        String completedIdsString = TextUtils.join(",", completedIds);
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("debug")
                                 .phylum("achievement_claim_error")
                                 .clazz(claimIdsString)
                                 .family(completedIdsString)
                                 .genus(achievementContext.getZTrackString())
                                 .milestone(message)
                                 .build());
    }

    /**
     * Level goes in class and the comma-joined claim ids in family; genus is fixed to levelup.
     */
    public void trackClaimLevelUpErrorWithClaimIds(long level, List<Long> claimIds, String message) {
        String claimIdsString = TextUtils.join(",", claimIds);
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("debug")
                                 .phylum("levelup_claim_error")
                                 .clazz(Long.toString(level))
                                 .family(claimIdsString)
                                 .genus("levelup")
                                 .milestone(message)
                                 .build());
    }

    /**
     * Same layout as the level-up claim error, told apart by phylum backfill_claim_error and genus
     * backfill.
     */
    public void trackBackfillErrorWithClaimIds(long level, List<Long> claimIds, String message) {
        String claimIdsString = TextUtils.join(",", claimIds);
        mTaxonomyUseCase.execute(
                Words2ZTrackEvent.builder()
                                 .counter("achievement")
                                 .kingdom("debug")
                                 .phylum("backfill_claim_error")
                                 .clazz(Long.toString(level))
                                 .family(claimIdsString)
                                 .genus("backfill")
                                 .milestone(message)
                                 .build());
    }
}
