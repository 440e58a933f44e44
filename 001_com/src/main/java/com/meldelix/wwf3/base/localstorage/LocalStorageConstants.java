/*
 * Lists the column names of the user, move, partial move and game tables as string arrays, with pk
 * first in each.
 */
package com.meldelix.wwf3.base.localstorage;

public interface LocalStorageConstants {

    public static final String[] userColumns = new String[] {
            "pk",
            "user_id",
            "email_address",
            "name",
            "created_at",
            "encoded_authentication",
            "user_level",
            "extended_user_data",
            "last_sync_game_date",
            "last_sync_move_id",
            "last_game_active_date",
            "facebook_id",
            "facebook_feed",
            "facebook_invite_feed",
            "facebook_name",
            "gwf_cookie",
            "zid",
            "meldelix_account_id",
            "google_id",
            "server_game_ids",
            "your_turn_server_game_ids",
            "their_turn_server_game_ids",
            "supported_game_version"
    };

    /**
     * The creation column here is spelled createdAt, while the other arrays use created_at, so
     * code that matches on names must use the exact spelling.
     */
    public static final String[] moveColumns = new String[] {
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
      "server_create_game_over_move",
      "sticker_identifier",
    };

    public static final String[] partialMoveColumns = new String[] {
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
     * Positions in each array follow the order written here, so inserting a name in the middle
     * shifts the index of every name after it.
     */
    public static final String[] gameColumns = new String[] {
            "pk",
            "game_id",
            "opponent_id",
            "created_by_user_id",
            "game_version",
            "created_at",
            "updated_at",
            "display_state",
           "num_nudges_sent_since_last_display_state_change",
            "opponent_name",
            "random_seed",
            "accepted_invite",
            "game_data",
            "custom_data",
            "create_type",
            "game_language"
    };

}
