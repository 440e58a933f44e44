package com.meldelix.wwf3.analytics;

/**
 * Analytics labels. The hindsight arrays are indexed by the ordinal of
 * Words2StoreManager.Words2MecoGoodTrackingData.TrackAction (PURCHASE, SPEND).
 */
public interface Words2AnalyticsConstants {
    String[] HINDSIGHT_KINGDOMS = {"purchase", "spend"};
    String[] HINDSIGHT_FREE_PHYLUMS = {"hindsight_free", "hindsight_free"};
    String[] HINDSIGHT_PAID_PHYLUMS = {"hindsight_paid", "hindsight_paid"};
    String[] HINDSIGHT_ECO_KINGDOMS = {"purchase", "spend"};
    String[] HINDSIGHT_FREE_ECO_PHYLUMS = {"free", "free"};
    String[] HINDSIGHT_PAID_ECO_PHYLUMS = {"paid", "paid"};
    String[] HINDSIGHT_ECO_GENERA = {"hindsight", "hindsight"};
    /** Last-played day buckets, indexed as the FTUE friends list counts them: never, 0, 1, 2-6, 7+. */
    String[] LAST_PLAYED_BUCKETS = {"never", "day_0", "day_1", "day_2_6", "day_7_plus"};
    /** Create-game flow labels of the referrals widget and cell clicks (only the first is read). */
    String[] CREATE_GAME_FLOW_VALUES = {"create_game_flow_values"};
    String[] REFERRALS_CELL_TRACKING_VALUES = {"referrals_cell_tracking_values"};
}
