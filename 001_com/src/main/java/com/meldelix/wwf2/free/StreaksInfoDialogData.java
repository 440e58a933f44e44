package com.meldelix.wwf2.free;

/**
 * What the streaks info dialog is opened with. The dialog reads nothing from it.
 */
public class StreaksInfoDialogData {
}
