package com.meldelix.wwf3;
import com.meldelix.words2.Constants;

import android.graphics.ColorMatrixColorFilter;

import com.meldelix.words2.game.data.GameLanguage;

/**
 * Constants that are specific to Words 2 game.
 */

public interface Words2Constants extends Constants {
  /**
   * The game languages this client supports (the words2 twin's list; Fast Mode offers the ones
   * other than English).
   */
  GameLanguage[] supportedLanguages = new GameLanguage[] {
    GameLanguage.ENGLISH,
    GameLanguage.ITALIAN,
    GameLanguage.PORTUGUESE,
    GameLanguage.SPANISH
  };

  /**
   * Contains all Words2 dialogs.
   */
  public static enum Words2DialogId {
    GameFragment_CoachRetired,
    GameFragment_TooManyOfflineGames,
    GameFragment_CorruptGameboard,
    GameFragment_Generic;

    /**
     * The Words2 dialog ids are numbered after the shared DialogId range, so this count includes
     * both sets. For example, with 10 shared ids this returns 14.
     */
    public static int dialogCount() {
      return DialogId.dialogCount() + Words2DialogId.values().length;
    }

    public int dialogOrdinal() {
      return DialogId.dialogCount() + ordinal();
    }
  }

  public interface Sounds {
  }

  /**
   * This also starts right after the shared DialogId range, so its ordinals overlap with
   * Words2DialogId. Don't use the two enums in the same dialog registry.
   */
  public static enum ExampleDialogId {
    ExampleGameFragment_LoadingAd;

    public static int dialogCount() {
      return DialogId.dialogCount() + ExampleDialogId.values().length;
    }

    public int dialogOrdinal() {
      return DialogId.dialogCount() + ordinal();
    }
  }

  /**
   * Community streams: the cards to play, to browse, the user's own, and all of them. The server and ZTrack values are the constants' names.
   */
  public static enum CommunityStreamType {
    Play, Browse, Me, All;

    public String getParamValue() {
      return name();
    }

    public String getZTrackValue() {
      return name();
    }
  }

  /**
   * The user's community opt-in status; None until the user has chosen. The server and ZTrack values are the constants' names.
   */
  public static enum CommunityOpt {
    In, Out, None;

    public String getParamValue() {
      return name();
    }

    public String getZTrackValue() {
      return name();
    }
  }

  /**
   * Location filter of the community stream, in the order of community_filter_location_array. The server and ZTrack values are the constants' names.
   */
  public static enum CommunityLocationFilter {
    Anywhere, Nearby;

    public String getParamValue() {
      return name();
    }

    public String getZTrackValue() {
      return name();
    }
  }

  /**
   * Gender filter of the community stream, in the order of community_filter_gender_array_interest. The server and ZTrack values are the constants' names.
   */
  public static enum CommunityGenderFilter {
    Both, Male, Female;

    public String getParamValue() {
      return name();
    }

    public String getZTrackValue() {
      return name();
    }
  }

  /**
   * The user's gender identity; NA when not given. The server and ZTrack values are the constants' names.
   */
  public static enum CommunityGenderIdentity {
    NA;

    public String getZlmcValue() {
      return name();
    }

    public String getParamValue() {
      return name();
    }

    public String getZTrackValue() {
      return name();
    }
  }

  /**
   * A community player's skill compared with the user's. The server and ZTrack values are the constants' names.
   */
  public static enum CommunitySkillType {
    Similar, Easy, Tough;

    public String getParamValue() {
      return name();
    }

    public String getZTrackValue() {
      return name();
    }
  }

  /**
   * This is a 4x5 color matrix, laid out row-major as R, G, B, A, each row followed by its offset.
   * Every color channel becomes the average of R, G and B.
   */
  public static final float colorMatrix[] = {
    0.33f, 0.33f, 0.33f, 0, 1,
    0.33f, 0.33f, 0.33f, 0, 1,
    0.33f, 0.33f, 0.33f, 0, 1,
    0, 0, 0, 1, 0
  };

  /**
   * This is initialised when the interface loads, so reading it also runs initLanguages() and
   * builds the filter once.
   */
  public static final GameLanguage[] languages = initLanguages();

  public static GameLanguage[] initLanguages() {
    // The filter is created only for its side effect and then discarded
    new ColorMatrixColorFilter(colorMatrix);

    // The order here is the order callers get. English comes first.
    GameLanguage[] languages = {GameLanguage.ENGLISH, GameLanguage.ITALIAN, GameLanguage.PORTUGUESE, GameLanguage.SPANISH };
    return languages;
  }
}
