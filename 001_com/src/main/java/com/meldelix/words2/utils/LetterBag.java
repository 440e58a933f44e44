/*
 * Holds the tile set of each language, parsed from a JSON summary that maps each language name to
 * an array of tile entries. initFromAlphabetsSummary builds one bag per language and stores it in
 * a static map, and getLetterBag reads from that map afterwards. Each bag makes one TileType per
 * array entry and, for the classic and fast board modes, a separate list of Tile objects. A tile's
 * ID is its position in the list for its mode.
 */
package com.meldelix.words2.utils;

import com.meldelix.wfframework.datamodel.Game.GameBoardMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A summary of all the letters that can be played in a given language.
 */
public class LetterBag {
    /**
     * Shared by all callers and filled only by initFromAlphabetsSummary; a later call replaces
     * bags whose language name is already present.
     */
    private static final Map<String, LetterBag> bagsByLanguage = new HashMap<String, LetterBag>();

    private final String languageName;
    /**
     * Only CLASSIC and FAST are ever put in this map.
     */
    private final Map<GameBoardMode, List<Tile>> tilesByMode = new EnumMap<GameBoardMode, List<Tile>>(GameBoardMode.class);
    private final List<TileType> tileTypes = new ArrayList<TileType>();

    private LetterBag(String languageName, JSONArray tileSummaryJsonArray) {
        this.languageName = languageName;

        final List<Tile> classicTiles = new ArrayList<Tile>();
        final List<Tile> fastTiles = new ArrayList<Tile>();
        tilesByMode.put(GameBoardMode.CLASSIC, classicTiles);
        tilesByMode.put(GameBoardMode.FAST, fastTiles);

        // If a JSONException occurs, the loop stops; tile types and tiles read before the bad
        // entry stay in the bag.
        try {
            final int nTileTypes = tileSummaryJsonArray.length();
            for (int i=0; i<nTileTypes; i++) {
                JSONObject tileSummaryJson = tileSummaryJsonArray.getJSONObject(i);

                final String letterText = tileSummaryJson.getString("text");
                final int classicCount = tileSummaryJson.getInt("count_classic");
                final int fastCount = tileSummaryJson.getInt("count_fast");

                // The first tile type in the summary is the blank tile
                final TileType tileType = new TileType(this, letterText, i == 0);
                // Tile types follow the array order, so index 0 is the blank type.
                tileTypes.add(tileType);

                // Classic and fast tiles use separate lists, so IDs start at 0 in each mode: with
                // a blank count_classic of 2 and the next letter's count of 9, the blank gets IDs
                // 0 to 1 and that letter gets 2 to 10.
                addTiles(classicTiles, tileType, classicCount);
                addTiles(fastTiles, tileType, fastCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initFromAlphabetsSummary(String alphabetsSummary) {
        try {
            JSONObject alphabetListJson = new JSONObject(alphabetsSummary);
            Iterator<String> keys = alphabetListJson.keys();
            while (keys.hasNext()) {
                String languageName = keys.next();
                JSONArray tileSummaryJsonArray = alphabetListJson.getJSONArray(languageName);
                // Each key in the top-level object is read as a language name whose value must be
                // an array of tile entries.
                LetterBag letterBag = new LetterBag(languageName, tileSummaryJsonArray);
                bagsByLanguage.put(languageName, letterBag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a language that has not been loaded by initFromAlphabetsSummary.
     */
    public static LetterBag getLetterBag(String languageName) {
        return bagsByLanguage.get(languageName);
    }

    private void addTiles(List<Tile> tileList, TileType tileType, int count) {
        for (int i = 0; i < count; i++) {
            // The ID is the list size before the add, so each ID equals the tile's index, which is
            // what getTileWithId depends on.
            tileList.add(new Tile(this, tileList.size(), tileType));
        }
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * The id is used directly as a list index, so it must be below the number of tiles in that
     * mode.
     */
    public Tile getTileWithId(GameBoardMode gameBoardMode, int id) {
        return tilesByMode.get(gameBoardMode).get(id);
    }

    public static class TileType {
        final LetterBag bag;

        private final String letterText;
        private final boolean blank;

        private TileType(LetterBag bag, String letterText, boolean blank) {
            this.bag = bag;
            this.letterText = letterText;
            this.blank = blank;
        }

        public String getLetterText() {
            return letterText;
        }

        public boolean isBlank() {
            return blank;
        }
    }

    /**
     * One physical tile, whose letter text and blank flag come from its shared TileType.
     */
    public static class Tile {
        final LetterBag bag;

        private final int tileId;
        private final TileType tileType;

        private Tile(LetterBag bag, int tileId, TileType tileType) {
            this.bag = bag;
            this.tileId = tileId;
            this.tileType = tileType;
        }

        public int getTileId() {
            return tileId;
        }

        public String getLetterText() {
            return tileType.getLetterText();
        }

        public boolean isBlank() {
            return tileType.isBlank();
        }
    }
}
