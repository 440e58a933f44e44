package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * What the streaks info dialog is opened with. The dialog reads nothing from it.
 */
public class StreaksInfoDialogData extends BaseDialogPresenterData {
}
