package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Receives the rows clicked in a SettingsListView: the account row and the game settings row.
 */
public interface SettingsDelegate extends AccountActionListener, SettingsActionListener {
}
