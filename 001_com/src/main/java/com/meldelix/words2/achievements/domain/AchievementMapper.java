/*
 * Builds an Achievement from its stored row and its ordered tier rows. It walks the tiers, adding
 * up scores and targets until it reaches the first tier with no completion time, or the last tier,
 * and treats that tier as current. The XP reward is read from that tier's rewards JSON. Gson
 * parses both the rewards and the description JSON, and the update time goes through an ISO 8601
 * parser. Bad rewards, dates or categories are logged without stopping the mapping.
 */
package com.meldelix.words2.achievements.domain;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.CoinProductResponse;
import com.meldelix.words2.achievements.data.responses.TierRewardResponse;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AchievementMapper implements Mapper<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>, Achievement> {
    /**
     * Used to parse abstract AutoValue types such as TierRewardResponse, which Gson can only build
     * through registered type adapters.
     */
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    AchievementMapper(@Named("wf_autovalue_gson") Gson gson,
                      ExceptionLogger exceptionLogger) {
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public Achievement map(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> from) {
        AchievementDatabaseModel achievementModel = from.first;
        List<AchievementTierDatabaseModel> tierModels = from.second;

        // With an empty tier list the loop is skipped: progress, target and XP stay 0, completed
        // stays false, the title is empty and the tier index is 0.
        int numTiers = tierModels.size();
        int progress = 0;
        int targetScore = 0;
        boolean completed = false;
        AchievementTierDatabaseModel currentTier = null;
        TierRewardResponse rewards;
        int indexOfCurrentTier = 0;
        long xpReward = 0;

        // Sum up the tiers until the first incomplete one (or the last one) and take its XP reward.
        for (int i = 0; i < numTiers; ++i) {

            currentTier = tierModels.get(i);
            progress += (currentTier.currentScore() == null) ? 0 : currentTier.currentScore();
            targetScore += currentTier.targetScore();

            // Example with three tiers where only the first is completed: tiers 1 and 2 are added
            // and the loop stops at tier 2. If all three are completed, it stops at tier 3.
            if (currentTier.completedAt() == null || i == numTiers - 1) {
                // True only when the loop reaches the last tier and that tier has a completion
                // time.
                completed = i == numTiers - 1 && currentTier.completedAt() != null;
                rewards = gson.fromJson(currentTier.rewards(), TierRewardResponse.class);
                if (rewards == null) {
                    exceptionLogger.log("TierDataseModel.reward() was not formatted correctly: id: " + currentTier.achievementId() + " index: " + currentTier.index() + " json: " + currentTier.rewards());
                    // On bad reward JSON this tier stays current and its XP reward stays 0.
                    break;
                }

                if (!ListUtils.isEmpty(rewards.coinProducts()))
                    for (CoinProductResponse coinProduct : rewards.coinProducts()) {
                        // Only the first wwf_xp entry counts, and its quantity becomes the XP
                        // reward.
                        if (coinProduct.productIdentifier().equals("wwf_xp")) {
                            xpReward = coinProduct.quantity();
                            break;
                        }
                    }
                break;
            }
        }

        // A missing priority is treated as 0.
        int priority = (achievementModel.priority() == null) ? 0 : achievementModel.priority();

        Date updatedAt = null;
        // A parse failure is logged and leaves updatedAt null rather than failing the whole
        // mapping.
        try {
            updatedAt = DateUtils.dateFromISO8601(achievementModel.updatedAt());
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }

        AchievementCategory category = AchievementCategory.getAchievementCategoryForIdentifier(achievementModel.category());
        // An unknown category is only logged, and the achievement is still built with INVALID.
        if (category.equals(AchievementCategory.INVALID)) {
            exceptionLogger.log("achievement category is invalid");
        }

        // The title and tier index come from the tier the loop stopped on.
        return Achievement.builder()
                .id(achievementModel.serverId())
                .category(AchievementCategory.getAchievementCategoryForIdentifier(achievementModel.category()))
                .type(achievementModel.type())
                .image(achievementModel.image())
                .title((currentTier == null) ? "" : currentTier.title())
                .descriptionData(gson.fromJson(achievementModel.description(), AchievementResponse.Description.class))
                .priority(priority)
                .updatedAt(updatedAt)
                .cumulativeScore(achievementModel.cumulativeScore())
                .progress(progress)
                .completed(completed)
                .targetScore(targetScore)
                .currentTierIndex((currentTier != null ) ? currentTier.index() : indexOfCurrentTier)
                .numTiers(numTiers)
                .xpReward(xpReward)
                .build();
    }

    /**
     * Replaces every <goal_value> token with the number, so "Win <goal_value> games" with 5
     * becomes "Win 5 games". Null stays null, and text without the token is returned unchanged.
     */
    public static String replaceTokens(String text, int value){
        if (text == null) { return null; }
        return (text.contains("<goal_value>")) ? text.replace("<goal_value>", Integer.toString(value)) : text;
    }

}
