package com.meldelix.words2.ui.dialog.newmvp;

/**
 * Base data object for data needed by a MVP dialog presenter
 */
public class BaseDialogPresenterData {

}
