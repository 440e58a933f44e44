/*
 * Parses a JSON summary of alphabets into one letter bag per alphabet name, kept in a static map.
 * Each bag expands the per-mode counts of its tile types into flat tile lists for the CLASSIC and
 * FAST modes.
 */
package com.meldelix.wwf3.imageloader;

import com.meldelix.wwf3.game.data.GameBoardMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetterBag
{
    /**
     * Filled by initFromAlphabetsSummary; a later call with the same alphabet name replaces the
     * earlier bag.
     */
    public static final Map<String, LetterBag> bagsByAlphabet = new HashMap<>();

    public class TileType
    {
        public TileType(String text, boolean isBlank) {}
    }

    public class Tile
    {
        public Tile(int index, TileType tileType) {}
    }

    public final Map<GameBoardMode, List<Tile>> tilesByMode = new EnumMap<>(GameBoardMode.class);
    public final List<TileType> tileTypes = new ArrayList<>();

    public static void initFromAlphabetsSummary(String alphabetsSummaryString)
    {
        try {
            JSONObject alphabets = new JSONObject(alphabetsSummaryString);
            Iterator<String> alphabetNames = alphabets.keys();
            while (alphabetNames.hasNext()) {
                String alphabetName = alphabetNames.next();

                JSONArray tileTypesJson = alphabets.getJSONArray(alphabetName);

                LetterBag bag = new LetterBag(alphabetName, tileTypesJson);
                bagsByAlphabet.put(alphabetName, bag);
            }
        } catch (JSONException e) {
            // A JSONException ends the loop: bags already stored stay in the map and the remaining
            // alphabets are skipped.
            e.printStackTrace();
        }
    }

    public LetterBag(String alphabetName, JSONArray tileTypesJson)
    {
        final List<Tile> classicTiles = new ArrayList<>();
        final List<Tile> fastTiles = new ArrayList<>();

        // Both lists are registered before parsing, so every bag has CLASSIC and FAST entries even
        // if parsing fails partway.
        tilesByMode.put(GameBoardMode.CLASSIC, classicTiles);
        tilesByMode.put(GameBoardMode.FAST, fastTiles);

        try {
            final int tileTypeCount = tileTypesJson.length();
            for (int i = 0; i < tileTypeCount; i++) {
                JSONObject tileTypeJson = tileTypesJson.getJSONObject(i);

                String text = tileTypeJson.getString("text");
                int classicCount = tileTypeJson.getInt("count_classic");
                int fastCount = tileTypeJson.getInt("count_fast");

                // the first tile type is the blank tile
                boolean isBlank = i == 0;

                TileType tileType = new TileType(text, isBlank);
                tileTypes.add(tileType);

                addTiles(classicTiles, tileType, classicCount);
                addTiles(fastTiles, tileType, fastCount);
            }
        } catch (JSONException e) {
            // Tile types parsed before a malformed entry keep their tiles; the later ones are
            // dropped.
            e.printStackTrace();
        }
    }

    public final void addTiles(List<Tile> tiles, TileType tileType, int count)
    {
        for (int i = 0; i < count; i++) {
            // The index is the list's current size, so indexes run on across tile types: a blank
            // with count 2, then A with count 9, gives blanks 0 and 1 and A tiles 2 to 10. A count
            // of zero or less adds nothing.
            tiles.add(new Tile(tiles.size(), tileType));
        }
    }
}
