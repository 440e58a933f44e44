/*
 * Turns a cross-promotion sync result from the network into an XPromoMilestoneSyncData that sorts
 * milestones by where they are shown. convertXPromoSyncResult walks every cell detail and picks
 * its Android redirect link. It then attaches facepile entries looked up in the caller's user map,
 * builds an XPromoMilestone and files it into one of three lists by cell type. Next it maps each
 * completed-milestone result to an XPromoCompletedMilestone and hands all four lists to the sync
 * data builder. The class holds no state, so calls do not affect each other.
 */
package com.meldelix.wfframework.xpromo;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult.XPromoCellDetailSyncResult;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult.XPromoLinkSyncResult;
import com.meldelix.wfframework.xpromo.datamodel.XPromoCellType;
import com.meldelix.wfframework.xpromo.datamodel.XPromoCompletedMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestone.MilestoneState;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestoneSyncData;
import com.meldelix.wfframework.xpromo.datamodel.XPromoRewardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XPromoSyncResultConverter {

    /**
     * Throws NoSuchFieldException as soon as one cell lacks an Android link, so a single such cell
     * discards the whole result, including cells already converted. userMap may be null or empty,
     * which gives milestones with no facepile users. totalFacepileUserCount is copied unchanged
     * onto every milestone and is not derived from the map.
     */
    public static XPromoMilestoneSyncData convertXPromoSyncResult(@NonNull WFXPromoSyncResult xPromoSyncResult, HashMap<Long, User> userMap, int totalFacepileUserCount) throws NoSuchFieldException {

        // The three lists keep the order in which the server sent the cells, filtered by cell
        // type.
        List<XPromoMilestone> gamelistMilestones = new ArrayList<>();
        List<XPromoMilestone> noTurnUXMilestones = new ArrayList<>();
        List<XPromoMilestone> afterTurnUXMilestones = new ArrayList<>();

        for (WFXPromoSyncResult.XPromoCellDetailSyncResult cellDetail : xPromoSyncResult.cellDetails()) {

            WFXPromoSyncResult.XPromoLinkSyncResult androidPlatformLink = null;

            // Platform names are compared exactly and case-sensitively, and the first match wins;
            // for links [iOS, Android, Android] the second entry is used.
            for (WFXPromoSyncResult.XPromoLinkSyncResult link : cellDetail.redirectLinks()) {
                if (link.platform().equals("Android")) {
                    androidPlatformLink = link;
                    break;
                }
            }

            if (androidPlatformLink == null) {
                throw new NoSuchFieldException("Missing Android link data field");
            }

            List<XPromoFacepileData> userList = new ArrayList<>();

            // Profile ids not found in userMap are skipped, and an id listed twice gives two
            // facepile entries. The list can therefore be shorter than fbProfilePics, but it keeps
            // their order.
            if (userMap != null && ! userMap.isEmpty()) {
                for (Long fbProfilePicUserId : cellDetail.fbProfilePics()) {
                    if (userMap.containsKey(fbProfilePicUserId)) {
                        User user = userMap.get(fbProfilePicUserId);
                        userList.add( XPromoFacepileData.builder()
                                                        .setName(user.getName())
                                                        .setTileDisplayLetter(user.getTileDisplayLetter())
                                                        .setProfilePictureUrl(user.getProfilePictureURL())
                                                        .setUserId(user.getUserId())
                                                        .build()
                        );
                    }
                }
            }

            // build each milestone
            XPromoCellType cellType = XPromoCellType.fromServerKey(cellDetail.cellType());

            // The milestone is ACTIONABLE only when the server marks the cell actionable; the
            // package name and deep link come from the Android link chosen above.
            XPromoMilestone milestone = XPromoMilestone.builder()
                   .setGameId(cellDetail.gameId())
                   .setGameName(cellDetail.gameName())
                   .setMilestoneName(cellDetail.milestoneName())
                   .setIconUrl(cellDetail.iconUrl())
                   .setTitle(cellDetail.title())
                   .setCaption(cellDetail.caption())
                   .setCellType(cellType)
                   .setPackageName(androidPlatformLink.package_name())
                   .setDeepLinkUrl(androidPlatformLink.ctaDeepLink())
                   .setMilestoneState(cellDetail.isActionable() ? XPromoMilestone.MilestoneState.ACTIONABLE : XPromoMilestone.MilestoneState.NON_ACTIONABLE)
                   .setFacepileUsers(userList)
                   .setTotalFacepileUserCount(totalFacepileUserCount)
                   .build();

            // classify each milestone by cell type
            switch (cellType) {
                // A cell type not matched by these three cases is still built but goes into no
                // list, so it does not appear in the returned data.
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

        // get completed milestone events
        List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults = xPromoSyncResult.completedMilestoneSyncResults();
        List<XPromoCompletedMilestone> completedMilestones = new ArrayList<>();
        // Completed milestones are converted one to one in server order; the reward value goes
        // through Integer.valueOf and the reward type is mapped from its server key.
        for (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult result : completedMilestoneSyncResults) {
            XPromoCompletedMilestone m = XPromoCompletedMilestone.builder()
                                                                 .setTitle(result.title())
                                                                 .setMilestoneId(result.milestoneId())
                                                                 .setCaption(result.caption())
                                                                 .setGameId(result.gameId())
                                                                 .setRewardValue(Integer.valueOf(result.incentiveValue()))
                                                                 .setRewardType(XPromoRewardType.fromServerKey(result.incentiveType()))
                                                                 .setRewardCaption(result.rewardCaption())
                                                                 .setRewardTitle(result.rewardTitle())
                                                                 .build();
           completedMilestones.add(m);
        }

        // build the XPromoMilestoneSyncData from the collected milestones
        return XPromoMilestoneSyncData.builder()
                                      .setCompletedMilestones(completedMilestones)
                                      .setAfterTurnUXMilestones(afterTurnUXMilestones)
                                      .setNoTurnUXMilestones(noTurnUXMilestones)
                                      .setGamelistMilestones(gamelistMilestones)
                                      .setAfterTurnUXMilestones(afterTurnUXMilestones)
                                      .build();
    }
}
