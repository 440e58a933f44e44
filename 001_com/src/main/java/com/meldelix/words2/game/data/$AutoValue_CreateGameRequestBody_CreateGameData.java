package com.meldelix.words2.game.data;

import com.meldelix.wwf3.game.data.GameData;
import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CreateGameRequestBody.CreateGameData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CreateGameRequestBody_CreateGameData extends CreateGameRequestBody.CreateGameData {

  private final GameData gameData;

  $AutoValue_CreateGameRequestBody_CreateGameData(
      GameData gameData) {
    // Null is rejected here, so equals and hashCode can use the field without null checks.
    if (gameData == null) {
      throw new NullPointerException("Null gameData");
    }
    this.gameData = gameData;
  }

  @Override
  public GameData gameData() {
    return gameData;
  }

  @Override
  public String toString() {
    return "CreateGameData{"
        + "gameData=" + gameData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateGameRequestBody.CreateGameData) {
      CreateGameRequestBody.CreateGameData that = (CreateGameRequestBody.CreateGameData) o;
      return this.gameData.equals(that.gameData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Starts from 1, multiplies by 1000003, then XORs the only field's hash.
    h$ ^= gameData.hashCode();
    return h$;
  }
}
