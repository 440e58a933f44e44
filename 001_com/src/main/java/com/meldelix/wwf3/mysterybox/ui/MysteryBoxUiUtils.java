/*
 * Builds asset paths for mystery box Lottie animations under lottie_words3/. Most paths are the
 * box type's Lottie prefix plus a fixed suffix, while getAnimationPath picks the path for one
 * stage and swaps in shared background files for bronze, silver and gold boxes.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

public class MysteryBoxUiUtils {

    enum AnimationType {
        START,
        START_BG,
        IDLE,
        IDLE_BG,
        OPEN,
    }

    static String getStartAnimPath(MysteryBoxType mysteryBoxType) {
        return buildAnimPath("_start.json", mysteryBoxType);
    }

    static String getStartBgAnimPath(MysteryBoxType mysteryBoxType) {
        return buildAnimPath("_start_bg.json", mysteryBoxType);
    }

    static String getIdleAnimPath(MysteryBoxType mysteryBoxType) {
        return buildAnimPath("_idle.json", mysteryBoxType);
    }

    static String getIdleBgAnimPath(MysteryBoxType mysteryBoxType) {
        return buildAnimPath("_idle_bg.json", mysteryBoxType);
    }

    static String getOpenAnimPath(MysteryBoxType mysteryBoxType) {
        return buildAnimPath("_open.json", mysteryBoxType);
    }

    /**
     * Takes a bare name without extension, e.g. "reward_vfx_01" becomes
     * "lottie_words3/reward_vfx_01.json".
     */
    public static String getAnimPath(String animFileName) {
        return "lottie_words3/" + animFileName + ".json";
    }

    /**
     * Each suffix carries its own underscore and extension, e.g. prefix P and "_idle.json" give
     * "lottie_words3/P_idle.json".
     */
    private static String buildAnimPath(String suffix, MysteryBoxType mysteryBoxType) {
        return "lottie_words3/" + mysteryBoxType.getLottieFilePrefix() + suffix;
    }

    static boolean isBronzeSilverOrGold(MysteryBoxType mysteryBoxType) {
        return mysteryBoxType == MysteryBoxType.BRONZE || mysteryBoxType == MysteryBoxType.SILVER || mysteryBoxType == MysteryBoxType.GOLD;
    }

    static String getAnimationPath(AnimationType animationType, MysteryBoxType mysteryBoxType) {

        // Only START_BG and IDLE_BG are shared for these three types; their START, IDLE and OPEN
        // fall through to the prefix-based paths below.
        if(isBronzeSilverOrGold(mysteryBoxType)) {
            switch (animationType) {
                case START_BG: return "lottie_words3/mystery_box_bg_start.json";
                case IDLE_BG: return "lottie_words3/mystery_box_bg_idle.json";
            }
        }

        switch (animationType) {
            case START_BG: return MysteryBoxUiUtils.getStartBgAnimPath(mysteryBoxType);
            case IDLE_BG: return MysteryBoxUiUtils.getIdleBgAnimPath(mysteryBoxType);
            case START: return MysteryBoxUiUtils.getStartAnimPath(mysteryBoxType);
            case IDLE: return MysteryBoxUiUtils.getIdleAnimPath(mysteryBoxType);
            case OPEN: return MysteryBoxUiUtils.getOpenAnimPath(mysteryBoxType);
        }

        // Each current stage returns above; a null animationType throws in the switch before
        // reaching here.
        return null;
    }
}
