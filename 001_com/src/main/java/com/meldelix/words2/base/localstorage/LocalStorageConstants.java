/*
 * Column-name lists for the local database tables, one String array per stored model type. Every
 * array starts with "pk", and several tables point at others through shared id columns such as
 * game_id, challenge_id and user_id. These links tie moves, chats, goals, rewards and badges back
 * to their parent rows.
 */
package com.meldelix.words2.base.localstorage;

/**
 * Interface fields are implicitly public, static and final. Each name below is therefore one
 * shared array, and final fixes only the reference, not the array contents.
 */
public interface LocalStorageConstants {

    /**
     * Columns of the user's row: identity and contact fields, experience, level and coin totals,
     * and sync markers for games, chat messages, moves and read chats. It also holds
     * linked-account ids, invite and brag texts, session tokens, and server game id lists split by
     * whose turn it is.
     */
    String[] userColumns = new String[] {
            "pk",
            "user_id",
            "email_address",
            "name",
            "phone_number",
            "created_at",
            "last_signed_eula_date",
            "encoded_authentication",
            "custom_data",
            "user_xp",
            "user_xp_for_current_level",
            "user_level",
            "user_coin",
            "extended_user_data",
            "recent_opponents",
            "last_sync_game_date",
            "last_sync_chat_message_id",
            "last_sync_move_id",
            "last_game_active_date",
            "facebook_id",
            "facebook_feed",
            "facebook_invite_feed",
            "facebook_name",
            "facebook_is_new_game_started",
            "facebook_is_new_display_count",
            "facebook_is_new_first_display_date",
            "twitter_invite_text",
            "twitter_invite_brag",
            "twitter_brag_text",
            "twitter_brag_link",
            "custom_server_dialog",
            "word_game_active_game_count",
            "dapi_session_token",
            "gwf_cookie",
            "zid",
            "meldelix_account_id",
            "google_id",
            "last_sync_read_chats_date",
            "reactivated_time",
            "was_shown_on_featured_new",
            "server_game_ids",
            "your_turn_server_game_ids",
            "their_turn_server_game_ids",
            "user_chat_feature_state",
            "supported_game_version"
    };

    /**
     * Columns of a chat message; game_id and user_id link it to its game and sender, and
     * chat_message_id sits next to the local pk.
     */
    String[] chatMessageColumns = new String[] {
            "pk",
            "chat_message_id",
            "message",
            "code",
            "created_at",
            "user_id",
            "game_id"
    };


    /**
     * Columns of a conversation, keyed by conv_id, with unread and mute state. The comma after the
     * last name is legal Java and adds no empty entry.
     */
    String[] conversationColumns = new String[] {
            "pk",
            "conv_id",
            "creator_meldelix_id",
            "created_at",
            "modified_at",
            "unread_count",
            "is_muted",
    };

    /**
     * Columns of one conversation message; conv_id matches the conversation row it belongs to, and
     * type, metadata and text carry its content.
     */
    String[] conversationMessageColumns = new String[] {
            "pk",
            "type",
            "conv_id",
            "message_id",
            "user_meldelix_id",
            "created_at",
            "metadata",
            "text",
    };

    /**
     * Columns of a move: two x and two y coordinates, the owning game_id and user_id, and its
     * move_index, text and board checksum. Unlike the other arrays, the creation column here is
     * spelled createdAt, so code that looks columns up by name must use that spelling.
     */
    String[] moveColumns = new String[] {
            "pk",
            "move_id",
            "x1",
            "x2",
            "y1",
            "y2",
            "game_id",
            "createdAt",
            "user_id",
            "move_index",
            "move_text",
            "board_checksum",
            "custom_properties",
            "server_create_game_over_move"
    };

    /**
     * Columns of a partial move; it carries both the move_index shared with moves and its own
     * partial_move_index, plus a type, text and board checksum.
     */
    String[] partialMoveColumns = new String[] {
            "pk",
            "partial_move_id",
            "game_id",
            "move_index",
            "partial_move_index",
            "partial_move_text",
            "partial_move_type",
            "user_id",
            "board_checksum",
            "created_at",
            "custom_properties"
    };

    /**
     * Columns of a game: participants, version and timestamps, display and nudge state,
     * match-making flag and random seed, unread count, game_data, custom_data and game_language.
     */
    String[] gameColumns = new String[] {
                    "pk",
                    "game_id",
                    "opponent_id",
                    "created_by_user_id",
                    "game_version",
                    "created_at",
                    "updated_at",
                    "display_state",
                    "num_nudges_sent_since_last_display_state_change",
                    "current_display_state_viewed",
                    "opponent_name",
                    "was_match_making",
                    "random_seed",
                    "unread_message_count",
                    "display_string",
                    "accepted_invite",
                    "game_data",
                    "custom_data",
                    "unviewed_nudge",
                    "create_type",
                    "game_language"
    };

