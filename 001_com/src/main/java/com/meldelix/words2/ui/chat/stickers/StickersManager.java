package com.meldelix.words2.ui.chat.stickers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class StickersManager {
  /**
   * Fixed keyboard order; getAllStickerKeyboardDrawables builds one slot per entry here, not from
   * the loaded config.
   */
  private static final String[] stickerNames = {
      "test_pack/sticker_tiler_emoji_001",
      "test_pack/sticker_tiler_emoji_002",
      "test_pack/sticker_tiler_emoji_003",
      "test_pack/sticker_tiler_emoji_004",
      "test_pack/sticker_tiler_emoji_005",
      "test_pack/sticker_tiler_emoji_006",
      "test_pack/sticker_holiday_thanksgiving_001",
      "test_pack/sticker_holiday_thanksgiving_002",
      "test_pack/sticker_holiday_thanksgiving_003",
      "test_pack/sticker_holiday_thanksgiving_004",
      "test_pack/sticker_holiday_winter_001",
      "test_pack/sticker_holiday_winter_002",
      "test_pack/sticker_holiday_winter_003",
      "test_pack/sticker_holiday_winter_004",
      "test_pack/sticker_holiday_winter_005",
      "test_pack/sticker_holiday_winter_006",
      "test_pack/sticker_holiday_winter_007",
      "test_pack/sticker_holiday_winter_008",
      "test_pack/sticker_holiday_winter_009",
      "test_pack/sticker_holiday_valentines_001",
      "test_pack/sticker_holiday_valentines_002",
      "test_pack/sticker_holiday_valentines_003",
      "test_pack/sticker_holiday_valentines_004",
  };

  // Cached pressed-state drawables, and resource ids for sticker names, in order
  private final Map<String, Drawable> drawableCache;
  private final Map<String, Integer> stickerResourceIds;

  @Inject
  StickersManager() {
    drawableCache = new HashMap<>();
    // Insertion order is kept so getStickerNameFromPosition maps an index to the same name each
    // time.
    stickerResourceIds = new LinkedHashMap<>();
  }

  public void initStickerMapFromConfig(Context context) {
    JSONArray packJsonArray = Words2Config.getStickersPacks();

    // Fall back to the built-in test pack when the config has none.
    if (packJsonArray == null) {
      try {
        packJsonArray = new JSONArray(
            "[{\"pack_name\":\"test_pack\",\"pack_stickers\":[{\"sticker_name\":\"test_pack/sticker_tiler_emoji_001\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_002\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_003\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_004\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_005\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_006\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_001\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_002\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_003\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_004\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_001\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_002\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_003\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_004\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_005\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_006\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_007\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_008\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_009\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_001\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_002\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_003\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_004\"}]}]");
      } catch (JSONException e) {
        Words2Application.getInstance().caughtException(e);
        packJsonArray = new JSONArray();
      }
    }

    try {
      // A malformed pack stops parsing at that point; stickers already added stay in the map.
      for (int i = 0; i < packJsonArray.length(); i++) {
        JSONObject pack = packJsonArray.getJSONObject(i);
        JSONArray stickersJsonArray = pack.getJSONArray("pack_stickers");
        for (int j = 0; j < stickersJsonArray.length(); j++) {
          JSONObject stickerObj = stickersJsonArray.getJSONObject(j);
          String stickerName = stickerObj.getString("sticker_name");
          if (!TextUtils.isEmpty(stickerName)) {
            // The prefix before the first "/" is dropped, e.g. "test_pack/sticker_tiler_emoji_001"
            // looks up drawable "sticker_tiler_emoji_001". Names with no "/" are used whole since
            // indexOf returns -1.
            String resoureName = stickerName.substring(stickerName.indexOf("/") + 1);
            int resourceId = context.getResources().getIdentifier(
                resoureName,
                "drawable",
                context.getPackageName());
            // getIdentifier returns 0 when no drawable matches, so those stickers are left out and
            // count as not local.
            if (resourceId != 0) {
              // A repeated name keeps its first position and takes the later id.
              stickerResourceIds.put(stickerName, resourceId);
            }
          }
        }
      }
    } catch (JSONException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  /*
   * Clears the cached pressed-state drawables.
   */
  public void flushStickersCache() {
    drawableCache.clear();
  }

/*
 * Returns whether or not a sticker name corresponds to a drawable bundled
 * locally in the APK.
 */
  public boolean isStickerLocal(String name) {
    return stickerResourceIds.containsKey(name);
  }

  /*
   * Creates a statelist drawable for a given url.
   */
  public Drawable getSelectorForStickerUrl(String name) {
    Context context = Words2Application.getInstance();
    StateListDrawable sld;
    if (isStickerLocal(name)) {
      Drawable drawable;
      // Only the pressed-state drawable is cached; the default-state drawable is loaded again on
      // each call.
      if (drawableCache.containsKey(name)) {
        drawable = drawableCache.get(name);
      } else {
        try {
          // Load the bitmap for the resource id
          Bitmap bitmap = BitmapFactory.decodeResource(
              context.getResources(),
              (int) stickerResourceIds.get(name));

          // Darken a copy of the bitmap for the pressed state
          Resources res = context.getResources();
          // Makes a copy one pixel smaller in each dimension; a 1-pixel-wide or 1-pixel-tall
          // bitmap would give a zero size and throw.
          Bitmap bitmapDuplicate = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1)
              .copy(Bitmap.Config.ARGB_8888, true);

          Paint p2 = new Paint();
          // Multiplies each colour channel by 0xcc/0xff, about 80%, and adds 1, so the pressed
          // image is darker.
          p2.setColorFilter(new LightingColorFilter(0xffcccccc, 0x00000001));
          new Canvas(bitmapDuplicate).drawBitmap(bitmapDuplicate, 0, 0, p2 );

          drawable = new BitmapDrawable(res, bitmapDuplicate);
        } catch (OutOfMemoryError e) {
          Words2Application.getInstance().caughtException(e);
          // Out of memory falls back to the plain resource, so the pressed state looks like the
          // normal state but the keyboard still works.
          drawable = context.getResources().getDrawable((int) stickerResourceIds.get(name));
        }
        drawableCache.put(name, drawable);
      }

      // Create a new StateListDrawable from our calculated drawables
      sld = new StateListDrawable();

      // Add the pressed state drawable
      sld.addState(new int[] { android.R.attr.state_pressed }, drawable);

      // Add the default state drawable
      sld.addState(new int[]{}, context.getResources().getDrawable((int) stickerResourceIds.get(name)));
    } else {
      // Only local stickers are supported.
      sld = null;
    }

    // Null for any name not in the resource map.
    return sld;
  }


  /*
   * Returns a selector drawable for each built-in sticker name.
   */
  public Drawable[] getAllStickerKeyboardDrawables() {
    StateListDrawable[] sldList = new StateListDrawable[stickerNames.length];
    for (int i = 0; i < stickerNames.length; i++) {
      // Slots for names that failed to load hold null.
      sldList[i] = (StateListDrawable) getSelectorForStickerUrl(stickerNames[i]);
    }

    return sldList;
  }

  /*
   * Gets the sticker name at that ordinal position
   */
  public String getStickerNameFromPosition(int position) {
    // Builds a new array on each call; a position outside 0 to size-1 throws.
    String [] array = stickerResourceIds.keySet().toArray(new String[stickerResourceIds.size()]);
    return array[position];
  }

  /*
   * Returns whether the sticker map is empty or not, so we can differentiate sticker
   * enabled builds.
   */
  public boolean isStickerMapEmpty() {
    // Empty when no configured or fallback sticker resolved to a drawable.
    return stickerResourceIds.isEmpty();
  }
}
