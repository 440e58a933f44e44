package com.meldelix.words2.game.data;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CreateGameRequestBody}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CreateGameRequestBody extends CreateGameRequestBody {

  private final CreateGameRequestBody.CreateGameData createGameData;

  $AutoValue_CreateGameRequestBody(
      CreateGameRequestBody.CreateGameData createGameData) {
    // Null is rejected here, so equals and hashCode can use the field without null checks.
    if (createGameData == null) {
      throw new NullPointerException("Null createGameData");
    }
    this.createGameData = createGameData;
  }

  @Override
  public CreateGameRequestBody.CreateGameData createGameData() {
    return createGameData;
  }

  @Override
  public String toString() {
    return "CreateGameRequestBody{"
        + "createGameData=" + createGameData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateGameRequestBody) {
      CreateGameRequestBody that = (CreateGameRequestBody) o;
      return this.createGameData.equals(that.createGameData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Starts from 1, multiplies by 1000003, then XORs the only field's hash.
    h$ ^= createGameData.hashCode();
    return h$;
  }
}
