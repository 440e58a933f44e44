/*
 * Immutable dialog input, built through a generated builder. It tells the rules dialog which flow
 * opened it and can carry a WordsLiveNavigatorData to run after the player accepts. The presenter
 * uses that deferred data only when flowContext is GAME_RULES.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.WordsLiveFTUENavigatorDataAutoValue;

@AutoValue
public abstract class WordsLiveFTUENavigatorData extends BaseDialogPresenterData {
  public abstract WordsLiveFTUENavigator.FlowContext flowContext();
  /**
   * May be null; when it is, accepting from GAME_RULES opens nothing further.
   */
  @Nullable
  public abstract WordsLiveNavigatorData deferredNavigatorData();

  public static Builder builder() {
    return new WordsLiveFTUENavigatorDataAutoValue.Builder();
  }

  public abstract static class Builder {
    public abstract Builder flowContext(WordsLiveFTUENavigator.FlowContext flowContext);
    public abstract Builder deferredNavigatorData(WordsLiveNavigatorData data);
    public abstract WordsLiveFTUENavigatorData build();
  }
}
