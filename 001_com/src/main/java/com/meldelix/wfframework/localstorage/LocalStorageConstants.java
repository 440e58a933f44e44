/*
 * Holds the column names of each local table as one string array per table, and every array starts
 * with "pk". Rows in different tables are linked by shared names: game_id and user_id appear in
 * the move, partial move and chat message lists, and challenge_id appears in the goal and reward
 * lists. As interface fields, these arrays are implicitly public static final.
 */
package com.meldelix.wfframework.localstorage;

/**
 * LocalStorageConstants stores the column names of the local storage tables.
 */
public interface LocalStorageConstants{
    /**
     * A user row holds identity fields, social-network fields, progress (xp, level, coin) and
     * session values such as gwf_cookie. Its four last_sync_* columns line up with the four values
     * that updateCurrentUserRefreshState takes.
     */
    String userColumns[] = 
    {
        "pk", "user_id",
        "name", "email_address",
        "phone_number", "created_at",
        "last_signed_eula_date", "encoded_authentication",
        "custom_data", "user_xp",
        "user_level", "user_coin",
        "extended_user_data", "recent_opponents",
        "last_sync_game_date", "last_sync_chat_message_id",
        "last_sync_move_id", "last_game_active_date",
        "facebook_id", "facebook_name",
        "facebook_feed", "facebook_invite_feed",
        "facebook_is_new_game_started", "facebook_is_new_display_count",
        "facebook_is_new_first_display_date", "twitter_invite_text",
        "twitter_invite_brag", "twitter_brag_text",
        "twitter_brag_link", "custom_server_dialog",
        "word_game_active_game_count", "dapi_session_token",
        "gwf_cookie", "zid",
        "meldelix_account_id", "google_id",
        "last_sync_read_chats_date", "reactivated_time",
        "your_turn_server_game_ids", "their_turn_server_game_ids",
        "server_game_ids", "was_shown_on_featured_new",
        "user_chat_feature_state", "supported_game_version" };

    String chatMessageColumns[] =
    {
        "pk", "chat_message_id",
        "message", "code",
        "created_at", "user_id",
        "game_id"};

    String conversationColumns[] = {
        "pk"
        ,"conv_id"
        ,"creator_meldelix_id"
        ,"created_at"
        ,"modified_at"
        ,"unread_count"
    };


    /**
     * A message is found by conv_id plus message_id, the same pair getMessage takes. Its sender is
     * stored as user_meldelix_id, not user_id.
     */
    String conversationMessageColumns[] = {
        "pk"
        ,"type"
        ,"conv_id"
        ,"message_id"
        ,"user_meldelix_id"
        ,"created_at"
        ,"metadata"
        ,"text"
    };

    String moveColumns[] =
    {
        "pk", "move_id",
        "x1", "x2",
        "y1", "y2",
        "promoted", "game_id",
        "createdAt", "user_id",
        "move_index", "move_text",
        "board_checksum", "custom_properties"};

    /**
     * A partial row is placed by game_id, move_index and partial_move_index, so several partial
     * moves can sit under one move index.
     */
    String partialMoveColumns[] =
    {
        "pk", "partial_move_id",
        "game_id", "move_index",
        "partial_move_index", "partial_move_text",
        "partial_move_type", "user_id",
        "board_checksum", "created_at",
        "custom_properties"};

    /**
     * display_state, current_display_state_viewed, unread_message_count and game_data are the
     * columns that the ILocalStorage update methods rewrite on an existing game.
     */
    String gameColumns[] =
    {
        "pk", "game_id",
        "opponent_id", "created_by_user_id",
        "game_version", "created_at",
        "updated_at", "display_state",
        "num_nudges_sent_since_last_display_state_change",
        "current_display_state_viewed", "opponent_name",
        "was_match_making", "random_seed",
        "unread_message_count", "display_string",
        "accepted_invite", "game_data",
        "custom_data", "unviewed_nudge",
        "create_type", "game_language"};

    String challengeColumns[] =
    {
        "pk", "challenge_id",
        "challenge_state", "challenge_type",
        "state_time", "end_time",
        "updated_time", "is_hidden",
        "custom_attributes", "visible_time"
    };

    String challengeGoalColumns[] =
    {
        "pk", "unique_id",
        "goal_index", "challenge_id",
        "goal_state", "goal_type",
        "current_progress", "target_progress",
        "custom_attributes", "subtype",
        "completed", "attempts_may_fail",
        "next_attempt_at", "attempt_wait_interval",
        "last_attempt_failed", "completes_with"
    };

    /**
     * A reward row points both to its challenge and, through challenge_goal_id, to a goal.
     */
    String challengeRewardColumns[] =
    {
        "pk", "unique_id",
        "reward_index", "challenge_id",
        "challenge_goal_id", "reward_type",
        "unique_id_for_reward_type", "reward_state",
        "custom_attributes"
    };

    String badgeColumns[] =
    {
        "pk", "id",
        "type", "name",
        "image_name", "custom_attributes"
    };

    /**
     * Joins a badge to a user and records the date it was awarded.
     */
    String badgeUserDataColumns[] =
    {
        "pk", "unique_id",
        "badge_id", "user_id",
        "date_awarded_at", "is_unseen"
    };

    String badgeMetaDataColumns[] =
    {
        "pk", "user_id",
        "num_badges"
    };

    /**
     * Stores a count per inventory_key together with an expiry.
     */
    String inventoryColumns[] =
    {
        "pk", "inventory_key",
        "count", "expiry"
    };
}
