/*
 * Turns an achievement-completed message into a ClaimableItem of type ACHIEVEMENT_REWARD. The item
 * carries the achievement id, the tier index, the first claimable id, and the granted coin
 * products keyed by product identifier. If the message, its rewards or its claimable ids are
 * missing, the problem is reported to the exception logger and null is returned instead of an
 * item.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AchievementClaimableItemMapper implements Mapper<AchievementCompletedZoomMessage, ClaimableItem> {
    /**
     * Tag passed along with every reported error.
     */
    private static final String TAG = "AchievementClaimableItemMapper";
    private ExceptionLogger exceptionLogger;

    @Inject
    AchievementClaimableItemMapper(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public ClaimableItem map(AchievementCompletedZoomMessage achievementCompletedZoomMessage) {
        // Callers must handle a null result; reportError still runs here with the null message,
        // which is printed as "null".
        if (achievementCompletedZoomMessage == null) {
            reportError("AchievementCompletedZoomMessage has no achievements.", achievementCompletedZoomMessage);
            return null;
        }

        AchievementCompletedZoomMessage.Rewards apiReward = achievementCompletedZoomMessage.rewards();
        if (apiReward == null) {
            reportError("AchievementCompletedZoomMessage does not have rewards.", achievementCompletedZoomMessage);
            return null;
        }

        if (ListUtils.isEmpty(apiReward.claimableIds())) {
            reportError("AchievementCompletedZoomMessage does not have claimable ids.", achievementCompletedZoomMessage);
            return null;
        }

        // Coin products become a map from identifier to quantity. A repeated identifier keeps the
        // last quantity, and a message with no coin products gives an empty map rather than null.
        Map<String, Long> coinProducts = new HashMap<>();
        if (!ListUtils.isEmpty(achievementCompletedZoomMessage.rewards().coinProducts())) {
            for (AchievementCompletedZoomMessage.Rewards.CoinProducts coinProduct : apiReward.coinProducts()) {
                coinProducts.put(coinProduct.productIdentifier(), coinProduct.rewardQuantity());
            }
        }

        ClaimableItem claimableItem = ClaimableItem.builder()
                // Only the first claimable id is used.
                .id(achievementCompletedZoomMessage.rewards().claimableIds().get(0))
                .claimType(ClaimableItem.ClaimType.ACHIEVEMENT_REWARD)
                .achievementId(achievementCompletedZoomMessage.achievementId())
                .achievementIndex(achievementCompletedZoomMessage.index())
                .coinProducts(coinProducts)
                .build();

        return claimableItem;
    }

    /**
     * The RuntimeException is only logged, never thrown, so map always returns normally.
     */
    private void reportError(String errorMessage, AchievementCompletedZoomMessage message){

        exceptionLogger.caughtException(TAG, new RuntimeException(errorMessage + " " + message));
    }
}
