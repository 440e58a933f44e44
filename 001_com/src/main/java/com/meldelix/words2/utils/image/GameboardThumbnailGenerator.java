/*
 * Builds a thumbnail bitmap of a game's board from its stored moves and caches it in a MemoryCache
 * under a key derived from the game's id and last update time. createThumbnail replays the sorted
 * moves into two grids indexed [x][y]: meldMap marks covered cells (1 for earlier moves, 2 for the
 * last move) and lettersMap holds the letter shown in each cell. renderBoard then draws each
 * marked cell as four corner images, chosen from its neighbours so that adjacent cells join up,
 * and writes the letters on top. getQuadPart decodes those corner images once and keeps them in
 * the same memory cache as the finished thumbnails.
 */
package com.meldelix.words2.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.utils.LetterBag;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GameboardThumbnailGenerator {
    /**
     * Thumbnail size in pixels. It comes from the decoded options' outWidth and outHeight on
     * tablets and is 0 otherwise; renderBoard derives the cell size from the width.
     */
    private final int bitmapWidth;
    private final int bitmapHeight;
    /**
     * Holds both finished thumbnails and decoded corner images. Their keys differ because
     * thumbnail keys start with "gameboard_thumbnail_" and corner keys are all digits.
     */
    private final MemoryCache memoryCache;

    GameboardThumbnailGenerator(BitmapFactory.Options options, MemoryCache memoryCache) {
        if (Words2Application.getInstance().isTablet()) {
            bitmapWidth = options.outWidth;
            bitmapHeight = options.outHeight;
        } else {
            bitmapWidth = 0;
            bitmapHeight = 0;
        }

        this.memoryCache = memoryCache;
    }

    /**
     * Builds the cache key from the game id plus, when set, the update time in milliseconds. For
     * example, id 42 updated at 1000 ms gives "gameboard_thumbnail_42_1000", so any update to the
     * game produces a new key and an older thumbnail is no longer returned.
     */
    public static String getCacheKeyForGame(Game game) {
        StringBuilder cacheKeyBuilder = new StringBuilder("gameboard_thumbnail_").append(game.getGameId());
        Date gameLastUpdatedData = game.getUpdatedAt();
        if (gameLastUpdatedData != null) {
            cacheKeyBuilder.append("_").append(gameLastUpdatedData.getTime());
        }
        return cacheKeyBuilder.toString();
    }

    /**
     * Returns the cached thumbnail when present. Otherwise it rebuilds one from the move list,
     * caches it and returns it. It returns null when the game has no moves or the move repository
     * throws GameNotFoundException.
     */
    final Bitmap createThumbnail(Context context, Game game) {
        String cacheKey = getCacheKeyForGame(game);
        Bitmap bitmap = memoryCache.get(cacheKey);
        if (bitmap != null) {
            return bitmap;
        }

        // FAST games use an 11×11 board; every other mode uses 15×15. The grids start as all zeros
        // and '\0' characters, which mark empty cells.
        final int gameboardSize = game.getGameBoardMode() == Game.GameBoardMode.FAST ? 11 : 15;
        int [][] meldMap = new int[gameboardSize][gameboardSize];
        char [][] lettersMap = new char[gameboardSize][gameboardSize];
        try {
            long gameId = game.getGameId();
            String locale = game.getLocale();
            // A null or empty locale falls back to the English letter bag.
            if (TextUtils.isEmpty(locale)) {
                locale = "en";
            }
            LetterBag letterBag = LetterBag.getLetterBag(locale);

            List<Move> moves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);
            // Moves are replayed in comparator order, so a later move overwrites cells written by
            // an earlier one, and index size-1 counts as the last move.
            Collections.sort(moves, Move.comparator);

            StringBuilder levelStringBuilder = new StringBuilder();
            for (int x=0; x<moves.size(); x++){
                Move move = moves.get(x);

                String moveText = move.getText();
                // Automatic passes place nothing on the board and are skipped before any parsing.
                if (moveText.equals("auto_pass")) {
                    continue;
                }

                // The builder is reused across moves and must be cleared here, or letters from the
                // previous move would carry over.
                levelStringBuilder.setLength(0);
                if (!TextUtils.isEmpty(moveText)) {
                    // Move text is a comma-separated list with optional spaces around each comma.
                    // Each item becomes at most one character. For "12, *, b", tile 12 gives its
                    // letter text, "*" gives a space and "b" gives "B".
                    List<String> moveTextComponentList = Arrays.asList(moveText.split("\\s*,\\s*"));
                    for (String textComponent : moveTextComponentList){
                        // A "*" keeps its position in the word as a space. The cell is still
                        // marked as part of the meld, but no letter is written for it.
                        if (textComponent.equals("*")){
                            levelStringBuilder.append(" ");
                            continue;
                        }
                        try {
                            int letterId = Integer.parseInt(textComponent);
                            LetterBag.Tile tile = letterBag.getTileWithId(game.getGameBoardMode(), letterId);

                            // A blank tile appends nothing, so the string gets no character for
                            // that tile.
                            if (!tile.isBlank()) {
                                levelStringBuilder.append(tile.getLetterText());
                            }
                        } catch (NumberFormatException e) {
                            // Items that are not numbers are taken as literal letters and
                            // upper-cased.
                            levelStringBuilder.append(textComponent.toUpperCase());
                        }
                    }
                }

                //dont bother rendering moves without letters
                if (levelStringBuilder.length() ==0){
                    continue;
                }

                int x1 = move.getX1();
                int x2 = move.getX2();
                int y1 = move.getY1();
                int y2 = move.getY2();
                // Only the move at the last index is marked 2, which the letter pass draws in
                // white. If that move is an auto pass or has no letters, it is skipped and no cell
                // gets 2.
                int meldType = x == moves.size()-1 ? 2 : 1;

                // x1 == x2 means the move runs along y from y1 to y2. The loop stops at the board
                // edge, and x1 must lie on the board.
                if (x1 >= 0 && x1 < gameboardSize && x1==x2){
                    for (int i = y1; i <= y2 && i<gameboardSize; i++) {
                        meldMap[x1][i] = meldType;
                        // Cells past the end of the move's string are cleared again. For example,
                        // y1=3, y2=6 with "CAT" marks y=3..5 and resets y=6 to 0.
                        if (i - y1 >= levelStringBuilder.length()){
                            meldMap[x1][i] = 0;
                        }
                        else if (levelStringBuilder.charAt(i-y1)!=' '){
                            lettersMap[x1][i] = levelStringBuilder.charAt(i-y1);
                        }
                    }
                }
                else if (y1 >= 0 && y1 < gameboardSize && y1==y2){
                    for (int i = x1; i <= x2 && i<gameboardSize; i++) {
                        meldMap[i][y1] = meldType;
                        if (i - x1 >= levelStringBuilder.length()){
                            meldMap[i][y1] = 0;
                        }
                        else if (levelStringBuilder.charAt(i-x1)!=' ') {
                            lettersMap[i][y1] = levelStringBuilder.charAt(i - x1);
                        }
                    }
                }
            }
            // With no moves, nothing is rendered or cached and null is returned. A list made only
            // of skipped moves still renders an empty board.
            if (moves.size() > 0) {
                final Bitmap result = renderBoard(context, meldMap, lettersMap, gameboardSize);
                memoryCache.put(cacheKey, result);
                return result;
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return null;
    }

    /**
     * Draws the meld outlines first and the letters second, so the text sits on top of the tiles.
     */
    private Bitmap renderBoard(Context context, int[][] meldMap, char[][] lettersMap, int gameboardSize) {
        // The cell size is always a fifteenth of the width, even on the 11-cell board. For a 300
        // px width, cells are 20 px and the fast board gets an offset of 40 px, so 40 + 11×20 + 40
        // = 300 and the board is centred.
        int fillerSpace = bitmapWidth / 15;
        int offset = 0;
        Bitmap bmOverlay;
        try {
            bmOverlay = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            //the smaller fast board is drawn with a margin of two cells
            if (gameboardSize == 11) {
                offset = fillerSpace * 2;
            }
        } catch (OutOfMemoryError e){
            Words2Application.getInstance().caughtException(e);
            return null;
        }
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        for (int x = 0; x < gameboardSize; x++) {
            int x_offset = x * fillerSpace;

            for (int y = 0; y < gameboardSize; y++) {
                if (meldMap[x][y] > 0) {
                    Bitmap bmPart1;
                    Bitmap bmPart2;
                    Bitmap bmPart3;
                    Bitmap bmPart4;

                    int y_offset = y * fillerSpace;
                    //bmPart1 top left part
                    int topBoundary = x - 1;
                    // The top-left corner depends on three cells: meldMap[x-1][y],
                    // meldMap[x-1][y-1] and meldMap[x][y-1]. Each check first bounds-tests the
                    // indices so that edge cells count off-board neighbours as empty.
                    int topLeftBoundary = x - 1;
                    int leftBoundary = y - 1;
                    int topLeft = y - 1;
                    boolean topHasInput = false;
                    boolean diagonalHasInput = false;
                    boolean leftHasInput = false;
                    if (topBoundary >= 0 && y >= 0 &&
                        topBoundary < gameboardSize && y < gameboardSize) {
                        if (meldMap[topBoundary][y] != 0) {
                            topHasInput = true;
                        }
                    }
                    if (topLeftBoundary >= 0 && leftBoundary >= 0 &&
                        topLeftBoundary < gameboardSize && leftBoundary < gameboardSize) {
                        if (meldMap[topLeftBoundary][leftBoundary] != 0) {
                            diagonalHasInput = true;
                        }
                    }
                    if (x >= 0 && topLeft >= 0 &&
                        x < gameboardSize && topLeft < gameboardSize) {
                        if (meldMap[x][topLeft] != 0) {
                            leftHasInput = true;
                        }
                    }

                    // With no neighbours, or with only the diagonal one, the corner stays closed.
                    // The other combinations pick an image that opens that corner toward the
                    // marked neighbours.
                    int topLeftImage = R.drawable.top_left_closed;
                    if (topHasInput && !diagonalHasInput && !leftHasInput) {
                        topLeftImage = R.drawable.top_open_horizontal;
                    } else if (!topHasInput && !diagonalHasInput && leftHasInput) {
                        topLeftImage = R.drawable.left_open_vertical;
                    } else if (topHasInput && diagonalHasInput && !leftHasInput) {
                        topLeftImage = R.drawable.top_left_open_horizontal;
                    } else if (!topHasInput && diagonalHasInput && leftHasInput) {
                        topLeftImage = R.drawable.top_left_open_vertical;
                    } else if (topHasInput && !diagonalHasInput && leftHasInput) {
                        topLeftImage = R.drawable.top_left_elbow;
                    } else if (topHasInput && diagonalHasInput && leftHasInput) {
                        topLeftImage = R.drawable.open;
                    }

                    bmPart1 = getQuadPart(context, topLeftImage, gameboardSize);

                    //bmPart2 top right part
                    int rightBoundary = x + 1;
                    // The top-right corner checks meldMap[x][y-1], meldMap[x+1][y-1] and
                    // meldMap[x+1][y], which mirrors the top-left tests.
                    int topRight = y - 1;

                    topHasInput = false;
                    diagonalHasInput = false;
                    boolean rightHasInput = false;

                    if (x >= 0 && topRight >= 0 &&
                        x < gameboardSize && topRight < gameboardSize) {
                        if (meldMap[x][topRight] != 0) {
                            topHasInput = true;
                        }
                    }
                    if (rightBoundary >= 0 && topRight >= 0 &&
                        rightBoundary < gameboardSize && topRight < gameboardSize) {
                        if (meldMap[rightBoundary][topRight] != 0) {
                            diagonalHasInput = true;
                        }
                    }
                    if (rightBoundary >= 0 && y >= 0 &&
                        rightBoundary < gameboardSize && y < gameboardSize) {
                        if (meldMap[rightBoundary][y] != 0) {
                            rightHasInput = true;
                        }
                    }

                    int topRightImage = R.drawable.top_right_closed;
                    if (topHasInput && !diagonalHasInput && !rightHasInput) {
                        topRightImage = R.drawable.right_open_vertical;
                    } else if (!topHasInput && !diagonalHasInput && rightHasInput) {
                        topRightImage = R.drawable.top_open_horizontal;
                    } else if (topHasInput && diagonalHasInput && !rightHasInput) {
                        topRightImage = R.drawable.top_right_open_vertical;
                    } else if (!topHasInput && diagonalHasInput && rightHasInput) {
                        topRightImage = R.drawable.top_right_open_horizontal;
                    } else if (topHasInput && !diagonalHasInput && rightHasInput) {
                        topRightImage = R.drawable.top_right_elbow;
                    } else if (topHasInput && diagonalHasInput && rightHasInput) {
                        topRightImage = R.drawable.open;
                    }

                    bmPart2 = getQuadPart(context, topRightImage, gameboardSize);


                    //bmPart3 bottom left position
                    int bottomBoundary = y + 1;
                    // The bottom-left corner checks meldMap[x-1][y], meldMap[x-1][y+1] and
                    // meldMap[x][y+1]. This branch tests the three flags in a different order from
                    // the top corners, but every combination still maps to one image.
                    int bottomLeft = x - 1;

                    boolean bottomHasInput = false;
                    diagonalHasInput = false;
                    leftHasInput = false;

                    if (bottomLeft >= 0 && y >= 0 &&
                        bottomLeft < gameboardSize && y < gameboardSize) {
                        if (meldMap[bottomLeft][y] != 0) {
                            bottomHasInput = true;
                        }
                    }
                    if (bottomLeft >= 0 && bottomBoundary >= 0 &&
                        bottomLeft < gameboardSize && bottomBoundary < gameboardSize) {
                        if (meldMap[bottomLeft][bottomBoundary] != 0) {
                            diagonalHasInput = true;
                        }
                    }
                    if (x >= 0 && bottomBoundary >= 0 &&
                        x < gameboardSize && bottomBoundary < gameboardSize) {
                        if (meldMap[x][bottomBoundary] != 0) {
                            leftHasInput = true;
                        }
                    }

                    int bottomLeftImage = R.drawable.bottom_left_closed;

                    if (!bottomHasInput && !diagonalHasInput && leftHasInput) {
                        bottomLeftImage = R.drawable.left_open_vertical;
                    } else if (bottomHasInput && !diagonalHasInput && !leftHasInput) {
                        bottomLeftImage = R.drawable.bottom_open_horizontal;
                    } else if (bottomHasInput && diagonalHasInput && !leftHasInput) {
                        bottomLeftImage = R.drawable.bottom_left_open_horizontal;
                    } else if (!bottomHasInput && diagonalHasInput && leftHasInput) {
                        bottomLeftImage = R.drawable.bottom_left_open_vertical;
                    } else if (bottomHasInput && !diagonalHasInput && leftHasInput) {
                        bottomLeftImage = R.drawable.bottom_left_elbow;
                    } else if (bottomHasInput && diagonalHasInput && leftHasInput) {
                        bottomLeftImage = R.drawable.open;
                    }

                    bmPart3 = getQuadPart(context, bottomLeftImage, gameboardSize);

                    //bmPart4 bottom right position
                    rightBoundary = x + 1;
                    bottomBoundary = y + 1;

                    bottomHasInput = false;
                    diagonalHasInput = false;
                    rightHasInput = false;

                    if (rightBoundary >= 0 && y >= 0 &&
                        rightBoundary < gameboardSize && y < gameboardSize) {
                        if (meldMap[rightBoundary][y] != 0) {
                            bottomHasInput = true;
                        }
                    }
                    if (rightBoundary >= 0 && bottomBoundary >= 0 &&
                        rightBoundary < gameboardSize && bottomBoundary < gameboardSize) {
                        if (meldMap[rightBoundary][bottomBoundary] != 0) {
                            diagonalHasInput = true;
                        }
                    }
                    if (x >= 0 && bottomBoundary >= 0 &&
                        x < gameboardSize && bottomBoundary < gameboardSize) {
                        if (meldMap[x][bottomBoundary] != 0) {
                            rightHasInput = true;
                        }
                    }

                    int bottomRightImage = R.drawable.bottom_right_closed;

                    if (!bottomHasInput && !diagonalHasInput && rightHasInput) {
                        bottomRightImage = R.drawable.right_open_vertical;
                    } else if (bottomHasInput && !diagonalHasInput && !rightHasInput) {
                        bottomRightImage = R.drawable.bottom_open_horizontal;
                    } else if (bottomHasInput && diagonalHasInput && !rightHasInput) {
                        bottomRightImage = R.drawable.bottom_right_open_horizontal;
                    } else if (!bottomHasInput && diagonalHasInput && rightHasInput) {
                        bottomRightImage = R.drawable.bottom_right_open_vertical;
                    } else if (bottomHasInput && !diagonalHasInput && rightHasInput) {
                        bottomRightImage = R.drawable.bottom_right_elbow;
                    } else if (bottomHasInput && diagonalHasInput && rightHasInput) {
                        bottomRightImage = R.drawable.open;
                    }
                    bmPart4 = getQuadPart(context, bottomRightImage, gameboardSize);

                    int final_x_offset = x_offset + offset;
                    int final_y_offset = y_offset + offset;
                    // All four corners are placed on a grid of the first corner's width. This
                    // assumes every corner image is square and the same size.
                    int part_size = bmPart1.getWidth(); //width and height must be the same

                    canvas.drawBitmap(bmPart1, final_x_offset, final_y_offset, paint);
                    canvas.drawBitmap(bmPart2, final_x_offset + part_size, final_y_offset, paint);
                    canvas.drawBitmap(bmPart3, final_x_offset, final_y_offset + part_size, paint);
                    canvas.drawBitmap(bmPart4, final_x_offset + part_size, final_y_offset + part_size, paint);
                }

            }
        }

        //fill in letter
        Paint textPainter = new Paint();
        // Text is a little over half a cell tall. For example, a 20 px cell gives 14 px text.
        textPainter.setTextSize((fillerSpace/2) + 4);
        textPainter.setTextAlign(Paint.Align.CENTER);
        textPainter.setAntiAlias(true);
        String fontFilename = "Fonts/Helvetica Neue Bold.ttf";
        Typeface typeface = TypefaceCache.get(context, fontFilename);
        textPainter.setTypeface(typeface);
        // Because the filename always contains "Helvetica Neue Bold", descentPadding is 0 here and
        // the descent is not used.
        float descentPadding = fontFilename.contains("Helvetica Neue Bold") ? 0 : textPainter.descent();
        float horizontalAlignmentModifier = fillerSpace / 2.0f;
        // ascent() is negative, so this puts the baseline half the ascent below the cell centre
        // and centres capital letters vertically. For a 20 px cell with ascent -11, the baseline
        // sits 5.5 + 10 = 15.5 px down from the cell top.
        float verticalAlignmentModifier = -((descentPadding + textPainter.ascent()) / 2) + horizontalAlignmentModifier;
        for (int x = 0; x < gameboardSize; x++) {
            int x_offset = x * fillerSpace;

            for (int y = 0; y < gameboardSize; y++) {
                int y_offset = y * fillerSpace;

                // The colour is reset on every cell because the previous cell may have switched it
                // to white.
                textPainter.setColor(context.getResources().getColor(R.color.tablet_thumbnail_tile_meld));
                // Cells of the last move get white text; all other cells use the meld colour.
                if (meldMap[x][y] == 2) textPainter.setColor(Color.WHITE);

                //no character to render
                if (lettersMap[x][y] == ' ' || lettersMap[x][y] == '\0') continue;
                String letter = String.valueOf(lettersMap[x][y]);
                canvas.drawText(letter, x_offset + horizontalAlignmentModifier + offset, y_offset + verticalAlignmentModifier + offset, textPainter);
            }
        }

        return bmOverlay;
    }

    /**
     * Decodes a corner drawable on first use and serves it from the memory cache after that. The
     * key joins the resource id and the board size as decimal strings, so each drawable is cached
     * once per board size.
     */
    public Bitmap getQuadPart(Context context, int resourceId, int gameboardSize) {
        String key = String.valueOf(resourceId) + String.valueOf(gameboardSize);
        Bitmap bitmap;
        if (memoryCache.containsKey(key)) {
            bitmap = memoryCache.get(key);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            memoryCache.put(key, bitmap);
        }

        return bitmap;
    }
}
