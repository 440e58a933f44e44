/*
 * AutoValue value holding the list of co-op teams, read from and written to the JSON key
 * "participants". typeAdapter hands out the AutoValue-built Gson adapter, so a Gson set up with it
 * can convert this type.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopTeam;

import java.util.List;

@AutoValue
public abstract class CoopTeamsGB {
  @SerializedName("participants")
  public abstract List<CoopTeam> teams();

  public static CoopTeamsGB create(final List<CoopTeam> teams) {
    return new AutoValue_CoopTeamsGB(teams);
  }

  public static TypeAdapter<CoopTeamsGB> typeAdapter(final Gson gson) {
    return new AutoValue_CoopTeamsGB.GsonTypeAdapter(gson);
  }
}