    /**
     * Columns of a challenge, identified by challenge_id, with state, type, status, visibility and
     * timing columns and its win_conditions.
     */
    String[] challengeColumns = new String[] {
                    "pk",
                    "challenge_id",
                    "challenge_state",
                    "challenge_type",
                    "state_time",
                    "end_time",
                    "updated_time",
                    "is_hidden",
                    "custom_attributes",
                    "visible_time",
                    "name",
                    "claimable_reward_id",
                    "challenge_status",
                    "win_conditions"
    };

    /**
     * Columns of one goal inside a challenge. challenge_id names the parent and goal_index its
     * position, next to progress counters, retry timing and cost fields, repeat counters, rewards
     * and star thresholds.
     */
    String[] challengeGoalColumns = new String[] {
                    "pk",
                    "unique_id",
                    "goal_index",
                    "challenge_id",
                    "goal_state",
                    "goal_type",
                    "current_progress",
                    "target_progress",
                    "custom_attributes",
                    "subtype",
                    "completed",
                    "attempts_may_fail",
                    "next_attempt_at",
                    "attempt_wait_interval",
                    "last_attempt_failed",
                    "bypass_attempt_wait_coin_cost",
                    "rewards",
                    "attempt_meta",
                    "claimable_reward_id",
                    "repeatable",
                    "num_times_completed",
                    "completion_score",
                    "star_thresholds"
    };

    /**
     * Columns of a goal reward; a row carries both challenge_id and challenge_goal_id plus its
     * reward_index, so it names its challenge and its goal directly.
     */
    String[] challengeGoalRewardColumns = new String[] {
                    "pk",
                    "unique_id",
                    "reward_index",
                    "challenge_id",
                    "challenge_goal_id",
                    "reward_type",
                    "unique_id_for_reward_type",
                    "reward_state",
                    "custom_attributes"
    };

    /**
     * Columns of a reward tied to a challenge by challenge_id, with an interval,
     * win_condition_index, state and a badge_id column.
     */
    String[] challengeRewardColumns = new String[] {
            "pk",
            "unique_id",
            "challenge_id",
            "reward_type",
            "unique_id_for_reward_type",
            "interval",
            "win_condition_index",
            "state",
            "badge_id"
    };

    /**
     * Badge definition columns; here the identifier column is named id, not a prefixed name such
     * as badge_id.
     */
    String[] badgeColumns = new String[]{
            "pk",
            "id",
            "type",
            "name",
            "image_name",
            "custom_attributes",
    };

    String[] userBadgeColumns = new String[]{
            "pk",
            "unique_id",
            "badge_id",
            "user_id",
            "date_awarded_at",
            "is_unseen"
    };

    String[] achievementColumns = new String[]{
            "pk",
            "id",
            "type",
            "category",
            "image",
            "description",
            "priority",
            "updated_at",
            "cumulative_score",
    };

    /**
     * Columns of one tier of an achievement, located by achievement_id plus tier_index, with its
     * goal, score and xp values.
     */
    String[] achievementTierColumns = new String[]{
            "pk",
            "achievement_id",
            "tier_index",
            "hidden",
            "title",
            "goal_value",
            "score",
            "cumulative_target_score",
            "xp_granted",
            "rewards",
            "completed_date",
    };

    /**
     * Columns of one level entry keyed by level, with the xp needed for the next level, a grant
     * and a completion date.
     */
    String[] achievementLevelColumns = new String[]{
            "pk",
            "level",
            "xp_to_next_level",
            "grant",
            "completed_date",
    };

    String[] userBadgeCountColumns = new String[]{
            "pk",
            "user_id",
            "num_badges"
    };

    String[] inventoryItemColumns = new String[] {
            "pk",
            "inventory_key",
            "count",
            "expiry"
    };

    /**
     * Columns of a claimable package: package and taxonomy ids, an is_collected flag, and title
     * and subtitle override columns.
     */
    String[] claimablePackageColumns = new String[] {
            "pk",
            "claimable_id",
            "package_id",
            "taxonomy_clazz",
            "taxonomy_genus",
            "is_collected",
            "title_override",
            "subtitle_override",
    };

    /**
     * Columns of a tileset: rarity, roll group, collection target, localized name columns, colour
     * and texture fields, and an is_seen flag.
     */
    String[] tileColumns = new String[] {
            "pk",
            "tileset_id",
            "rarity",
            "tile_roll_group",
            "collection_target",
            "name",
            "name_localizations",
            "doober_name_localizations",
            "theme_color",
            "text_color",
            "tile_colors",
            "tile_color_intervals",
            "meld_texture",
            "particle_texture",
            "is_seen",
    };

    String[] userTilesetColumns = new String[] {
            "pk",
            "user_id",
            "equipped_tileset_id",
            "display_toggle",
    };

    /**
     * Columns tracking one user's collection progress on one tileset, with the time it was
     * completed.
     */
    String[] userTilesetProgressColumns = new String[] {
            "pk",
            "unique_id",
            "tileset_id",
            "user_id",
            "collection_progress",
            "completed_at",
    };

}
