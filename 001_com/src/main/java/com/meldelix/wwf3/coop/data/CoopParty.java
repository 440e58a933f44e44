/*
 * An immutable snapshot of a co-op party parsed from JSON. It covers the party's id, active flag,
 * lifecycle state, timestamps kept as raw strings, teams, goal, per-team scores and results.
 * Required properties (id, active, team size, creation time and state) are primitives or lack
 * @Nullable, and the rest may be absent. toPrettyString turns a snapshot into a multi-line log
 * text.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

@AutoValue
abstract public class CoopParty
{
    /**
     * A sentinel id, boxed as Long, for a party that is not known yet.
     */
    public static final Long UNDEFINED_PARTY_ID = -1L;

    public static Builder builder() {
        return new AutoValue_CoopParty.Builder();
    }

    public static TypeAdapter<CoopParty> typeAdapter(Gson gson) {
        return new AutoValue_CoopParty.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    abstract public long id();
    @SerializedName("active")
    abstract public boolean isActive();
    @SerializedName("winner_id")
    abstract public @Nullable Long winnerId();
    @SerializedName("zoom_topic")
    public abstract @Nullable String zoomTopic();
    /**
     * The JSON key is "max_per_team", so this is a per-team cap rather than a count of teams.
     */
    @SerializedName("max_per_team")
    abstract public int teamSize();
    @SerializedName("created_at")
    abstract public String createdAt();
    @SerializedName("updated_at")
    abstract public @Nullable String updatedAt();
    @SerializedName("closed_at")
    abstract public @Nullable String closedAt();
    @SerializedName("last_played_at")
    abstract public @Nullable String lastPlayedAt();
    @SerializedName("will_close_at")
    public abstract @Nullable String lobbyEndTime();
    /**
     * Read from the JSON "participants" array.
     */
    @SerializedName("participants")
    abstract public @Nullable List<CoopTeam> teams();
    @SerializedName("game_types")
    abstract public @Nullable List<String> gameTypes();
    /**
     * Gson builds these maps by parsing the JSON object's string keys into Long.
     */
    @SerializedName("results")
    abstract public @Nullable HashMap<Long, CoopTeamStats> coopResults();
    @SerializedName("team_scores")
    abstract public @Nullable HashMap<Long, Integer> teamScores();
    @SerializedName("win_condition")
    abstract public @Nullable  CoopGoal coopGoal();
    /**
     * Required; build throws if it is unset.
     */
    @SerializedName("current_state")
    abstract public CoopGameState gameState();

    /**
     * Builds a log text with id, state, scores and the sizes of the first two teams, plus
     * per-player lines when verbose is true. It relies on teams() being non-null with at least two
     * entries, on teamScores() being non-null and on each team's players list being non-null.
     * Otherwise it throws NullPointerException or IndexOutOfBoundsException.
     */
    public String toPrettyString(boolean verbose)
    {
        StringBuilder detailsStringBuilder = new StringBuilder();

        detailsStringBuilder.append("\n<===================Party State Log=================>\n");
        detailsStringBuilder.append("Party ID      :" + id());
        detailsStringBuilder.append("\n");
        detailsStringBuilder.append("Game State    : " + gameState());
        detailsStringBuilder.append("\n");

        // Only indices 0 and 1 appear in the summary; any further teams show up only in the
        // verbose section.
        CoopTeam teamA = teams().get(0);
        CoopTeam teamB = teams().get(1);

        detailsStringBuilder.append("Team scores   :" + teamScores().toString());
        detailsStringBuilder.append("\n");

        detailsStringBuilder.append("Current team 1 with ID: " + teamA.id() + " has size of : " + teamA.players().size());
        detailsStringBuilder.append("\n");

        detailsStringBuilder.append("Current team 2 with ID: " + teamB.id() + " has size of : " + teamB.players().size());
        detailsStringBuilder.append("\n");

        // The verbose section goes over every team, not just the first two, and adds one
        // CoopPlayer.toPrettyString line per player.
        if (verbose) {
            for (CoopTeam team : teams()) {
                detailsStringBuilder.append("Team " + team.name() + " details");
                detailsStringBuilder.append("\n");
                for (CoopPlayer player : team.players()) {
                    detailsStringBuilder.append(player.toPrettyString());
                    detailsStringBuilder.append("\n");
                }
            }
        }
        return detailsStringBuilder.toString();
    }

    @AutoValue.Builder
    abstract public static class Builder
    {
        public abstract Builder id(long id);
        public abstract Builder isActive(boolean active);
        public abstract Builder winnerId(Long winnerId);
        public abstract Builder zoomTopic(String zoomTopic);
        public abstract Builder teamSize(int teamSize);
        public abstract Builder teams(List<CoopTeam> teams);
        public abstract Builder gameTypes(List<String> gameTypes);
        public abstract Builder createdAt(String createdAt);
        public abstract Builder updatedAt(String updatedAt);
        public abstract Builder closedAt(String closedAt);
        public abstract Builder lastPlayedAt(String lastPlayedAt);
        public abstract Builder lobbyEndTime(String lobbyEndTime);
        public abstract Builder coopResults(HashMap<Long, CoopTeamStats> coopResults);
        public abstract Builder teamScores(HashMap<Long, Integer> teamScores);
        public abstract Builder coopGoal(CoopGoal coopGoal);
        public abstract Builder gameState(CoopGameState gameState);

        public abstract CoopParty build();
    }
}
