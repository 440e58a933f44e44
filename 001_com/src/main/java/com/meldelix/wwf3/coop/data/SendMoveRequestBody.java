/*
 * Immutable value describing one played move, with each property mapped to a snake_case JSON key.
 * Instances come from the generated builder or from Gson through typeAdapter(), and withPoints
 * derives a copy that carries a new points value.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SendMoveRequestBody {
	@SerializedName("game_id")
	public abstract long gameId();

	@SerializedName("move_index")
	public abstract int moveIndex();

	@SerializedName("text")
	public abstract String text();

	@SerializedName("words")
	public abstract String words();

	@SerializedName("points")
	public abstract String points();

	@SerializedName("from_x")
	public abstract int fromX();

	@SerializedName("from_y")
	public abstract int fromY();

	@SerializedName("to_x")
	public abstract int toX();

	@SerializedName("to_y")
	public abstract int toY();

	@SerializedName("board_checksum")
	public abstract int boardChecksum();

	/**
	 * AutoValue implements this to return a builder prefilled with this instance's values.
	 */
	abstract Builder toBuilder();

	/**
	 * Returns a new instance equal to this one except for points; the receiver itself stays
	 * unchanged.
	 */
	public SendMoveRequestBody withPoints(String updatedPoints) {
		return toBuilder().points(updatedPoints).build();
	}

	public static TypeAdapter<SendMoveRequestBody> typeAdapter(Gson gson) {
		return new AutoValue_SendMoveRequestBody.GsonTypeAdapter(gson);
	}

	/**
	 * AutoValue builders fail at build() while any property is still unset, so all ten setters
	 * must be called before building.
	 */
	public static Builder builder(){
		return new $AutoValue_SendMoveRequestBody.Builder();
	}

	@AutoValue.Builder
	public static abstract class Builder{
		public abstract Builder gameId(long gameId);
		public abstract Builder moveIndex(int moveIndex);
		public abstract Builder text(String text);
		public abstract Builder words(String words);
		public abstract Builder points(String points);
		public abstract Builder fromX(int fromX);
		public abstract Builder fromY(int fromY);
		public abstract Builder toX(int toX);
		public abstract Builder toY(int toY);
		public abstract Builder boardChecksum(int boardChecksum);
		public abstract SendMoveRequestBody build();
	}
}
