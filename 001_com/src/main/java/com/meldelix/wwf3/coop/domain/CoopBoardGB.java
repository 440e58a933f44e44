/*
 * Declares the value type for a co-op board, holding a game id, mode, seed, language and a list of
 * CoopMove, along with a builder and a static factory for its Gson adapter.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopMove;

import java.util.List;

@AutoValue
public abstract class CoopBoardGB {

  /**
   * The adapter returned by typeAdapter writes and reads the literal names game_id, game_mode and
   * game_lang itself, so any change to these annotations must also be made there.
   */
  @SerializedName("game_id")
  public abstract long gameId();

  @SerializedName("game_mode")
  public abstract int gameMode();

  public abstract int seed();

  @SerializedName("game_lang")
  public abstract String gameLang();

  public abstract List<CoopMove> moves();

  /**
   * Each call builds a fresh adapter whose read defaults are zero and null.
   */
  public static TypeAdapter<CoopBoardGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopBoardGB.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_CoopBoardGB.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder gameId(long gameId);
    public abstract Builder gameMode(int gameMode);
    public abstract Builder seed(int seed);
    public abstract Builder gameLang(String gameLang);
    public abstract Builder moves(List<CoopMove> moves);
    public abstract CoopBoardGB build();
  }
}
