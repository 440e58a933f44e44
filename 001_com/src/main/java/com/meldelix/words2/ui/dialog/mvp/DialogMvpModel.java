package com.meldelix.words2.ui.dialog.mvp;

import android.support.annotation.NonNull;

/**
 * Generic MVP Model, intended to be extended by model implementations.
 * The MVP model works with a presenter and holds the data and business logic of a dialog session.
 * <p>
 * It may have knowledge of its dependent presenter, but should not have any view implementation (well really
 * that is the presenter's responsibility).
 */
public abstract class DialogMvpModel<P extends DialogMvpPresenter, D extends DialogMvpModel$DialogMvpData> {

  /**
   * Local reference to, and data managed by, our dialog presenter.
   */
  public P presenter;
  /**
   * Not set by the constructor; stays null until setData is called, so getData and setWorking need
   * setData first.
   */
  protected D data;

  /**
   * Core constructor assigns the model's presenter.
   */
  public DialogMvpModel(@NonNull P presenter) {
    // Only the presenter is assigned here; data must be supplied separately through setData.
    setPresenter(presenter);
  }

  // ----------------------------------------------------------------------------------------
  // MARK: - Protected Interface

  /**
   * Protected method that triggers the model to push an update to its dependent presenter, so that the
   * presenter can update its views.
   */
  protected void updatePresenterWithCurrentData() {
    // Pushes data to the presenter, which forwards it to its active view on the main thread.
    presenter.onDataChanged(this.data);
  }

  // ----------------------------------------------------------------------------------------
  // MARK: - Public Interface

  public final void setWorking(boolean working) {
    this.data.setWorking(working);
  }

  public final @NonNull D getData() {
    return this.data;
  }

  public final void setPresenter(@NonNull P presenter) {
    this.presenter = presenter;
  }

  public final void setData(@NonNull D data) { this.data = data; }
}
