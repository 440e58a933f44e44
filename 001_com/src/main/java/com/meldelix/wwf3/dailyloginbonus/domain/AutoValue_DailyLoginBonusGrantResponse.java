/*
 * Maps a JSON object with the members coin_adjustment, coin_balance, updated_at, user_id and data
 * to an immutable value and back. The nested GsonTypeAdapter gets one delegate adapter per member
 * from the Gson instance it is built with and writes the five members in a fixed order. On reading
 * it starts from per-adapter defaults, which the chained setters can change, so members that are
 * absent or null keep those defaults. The data member is handed to whatever adapter Gson supplies
 * for DailyLoginBonusGrantResponseData.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_DailyLoginBonusGrantResponse;

import java.io.IOException;

 final class AutoValue_DailyLoginBonusGrantResponse extends $AutoValue_DailyLoginBonusGrantResponse {

  /**
   * Code in this package, including read below, builds instances here; all five values pass
   * straight to the superclass constructor.
   */
  AutoValue_DailyLoginBonusGrantResponse(
      final int coinAdjustment, 
      final int coinBalance, 
      final String updatedAt, 
      final long userId, 
      final DailyLoginBonusGrantResponseData data) {
    super(coinAdjustment, coinBalance, updatedAt, userId, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponse> {
    private final TypeAdapter<Integer> coinAdjustmentAdapter;
    private final TypeAdapter<Integer> coinBalanceAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<DailyLoginBonusGrantResponseData> dataAdapter;
    /**
     * These are the fallbacks that read uses when a member is missing or null. They are instance
     * state, so a changed default applies to every later read through this adapter, not to other
     * adapters.
     */
    private int defaultCoinAdjustment = 0;
    private int defaultCoinBalance = 0;
    private String defaultUpdatedAt = null;
    private long defaultUserId = 0L;
    private DailyLoginBonusGrantResponseData defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.coinAdjustmentAdapter = gson.getAdapter(Integer.class);
      this.coinBalanceAdapter = gson.getAdapter(Integer.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.dataAdapter = gson.getAdapter(DailyLoginBonusGrantResponseData.class);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultCoinBalance(100).
     */
    public GsonTypeAdapter setDefaultCoinAdjustment(int coinAdjustment) {
      this.defaultCoinAdjustment = coinAdjustment;
      return this;
    }

    public GsonTypeAdapter setDefaultCoinBalance(int coinBalance) {
      this.defaultCoinBalance = coinBalance;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdatedAt(String updatedAt) {
      this.defaultUpdatedAt = updatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(long userId) {
      this.defaultUserId = userId;
      return this;
    }

    public GsonTypeAdapter setDefaultData(DailyLoginBonusGrantResponseData data) {
      this.defaultData = data;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponse object) throws IOException {
      // A null response becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Members are written under the same snake_case keys that read matches, so written output
      // reads back to the same field values. A null updatedAt or data reaches the writer as a null
      // value, and the writer's serializeNulls setting decides whether that pair is kept.
      jsonWriter.beginObject();
      jsonWriter.name("coin_adjustment");
      coinAdjustmentAdapter.write(jsonWriter, object.coinAdjustment());
      jsonWriter.name("coin_balance");
      coinBalanceAdapter.write(jsonWriter, object.coinBalance());
      jsonWriter.name("updated_at");
      updatedAtAdapter.write(jsonWriter, object.updatedAt());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public DailyLoginBonusGrantResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int coinAdjustment = this.defaultCoinAdjustment;
      int coinBalance = this.defaultCoinBalance;
      String updatedAt = this.defaultUpdatedAt;
      long userId = this.defaultUserId;
      DailyLoginBonusGrantResponseData data = this.defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so the local keeps its default. Because
        // of this, the Integer and Long delegates below never see a null token, and their results
        // unbox into the primitives. Example: {"coin_adjustment":5,"coin_balance":null,"extra":1}
        // yields coinAdjustment 5 and coinBalance at its default, and extra is skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "coin_adjustment": {
            coinAdjustment = coinAdjustmentAdapter.read(jsonReader);
            break;
          }
          case "coin_balance": {
            coinBalance = coinBalanceAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(jsonReader);
            break;
          }
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, including any nested objects or
          // arrays.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLoginBonusGrantResponse(
          coinAdjustment,
          coinBalance,
          updatedAt,
          userId,
          data);
    }
  }
}
