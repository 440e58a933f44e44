package com.meldelix.words2.ui.main.gamelist.celldata;

/**
 * None draws no divider under a cell; Partial draws a partial one.
 */
public enum DefaultPresenter$Divider {
        None, Partial
}
