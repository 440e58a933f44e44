/*
 * Converts the raw cross-promotion sync result from the server into XPromoMilestoneSyncData. Each
 * cell detail becomes one XPromoMilestone, with its Android link, friend facepile and state
 * resolved, and is filed into the list for its cell type. Completed milestones are converted
 * separately into XPromoCompletedMilestone values. The conversion is all or nothing: a cell that
 * lacks an Android link aborts it with NoSuchFieldException.
 */
package com.meldelix.words2.xpromo.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XPromoSyncResultConverter {

    /**
     * userMap is keyed by the ids listed in each cell's fbProfilePics and may be null or empty, in
     * which case every facepile is empty; totalFbUserCount is copied unchanged onto every
     * milestone.
     */
    public static XPromoMilestoneSyncData convertXPromoSyncResult(
            @NonNull final WFXPromoSyncResult xPromoSyncResult,
            HashMap<Long, User> userMap,
            int totalFbUserCount) throws NoSuchFieldException {
        List<XPromoMilestone> gamelistMilestones = new ArrayList<>();
        List<XPromoMilestone> noTurnUXMilestones = new ArrayList<>();
        List<XPromoMilestone> afterTurnUXMilestones = new ArrayList<>();

        for (final WFXPromoSyncResult.XPromoCellDetailSyncResult cellDetail : xPromoSyncResult.cellDetails()) {

            // Takes the first redirect link whose platform equals "Android" exactly, including
            // case; given links for iOS, Android and Android, the second entry is used.
            WFXPromoSyncResult.XPromoLinkSyncResult targetLink = null;
            for (final WFXPromoSyncResult.XPromoLinkSyncResult linkResult : cellDetail.redirectLinks()) {
                if (linkResult.platform().equals("Android")) {
                    targetLink = linkResult;
                    break;
                }
            }

            // A single cell without an Android link stops the whole conversion, and the milestones
            // already built for earlier cells are discarded.
            if (targetLink == null) {
                throw new NoSuchFieldException("Missing Android link data field");
            }

            // Always a non-null list; ids in fbProfilePics with no entry in userMap are skipped,
            // so for ids 5 and 9 with only 9 in the map, the facepile holds one user, in
            // fbProfilePics order.
            final List<XPromoFacepileData> facepileUsersList = new ArrayList<>();
            if (userMap != null && !userMap.isEmpty()) {
                for (Long fbProfilePic : cellDetail.fbProfilePics()) {
                    if (userMap.containsKey(fbProfilePic)) {
                        final User user = userMap.get(fbProfilePic);
                        facepileUsersList.add(XPromoFacepileData.builder()
                                .setName(user.getName())
                                .setTileDisplayLetter(user.getTileDisplayLetter())
                                .setProfilePictureUrl(user.getProfilePictureURL())
                                .setUserId(user.getUserId())
                                .build());
                    }
                }
            }

            // The cell type decides both the type stored on the milestone and which list receives
            // it below.
            final XPromoCellType cellType = XPromoCellType.fromServerKey(cellDetail.cellType());
            // The state comes from isActionable alone; COMPLETED is never set here.
            final XPromoMilestone milestone = XPromoMilestone.builder()
                    .setGameId(cellDetail.gameId())
                    .setGameName(cellDetail.gameName())
                    .setMilestoneName(cellDetail.milestoneName())
                    .setIconUrl(cellDetail.iconUrl())
                    .setTitle(cellDetail.title())
                    .setCaption(cellDetail.caption())
                    .setCellType(cellType)
                    .setPackageName(targetLink.package_name())
                    .setDeepLinkUrl(targetLink.ctaDeepLink())
                    .setMilestoneState(cellDetail.isActionable() ?
                            XPromoMilestone.MilestoneState.ACTIONABLE :
                            XPromoMilestone.MilestoneState.NON_ACTIONABLE)
                    .setFacepileUsers(facepileUsersList)
                    .setTotalFacepileUserCount(totalFbUserCount)
                    .build();

            // Add the milestone to the list for its cell type
            switch (cellType) {
                // Only these three cases file a milestone; a milestone of any other cell type is
                // built but added to no list, so it does not appear in the result.
                case NETWORK_CELL:
                    gamelistMilestones.add(milestone);
                    break;

                case NO_TURN:
                    noTurnUXMilestones.add(milestone);
                    break;

                case AFTER_TURN:
                    afterTurnUXMilestones.add(milestone);
                    break;
            }
        }

        // Completed milestones are converted independently of the cells; the reward type code goes
        // through XPromoRewardType.fromServerKey, so an unknown code becomes INVALID rather than
        // failing.
        final List<XPromoCompletedMilestone> completedMilestones = new ArrayList<>();
        for (final WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult completedMilestone
                : xPromoSyncResult.completedMilestoneSyncResults()) {
            completedMilestones.add(XPromoCompletedMilestone.builder()
                    .setTitle(completedMilestone.title())
                    .setMilestoneId(completedMilestone.milestoneId())
                    .setCaption(completedMilestone.caption())
                    .setGameId(completedMilestone.gameId())
                    .setRewardValue(Integer.valueOf(completedMilestone.incentiveValue()))
                    .setRewardType(XPromoRewardType.fromServerKey(completedMilestone.incentiveType()))
                    .setRewardCaption(completedMilestone.rewardCaption())
                    .setRewardTitle(completedMilestone.rewardTitle())
                    .build());
        }

        // All four lists are set even when they are empty, so the result never holds a null list.
        return XPromoMilestoneSyncData.builder()
                .setCompletedMilestones(completedMilestones)
                .setAfterTurnUXMilestones(afterTurnUXMilestones)
                .setNoTurnUXMilestones(noTurnUXMilestones)
                .setGamelistMilestones(gamelistMilestones)
                .setAfterTurnUXMilestones(afterTurnUXMilestones)
                .build();
    }
}
