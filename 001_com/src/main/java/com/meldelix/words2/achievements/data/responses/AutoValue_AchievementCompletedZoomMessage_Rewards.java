/*
 * Reads and writes the rewards part of a completed-achievement message as a JSON object holding
 * claimable ids, granted coin products and a score. Both lists are handled by list adapters
 * obtained through parameterised type tokens. Each element therefore goes through Gson's adapter
 * for its element type, which for CoinProducts is whatever Gson provides for that class. read and
 * write follow the same rules as the parent message adapter: absent or null keys keep their
 * defaults, unknown keys are skipped, and output keys come in a fixed order.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementCompletedZoomMessageRewards;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementCompletedZoomMessage_Rewards extends BaseAchievementCompletedZoomMessageRewards {

  AutoValue_AchievementCompletedZoomMessage_Rewards(
      List<Long> claimableIds,
      List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts,
      int score) {
    super(claimableIds, coinProducts, score);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementCompletedZoomMessage.Rewards> {

    private final TypeAdapter<List<Long>> claimableIdsAdapter;
    private final TypeAdapter<List<AchievementCompletedZoomMessage.Rewards.CoinProducts>> coinProductsAdapter;
    private final TypeAdapter<Integer> scoreAdapter;
    /**
     * A default list set here is passed by reference into every Rewards read that lacks that key,
     * so all such results share one list instance.
     */
    private List<Long> defaultClaimableIds = null;
    private List<AchievementCompletedZoomMessage.Rewards.CoinProducts> defaultCoinProducts = null;
    private int defaultScore = 0;

    public GsonTypeAdapter(Gson gson) {
      // getParameterized yields a TypeToken<?>, so the adapter must be cast to the concrete list
      // type; the cast is unchecked but matches the token built on the same line.
      this.claimableIdsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
      this.coinProductsAdapter = (TypeAdapter<List<AchievementCompletedZoomMessage.Rewards.CoinProducts>>) gson.getAdapter(TypeToken.getParameterized(List.class,
          AchievementCompletedZoomMessage.Rewards.CoinProducts.class));
      this.scoreAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultClaimableIds(List<Long> defaultClaimableIds) {
      this.defaultClaimableIds = defaultClaimableIds;
      return this;
    }

    public GsonTypeAdapter setDefaultCoinProducts(List<AchievementCompletedZoomMessage.Rewards.CoinProducts> defaultCoinProducts) {
      this.defaultCoinProducts = defaultCoinProducts;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(int defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementCompletedZoomMessage.Rewards object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("claimable_ids");
      claimableIdsAdapter.write(jsonWriter, object.claimableIds());
      // The coinProducts property is stored under coin_products_granted, and read must use exactly
      // the same key or the list would be skipped as unknown.
      jsonWriter.name("coin_products_granted");
      coinProductsAdapter.write(jsonWriter, object.coinProducts());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.endObject();
    }

    @Override
    public AchievementCompletedZoomMessage.Rewards read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Long> claimableIds = defaultClaimableIds;
      List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts = defaultCoinProducts;
      int score = defaultScore;
      // Example: {"claimable_ids":[1,2],"coin_products_granted":null,"score":40} yields ids [1,2],
      // coinProducts equal to defaultCoinProducts (null unless set), and score 40.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here keeps the int score from being unboxed from a null Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "claimable_ids": {
            claimableIds = claimableIdsAdapter.read(jsonReader);
            break;
          }
          case "coin_products_granted": {
            coinProducts = coinProductsAdapter.read(jsonReader);
            break;
          }
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AchievementCompletedZoomMessage_Rewards(claimableIds, coinProducts, score);
    }
  }
}
