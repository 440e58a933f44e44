package com.meldelix.wwf3.ui.dialog.newmvp;

/**
 * Base class to use for creating DialogPresenter data.
 * When initializing a new dialog presenter, it is recommended that bundled arguments be
 * stored and passed in via a subclass of this object
 */

public class BaseDialogPresenterData {
}
