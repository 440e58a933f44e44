/*
 * Parses a JSON summary of each language's alphabet into per-language bags of tiles, kept in a
 * static map keyed by language name. getLetterBag finds nothing until initFromAlphabetsSummary has
 * run, which builds one bag per top-level JSON key. Each bag numbers its tiles separately for
 * classic and fast board modes, so a tile id is an index into that mode's list. Tiles of the same
 * letter share one TileType object, one per alphabet entry.
 */
package com.meldelix.words2.imageloader;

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

public class LetterBag {
    /**
     * Filled only by initFromAlphabetsSummary; a later call replaces bags whose language name
     * repeats and keeps the others.
     */
    private static final Map<String, LetterBag> bagsByLanguage = new HashMap<String, LetterBag>();

    private final String languageName;
    private final List<TileType> tileTypes;

    /**
     * Only CLASSIC and FAST get tile lists here.
     */
    private final Map<GameBoardMode, List<Tile>> tilesByMode;

    private LetterBag(String languageName, JSONArray alphabetSummary) {
        this.tilesByMode = new EnumMap<>(GameBoardMode.class);
        this.tileTypes = new ArrayList<>();
        this.languageName = languageName;
        final List<Tile> classicTiles = new ArrayList<>();
        final List<Tile> fastTiles = new ArrayList<>();
        tilesByMode.put(GameBoardMode.CLASSIC, classicTiles);
        tilesByMode.put(GameBoardMode.FAST, fastTiles);
        // A JSONException stops the loop, so the bag keeps the tile types and tiles added before
        // the bad entry.
        try {
            int letterCount = alphabetSummary.length();
            for (int i = 0; i < letterCount; i++) {
                JSONObject letterData = alphabetSummary.getJSONObject(i);
                final String letter = letterData.getString("text");
                final int countClassic = letterData.getInt("count_classic");
                final int countFast = letterData.getInt("count_fast");
                // The first alphabet entry, at index 0, is the one marked as the blank tile type.
                final TileType type = new TileType(letter, i == 0);
                tileTypes.add(type);
                addTiles(classicTiles, type, countClassic);
                addTiles(fastTiles, type, countFast);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addTiles(List<Tile> alphabetTiles, TileType tileType, int count) {
        for (int i = 0; i < count; i++) {
            // Ids come from the list size before each add, so they run 0, 1, 2 in order; an entry
            // with count 2 after 3 existing tiles gets ids 3 and 4.
            alphabetTiles.add(new Tile(alphabetTiles.size(), tileType));
        }
    }

    public static void initFromAlphabetsSummary(String alphabetsSummary) {
        try {
            JSONObject languageNameToAlphabetSummaryJSONObject = new JSONObject(alphabetsSummary);
            Iterator<String> iter = languageNameToAlphabetSummaryJSONObject.keys();

            while (iter.hasNext()) {
                String languageName = iter.next();
                JSONArray alphabetSummary = languageNameToAlphabetSummaryJSONObject.getJSONArray(languageName);
                LetterBag letterBag = new LetterBag(languageName, alphabetSummary);
                bagsByLanguage.put(languageName, letterBag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static LetterBag getLetterBag(String languageName) {
        return bagsByLanguage.get(languageName);
    }

    public String getLanguageName() {
        return languageName;
    }

    public Tile getTileWithId(GameBoardMode mode, int tileId) {
        // The id is used directly as a list index, so it must lie between 0 and the mode's tile
        // count minus one.
        return tilesByMode.get(mode).get(tileId);
    }

    public class Tile {
        private final int tileId;
        private final TileType tileType;

        private Tile(int tileId, TileType tileType) {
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

    public class TileType {
        private final String letterText;
        private final boolean blank;

        private TileType(String letterText, boolean blank) {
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
}
