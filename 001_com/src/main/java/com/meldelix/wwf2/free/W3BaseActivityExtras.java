package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * What the streaks first-run dialog is opened with. It is opened with none, and reads nothing
 * from it.
 */
public class W3BaseActivityExtras extends BaseDialogPresenterData {
}
