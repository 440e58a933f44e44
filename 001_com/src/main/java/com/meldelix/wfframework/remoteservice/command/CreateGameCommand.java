package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command for creating games.
 */
public class CreateGameCommand extends Command<Game> {
  /**
   * Whether or not we should force a new game to be created.
   */
  private final boolean newGameFlag;

  /**
   * The ID of the opponent.
   */
  final long opponentId;

  /**
   * Random seed for new game.
   * Defaults to -1 which causes the field to not be used.
   */
  long seed;

  /**
   * Previous game id for rematch.
   * Defaults to -1 which causes the field to not be used.
   */
  long previousGameId;

  /**
   * Constructs a new command for creating a game.
   *
   * @param applicationContext The application context.
   * @param baseUrl The base server URL.
   * @param opponentId The id of the opponent to be.  Use 0 to create a Random Player game.
   * @param previousGameId The id of the previous game, or -1.
   * @param gameType Not used.
   * @param callback The instance of the callback interface for the parsed response.
   */
  public CreateGameCommand(Context applicationContext, String baseUrl,
                           long opponentId, long previousGameId, String gameType,
                           IRemoteServiceCallback<Game> callback) {
    super(applicationContext, baseUrl, callback);

    // These -1 defaults mean the field is left out of the URL; previousGameId is then set again
    // from the argument.
    this.seed = -1;
    this.previousGameId = -1;

    // Set the force new game flag
    this.newGameFlag = false;

    // Store the game ID
    this.opponentId = opponentId;
    this.previousGameId = previousGameId;

  }

  public void setSeed(long seed) {
    this.seed = seed;
  }

  @Override
  protected TaskParameters getParameters() {
    return new TaskParameters() {
      @Override
      public String getHttpMethod() {
        return "POST";
      }

      @Override
      public String getUrl() {
        Map<String, String> urlParams = new HashMap<String, String>();

        // Add in the game type to the url
        urlParams.put("game_type", CreateGameCommand.this.gameType);

        // Add in the create_type to the url
        urlParams.put("create_type", CreateGameCommand.this.createType.zTrackString());

        if (CreateGameCommand.this.subCreateType != null) {
          urlParams.put("create_sub_type", CreateGameCommand.this.subCreateType.zTrackString());
        }

        if (CreateGameCommand.this.gameLanguage != null) {
          // The language is sent as a JSON text inside a query parameter, e.g. {"game_lang":"en"}.
          urlParams.put("game[game_data]",
            "{\"game_lang\":\"" + CreateGameCommand.this.gameLanguage.toLanguageCode() + "\"}");
        }

        // An opponentId of 0 or less leaves opponent_id out, which asks for a random opponent.
        if (CreateGameCommand.this.opponentId > 0) {
          urlParams.put("opponent_id", String.valueOf(CreateGameCommand.this.opponentId));
        }
        // Only a seed of 0 or more is sent, so any negative value disables it, not just -1.
        if (CreateGameCommand.this.seed >= 0) {
          urlParams.put("random_seed", String.valueOf(CreateGameCommand.this.seed));
        }
        if (CreateGameCommand.this.previousGameId != -1) {
          urlParams.put("previous_game_id", String.valueOf(CreateGameCommand.this.previousGameId));
        }

        return CreateGameCommand.this.buildServerUrl("games", urlParams);
      }

      @Override
      public BodyType getRequestBodyType() {
        return BodyType.JSON;
      }

      @Override
      public String getRequestBody() {
        String jsonString = null;

        // Only if we have a language to specify do we add this.
        if (CreateGameCommand.this.gameLanguage != null) {
          // The body is built only when a language is set, and it holds just an empty "game"
          // object; the language itself goes in the URL.
          try {
            JSONObject jsonGame = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("game", jsonGame);
            jsonString = data.toString();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        return jsonString;
      }

      @Override
      public BodyType getResponseBodyType() {
        return BodyType.JSON;
      }
    };
  }

  @Override
  protected Game parseJson(JSONObject jsonObject) throws JSONException {
    // This requires an authenticated user in WFCookieJar to supply the user id.
    return WFApplication.getInstance().getSerializer().parseGame(jsonObject,
        WFCookieJar.getAuthenticatedUser().getUserId());
  }

  @Override
  protected RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
    RemoteServiceErrorCode serviceErrorCode;

    switch (errorCode) {
      // These codes take priority over the base mapping for this command only; 409 here means
      // something different from 409 in CreateWithNoCredsCommand.
      case 412: // 412
        serviceErrorCode = RemoteServiceErrorCode.TooManyGames;
        break;

      case 409: // 409
        serviceErrorCode = RemoteServiceErrorCode.ServiceTooManyGames;
        break;

      default:
        serviceErrorCode = super.translateServerErrorCode(errorCode);
        break;
    }

    return serviceErrorCode;
  }
}
