/*
 * Immutable request body for joining a party, which Gson writes as a single team_size field
 * through the AutoValue-generated adapter returned by typeAdapter().
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class JoinPartyRequestBody {
	@SerializedName("team_size")
	public abstract int teamSize();

	public static JoinPartyRequestBody create(int teamSize){
		return new AutoValue_JoinPartyRequestBody(teamSize);
	}
	public static TypeAdapter<JoinPartyRequestBody> typeAdapter(Gson gson) {
		return new AutoValue_JoinPartyRequestBody.GsonTypeAdapter(gson);
	}
}
