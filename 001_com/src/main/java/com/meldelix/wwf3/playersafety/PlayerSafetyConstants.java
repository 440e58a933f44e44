/*
 * String keys for analytics on the decline-and-block prompt and its confirmation step. Each
 * context is paired with an action string to label one user choice, and ACTION_VIEWED is used in
 * both contexts.
 */
package com.meldelix.wwf3.playersafety;

public class PlayerSafetyConstants {

    public static final String FEATURE_CONTEXT = "multi_decline_block";
    public static final String ACTION_VIEWED = "viewed";
    public static final String ACTION_CLICKED_BLOCK_USER = "clicked_block_user";
    public static final String ACTION_CLICKED_DECLINE_ONLY = "clicked_decline_only";

    public static final String FEATURE_CONFIRMATION_CONTEXT = "multi_decline_block_confirmation";
    public static final String ACTION_CLICKED_CONFIRM = "clicked_confirm";
    public static final String ACTION_CLICKED_CANCEL = "clicked_cancel";
}
